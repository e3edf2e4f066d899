/*
 * Shows the forgotten-password screen, which works in phone mode (phone number, image captcha and
 * SMS code) or in email mode (email address only). The current mode lives in the label of the
 * toggle mChange, and isPhone reads it back from that text. setListener wires the fields to
 * ForgetPwdPresenter, which enables the send button, runs the requests and calls back through
 * ForgetPwdView. Asking for an SMS code also starts a 60-second countdown held in disposable,
 * which is cleared on a new request, on failure and in onDestroy.
 */
package com.dt.fifth.modules.login.forget;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dt.fifth.base.common.utils.LanguageUtils;
import com.dt.fifth.base.common.utils.RegexUtils;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.network.parameter.bean.CaptchaBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends BaseActivity<ForgetPwdView> implements ForgetPwdView {
    @BindView(R.id.email)
    EditText mEmail;
    @BindView(R.id.send)
    Button mSend;
    @BindView(R.id.code_layout)
    RelativeLayout mCodeLayout;
    @BindView(R.id.code)
    EditText mCode;
    @BindView(R.id.send_code)
    TextView mSendCode;
    /**
     * Assigned directly by ForgetPwdActivity_MembersInjector, so it must stay reachable from this
     * package; createPresenter hands this same instance to the base class.
     */
    @Inject
    ForgetPwdPresenter mPresenter;
    @BindView(R.id.change)
    TextView mChange;
    /**
     * Running countdown for the send-code button, or null once stopTimerDisposable has cleared it.
     */
    private Disposable disposable;

    @Override
    protected BasePresenter<ForgetPwdView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleBarDividerViewVisibility(View.VISIBLE);
        // Chinese-language setups start in phone mode and keep the toggle; all others are held in
        // email mode with the toggle hidden, so they cannot switch.
        if (LanguageUtils.isZhText()) {
            changeType(true);
        } else {
            mChange.setVisibility(View.GONE);
            changeType(false);
        }
    }

    /**
     * Phone mode limits the account field to 11 digits, the exact length the presenter's combiner
     * requires, and shows both code rows; email mode clears the filters and hides them. The label
     * written to mChange becomes the mode flag that isPhone reads.
     */
    private void changeType(boolean isPhone) {
        if (isPhone) {
            mSend.setText(getString(R.string.confirm));
            mEmail.setInputType(InputType.TYPE_CLASS_NUMBER);
            mEmail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            mEmail.setHint(getString(R.string.register_phone_hint));
            mCodeLayout.setVisibility(View.VISIBLE);
            mImgCodeLayout.setVisibility(View.VISIBLE);
            mChange.setText(getString(R.string.forget_pwd_email));
        } else {
            mSend.setText(getString(R.string.send_email));
            mEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            mEmail.setFilters(new InputFilter[]{});
            mEmail.setHint(getString(R.string.find_pwd_hint));
            mCodeLayout.setVisibility(View.GONE);
            mImgCodeLayout.setVisibility(View.GONE);
            mChange.setText(getString(R.string.forget_pwd_phone));
        }
    }

    @Override
    protected void setListener() {
        // RxTextView emits each field's current text on subscription, so the send button gets a
        // state at once and again on every edit.
        mPresenter.combineLatest(mEmail, mCode, mImgCodeEt);
        setOnClick(mSend, o -> {
            String account = mEmail.getText().toString().trim();
            // Phone mode has no format check here because the button is only enabled with 11
            // characters and both codes filled; email mode rejects text that fails
            // RegexUtils.isEmail.
            if (isPhone() || RegexUtils.isEmail(account)) {
                mPresenter.send_forget_password_email(account, mCode.getText().toString().trim());
            } else {
                ToastUtils.showLong(R.string.error_01);
            }
        });
        setOnClick(mSendCode, o -> getCodeClick());
        setOnClick(R.id.exchange, o -> mPresenter.captchaImage());
        // Clearing all three fields keeps text typed for one mode out of the other; the new mode
        // is the inverse of the label read before changeType rewrites it.
        setOnClick(mChange, o -> {
            mEmail.setText("");
            mImgCodeEt.setText("");
            mCode.setText("");
            changeType(!isPhone());
        });
    }

    /**
     * Sends the SMS request only for a number accepted by RegexUtils.isChinaPhoneLegal, pairing
     * the typed image code with the captcha uuid kept in mImgCodeEt's tag. Before any captcha has
     * loaded, that tag is null and String.valueOf turns it into the text "null".
     */
    private void getCodeClick() {
        String account = mEmail.getText().toString().trim();
        if (TextUtils.isEmpty(account) || !RegexUtils.isChinaPhoneLegal(account)) {
            ToastUtils.showLong(R.string.input_phone_hint);
            return;
        }
        String imgCode = mImgCodeEt.getText().toString().trim();
        String uuid = String.valueOf(mImgCodeEt.getTag());
        mPresenter.user_sms_send(imgCode, account, uuid);
        // The button is disabled and any earlier countdown is disposed before the new one starts,
        // so two timers never write to the label.
        initGetCode(false);
        stopTimerDisposable();
        // intervalRange emits 1 through 60, one per second and starting at once, so the label
        // reads 59, 58 and so on down to 0 (60 - 60); completion then restores the label and
        // re-enables the button.
        disposable = Flowable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> mSendCode.setText(getString(R.string.get_on_code, 60 - aLong)))
                .doOnComplete(() -> {
                    mSendCode.setText(getString(R.string.send_code));
                    initGetCode(true);
                })
                .subscribe();
    }

    /**
     * The same color is applied in both states; only the enabled flag follows the argument.
     */
    private void initGetCode(boolean enable) {
        mSendCode.setTextColor(ContextCompat.getColor(this, R.color.main_color_FD523F));
        mSendCode.setEnabled(enable);
    }

    /**
     * Can be called when no timer exists; the field is then only reset to null.
     */
    public void stopTimerDisposable() {
        if (null != disposable) {
            disposable.dispose();
        }
        disposable = null;
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops countdown ticks from writing to views after the activity is gone.
        stopTimerDisposable();
        super.onDestroy();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Loads the first captcha so that its uuid is in place before the user asks for an SMS
        // code.
        mPresenter.captchaImage();
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    /**
     * Phone mode is recognised by the toggle showing the switch-to-email text, which
     * changeType(true) sets.
     */
    @Override
    public boolean isPhone() {
        return mChange.getText().toString().equals(getString(R.string.forget_pwd_email));
    }

    @Override
    public void setRegisterBtn(boolean b) {
        mSend.setEnabled(b);
    }

    @BindView(R.id.img_code)
    ImageView mImgCode;
    @BindView(R.id.img_code_et)
    EditText mImgCodeEt;
    @BindView(R.id.img_code_layout)
    LinearLayout mImgCodeLayout;

    @Override
    public void captchaImageSuccess(CaptchaBean data) {
        // The uuid travels on the image-code field, so getCodeClick can send it alongside the
        // typed answer.
        mImgCodeEt.setTag(data.uuid);
        // img holds Base64 image bytes; Glide's disk cache is skipped, so no captcha image is
        // stored on disk.
        byte[] decode = Base64.decode(data.img, Base64.DEFAULT);
        Glide.with(this)
                .load(decode)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(mImgCode);
    }

    @Override
    public void user_sms_send_fail() {
        // Called when the SMS request reports an app error code: it cancels the countdown and
        // makes the button usable at once.
        stopTimerDisposable();
        mSendCode.setText(getString(R.string.send_code));
        initGetCode(true);
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

}
