/*
 * Runs the forgotten-password network calls for ForgetPwdView and drives the enabled state of the
 * send button. Each request comes from mApi, is tied to the activity's lifecycle through
 * bindToLifecycle and delivers its result on the Android main thread, where it calls back into the
 * view returned by get(). The view's isPhone answer picks the branch: phone mode verifies the
 * number and SMS code and then opens ResettingPwdActivity, while email mode asks the server to
 * send a reset email.
 */
package com.dt.fifth.modules.login.forget;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.base.common.utils.RegexUtils;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.modules.dialog.LoadingDialog;
import com.dt.fifth.modules.login.reseting.ResettingPwdActivity;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.bean.CaptchaBean;
import com.dt.fifth.network.parameter.req.UserSmsBody;
import com.dt.fifth.network.parameter.req.VerifyMobileBody;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdView> {

    @Inject
    public ForgetPwdPresenter() {
    }

    /**
     * account is the phone number or email address and code is the SMS code; the code is not sent
     * in email mode.
     */
    public void send_forget_password_email(String account, String code) {
        Flowable<String> flowable;
        if (get().isPhone()) {
            VerifyMobileBody body = new VerifyMobileBody(account, code);
            flowable = mApi.getReq().user_verify_mobile(body);
        } else {
            flowable = mApi.getReq().send_forget_password_email(account);
        }
        flowable
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    protected void onAppErrorCode(int code, String message) {

                    }

                    @Override
                    public void onNext(String s) {
                        // isPhone is read again when the reply arrives, so the branch follows the
                        // mode shown at that moment; in phone mode the number and code are passed
                        // on under the keys "phone" and "code".
                        if (get().isPhone()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("phone", account);
                            bundle.putString("code", code);
                            ActivityUtils.startActivity(bundle, ResettingPwdActivity.class);
                        } else {
                            ToastUtils.showLong(R.string.toast_01);
                        }
                    }
                });
    }

    /**
     * Recomputes the send button's state whenever any of the three fields changes. The combiner
     * reads the fields directly rather than the emitted values and reports through setRegisterBtn.
     */
    public void combineLatest(EditText mEmail, EditText mCode, EditText mImgCodeEt) {
        Observable.combineLatest(
                RxTextView.textChanges(mEmail),
                RxTextView.textChanges(mCode),
                RxTextView.textChanges(mImgCodeEt),
                (email, code, imgCode) -> {
                    boolean a = false, b, c;
                    // Phone mode needs exactly 11 characters after trimming plus both codes
                    // non-empty; email mode needs only a valid address. For example, 12345678901
                    // with code 1234 and image code ab gives true, and emptying the image code
                    // gives false.
                    a = get().isPhone() ? mEmail.getText().toString().trim().length() == 11 : RegexUtils.isEmail(mEmail.getText());

                    b = c = true;
                    if (get().isPhone()) {
                        b = !TextUtils.isEmpty(mCode.getText().toString().trim());
                        c = !TextUtils.isEmpty(mImgCodeEt.getText().toString().trim());
                    }

                    return a && b && c;
                })
                .subscribe(new Observer<Boolean>() {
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
     * Fetches a new captcha image and uuid; the view shows the image and keeps the uuid for the
     * SMS request.
     */
    public void captchaImage() {
        mApi.getReq().captchaImage()
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<CaptchaBean>() {
                    @Override
                    protected void onAppErrorCode(int code, String message) {

                    }

                    @Override
                    public void onNext(CaptchaBean captchaBean) {
                        get().captchaImageSuccess(captchaBean);
                    }
                });
    }

    /**
     * Asks for an SMS code using the typed image code and its captcha uuid. Only an app error code
     * is reported back, through user_sms_send_fail, which lets the view stop its countdown; a
     * success needs nothing, since the activity has already started the timer.
     */
    public void user_sms_send(String imgCode, String account, String uuid) {
        UserSmsBody userSmsBody = new UserSmsBody(imgCode, account, "3", uuid);
        mApi.getReq().user_sms_send(userSmsBody)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    protected void onAppErrorCode(int code, String message) {
                        get().user_sms_send_fail();
                    }

                    @Override
                    public void onNext(String s) {

                    }
                });
    }
}
