/*
 * Phone and SMS-code login, built on the same activity_login layout as the password screen, with
 * the password row hidden and the code row shown. On start it asks the presenter for an image
 * captcha; captchaImageSuccess stores the captcha uuid as a tag on the captcha input and shows the
 * decoded image. Sending a code needs an 11-digit phone and the captcha text, and then starts a
 * 60-second countdown held in disposable, which an SMS failure or onDestroy cancels. Login passes
 * the phone and the typed code to the same presenter.login that password login uses.
 */
package com.dt.fifth.modules.login;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.modules.main.MainActivity;
import com.dt.fifth.modules.register.RegisterActivity;
import com.dt.fifth.network.parameter.bean.CaptchaBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 验证码登录
 */
public class LoginCodeActivity extends BaseActivity<LoginView> implements LoginView {

    @Inject
    LoginPresenter presenter;
    @BindView(R.id.email)
    EditText mEmail;
    @BindView(R.id.pwd_layout)
    RelativeLayout mPwdLayout;
    @BindView(R.id.code_layout)
    RelativeLayout mCodeLayout;
    @BindView(R.id.code)
    EditText mCode;
    @BindView(R.id.send_code)
    TextView mSendCode;
    @BindView(R.id.code_login)
    TextView mCodeLogin;
    @BindView(R.id.forget_pwd)
    TextView mForgetPwd;
    @BindView(R.id.img_code)
    ImageView mImgCode;
    @BindView(R.id.img_code_et)
    EditText mImgCodeEt;
    /**
     * Holds the running countdown, or null when none is running; stopTimerDisposable always leaves
     * it null.
     */
    private Disposable disposable;

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected BasePresenter<LoginView> createPresenter() {
        return presenter;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitleBar.setDividerViewVisibility(View.GONE);

        mPwdLayout.setVisibility(View.GONE);
        mCodeLayout.setVisibility(View.VISIBLE);
        mCodeLogin.setVisibility(View.GONE);
        mForgetPwd.setVisibility(View.GONE);
        mEmail.setHint(getString(R.string.phone_hint));
        // Digits only and at most 11 characters, matching the exact length that getCodeClick
        // demands.
        mEmail.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEmail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        // Fetched at start so the captcha image and its uuid exist before a code can be requested.
        presenter.captchaImage();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
        setOnClick(R.id.register, o -> {
            ActivityUtils.startActivity(RegisterActivity.class);
        });
        setOnClick(R.id.login_binding, o -> {
            String email = mEmail.getText().toString().trim();
            String code = mCode.getText().toString().trim();

            if (TextUtils.isEmpty(email)) {
                ToastUtils.showLong(R.string.phone_hint_show);
                return;
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showLong(R.string.code_login_hint_show);
                return;
            }
            // The phone goes in the second argument and the code in the fourth, with the first and
            // third slots left empty.
            presenter.login("", email, "", code);
        });
        setOnClick(mSendCode, o -> {
            getCodeClick();
        });
        setOnClick(R.id.exchange, o -> {
            // A new captcha replaces both the image and the uuid tag, so the next code request
            // sends the new uuid.
            presenter.captchaImage();
        });

    }

    private void initGetCode(boolean isEnable) {
        // The colour is the same in both states; only the enabled flag changes, and that blocks
        // taps during the countdown.
        mSendCode.setTextColor(ContextCompat.getColor(LoginCodeActivity.this, R.color.main_color_FD523F));
        mSendCode.setEnabled(isEnable);
    }

    private void getCodeClick() {

        String phone = mEmail.getText().toString().trim();
        // The length must be exactly 11, so a 10-digit number, for example, is rejected before any
        // request is made.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showLong(R.string.input_phone_hint);
            return;
        }

        String key = mImgCodeEt.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            ToastUtils.showLong(R.string.img_code_hint);
            return;
        }

        // Reads the uuid saved by captchaImageSuccess; before a captcha has arrived the tag is
        // null and String.valueOf yields "null".
        String uuid = String.valueOf(mImgCodeEt.getTag());
        presenter.user_sms_send(key, phone, uuid);
        // The button is disabled before the countdown starts so that repeated taps cannot send a
        // second request.
        initGetCode(false);

        // Any earlier countdown is cancelled first so two timers never write to the button.
        stopTimerDisposable();
        // Emits 1 to 60, one second apart, with the first value at once; the label shows 60 - ti,
        // so it reads 59 on the first tick and 0 on the last, after which completion restores the
        // button.
        disposable = Flowable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(ti -> {
                    mSendCode.setText(getString(R.string.get_on_code, 60 - ti));
                })
                .doOnComplete(() -> {
                    mSendCode.setText(getString(R.string.send_code));
                    initGetCode(true);
                })
                .subscribe();
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    public void loginSuccess() {
        ActivityUtils.finishToActivity(MainActivity.class, false);
    }

    @Override
    public void captchaImageSuccess(CaptchaBean bean) {
        //保存UUID
        mImgCodeEt.setTag(bean.uuid);
        // The captcha arrives as Base64 text and the decoded bytes go straight to Glide; the disk
        // cache is turned off so each new captcha is drawn from its own bytes.
        byte[] decode = Base64.decode(bean.img, Base64.DEFAULT);
        Glide.with(this).load(decode).diskCacheStrategy(DiskCacheStrategy.NONE).into(mImgCode);
    }

    @Override
    public void user_sms_send_fail() {
        // A failed send cancels the countdown and restores the button at once, so the user can
        // retry without waiting.
        stopTimerDisposable();
        mSendCode.setText(getString(R.string.send_code));
        initGetCode(true);
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    public void stopTimerDisposable() {
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = null;
    }

    @Override
    protected void onDestroy() {
        // Disposing before super stops ticks from touching the views of a destroyed screen.
        stopTimerDisposable();
        super.onDestroy();
    }
}
