/*
 * Drives the register screen: it watches five input fields to turn the register button on or off,
 * submits a phone or an email registration, loads captcha images and requests SMS codes. The
 * view's isPhone() flag picks the phone or email branch in both the field checks and the
 * submission. Network calls are bound to the host activity's lifecycle through bindToLifecycle and
 * deliver their results on the Android main thread. From there the presenter calls back into the
 * view (setRegisterBtn, captchaImageSuccess, user_sms_send_fail) or moves to the next screen.
 */
package com.dt.fifth.modules.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.modules.dialog.LoadingDialog;
import com.dt.fifth.modules.login.LoginActivity;
import com.dt.fifth.modules.main.MainActivity;
import com.dt.fifth.modules.register.success.SuccessRegisterActivity;
import com.dt.fifth.network.AppApiManager;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.bean.CaptchaBean;
import com.dt.fifth.network.parameter.req.RegisterBody;
import com.dt.fifth.network.parameter.req.UserMobileRegisterBody;
import com.dt.fifth.network.parameter.req.UserSmsBody;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class RegisterPresenter extends BasePresenter<RegisterView> {

    /**
     * Field-injected API entry point that every request method reads through getReq(), so it must
     * be set before any of them runs.
     */
    @Inject
    AppApiManager mApi;

    @Inject
    public RegisterPresenter() {
    }

    public void send_register_email(String account, String password, String confirmation, String inviteCode, int cId, String cToken, String code) {
        // Built before the branch and declared final because the email success callback captures
        // it and passes it on as a Parcelable; the phone path never uses it.
        final RegisterBody registerBean = new RegisterBody(
                account,password,confirmation,inviteCode, cId, cToken
        );
        Flowable<String> stringFlowable;
        // Phone mode sends the extra code value to user_mobile_register; email mode sends the body
        // without it to send_register_email.
        if (get().isPhone()) {
            UserMobileRegisterBody regBody = new UserMobileRegisterBody(
                    account,password,confirmation,inviteCode, cId, cToken,code
            );
             stringFlowable = mApi.getReq().user_mobile_register(regBody);
        }else {
             stringFlowable = mApi.getReq().send_register_email(registerBean);
        }

        // The subscriber gets a LoadingDialog for the request, and the lifecycle binding stops the
        // stream when the activity's bound lifecycle event arrives.
        stringFlowable
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(String s) {

                        // isPhone() is read again when the response arrives, not remembered from
                        // submit time. Phone success shows a toast, calls finishToActivity with
                        // MainActivity and opens LoginActivity; email success opens the
                        // confirmation screen.
                        if (get().isPhone()) {
                            ToastUtils.showLong(R.string.register_phone_success);
                            ActivityUtils.finishToActivity(MainActivity.class, false);
                            ActivityUtils.startActivity(LoginActivity.class);
                        }else {
                            Bundle bundle = new Bundle();
                            // The key "registerBean" must match the one SuccessRegisterActivity
                            // passes to getParcelableExtra.
                            bundle.putParcelable("registerBean",registerBean);
                            ActivityUtils.startActivity(bundle, SuccessRegisterActivity.class);
                        }

                    }

                    @Override
                    protected void onAppErrorCode(int statusCode, String error) {
                        // Status 50130 starts a new captcha image load; other app error codes get
                        // no extra handling here.
                        if (statusCode == 50130) {
                            captchaImage();
                        }
                    }
                });


    }

    public void combineLatest(EditText loginAccount, EditText loginPwd ,EditText confirmation,EditText verificationCode,EditText code){
        // Recomputes whether the button is enabled each time any of the five fields changes.
        // combineLatest emits only after all five sources have emitted, and RxTextView.textChanges
        // emits the current text on subscribe, so the first result comes at once.
        Observable.combineLatest(
                RxTextView.textChanges(loginAccount),
                RxTextView.textChanges(loginPwd),
                RxTextView.textChanges(confirmation),
                RxTextView.textChanges(verificationCode),
                RxTextView.textChanges(code),
                (s1,s2,s3,s4,s5)->{
                    // Phone mode needs exactly 11 characters after trimming, while email mode only
                    // needs non-empty untrimmed text; for example, "  " passes in email mode, but
                    // a 10-digit number fails in phone mode.
                    boolean isAccount = get().isPhone() ? loginAccount.getText().toString().trim().length() == 11 : !TextUtils.isEmpty(loginAccount.getText().toString());
                    // Both password fields need at least 6 characters after trimming.
                    boolean isPwd = !TextUtils.isEmpty(loginPwd.getText().toString().trim())&&loginPwd.getText().toString().trim().length()>=6;
                    boolean isConfirmation = !TextUtils.isEmpty(confirmation.getText().toString().trim())&&confirmation.getText().toString().trim().length()>=6;
                    // In email mode the verification and code fields count as valid whatever they
                    // hold.
                    boolean isCode = get().isPhone() ? !TextUtils.isEmpty(verificationCode.getText().toString().trim()) : true;
                    boolean isInviteCode = get().isPhone() ? !TextUtils.isEmpty(code.getText().toString().trim()) : true;
                    return isAccount&&isPwd&&isConfirmation&&isCode&&isInviteCode;
                }
        ).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                get().setRegisterBtn(aBoolean);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads a captcha image and hands it to the view; the error-code callback does nothing.
     */
    public void captchaImage(){
        mApi.getReq().captchaImage()
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<CaptchaBean>() {
                    @Override
                    public void onNext(CaptchaBean captchaBean) {
                        get().captchaImageSuccess(captchaBean);
                    }

                    @Override
                    protected void onAppErrorCode(int statusCode, String error) {

                    }
                });
    }

    public void user_sms_send(String phone,String captcha,String uuid) {
        // The third body field is always "1"; success only shows a toast, and an app error code is
        // reported through user_sms_send_fail().
        UserSmsBody smsBody = new UserSmsBody(phone,captcha,"1",uuid);
        mApi.getReq().user_sms_send(smsBody)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        ToastUtils.showShort(get().getBaseActivity().getString(R.string.send_code_success));
                    }

                    @Override
                    protected void onAppErrorCode(int statusCode, String error) {
                        get().user_sms_send_fail();
                    }
                });
    }
}
