/*
 * Registration screen that signs users up by email or by phone and hands the collected form to
 * RegisterPresenter. setListener wires every control, and it must register the register-type
 * listener before checking a type, because checking runs that listener to lay out the form.
 * processLogic then asks the presenter for a captcha image. captchaImageSuccess stores the
 * captcha's uuid on the captcha input, getCodeClick sends that uuid with the phone number and
 * starts a countdown, and the register click checks the form locally before calling
 * send_register_email. The mEmail field holds either the email or the phone number, depending on
 * isPhone.
 */
package com.dt.fifth.modules.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.dt.fifth.base.common.utils.KeyboardUtils;
import com.dt.fifth.base.common.utils.LanguageUtils;
import com.dt.fifth.base.common.utils.LocalFileUtils;
import com.dt.fifth.base.common.utils.RegexUtils;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.modules.dialog.ChooseDateDialog;
import com.dt.fifth.modules.h5.H5Activity;
import com.dt.fifth.modules.login.city.CityActivity;
import com.dt.fifth.network.parameter.bean.CaptchaBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class RegisterActivity extends BaseActivity<RegisterView> implements RegisterView,
        CompoundButton.OnCheckedChangeListener, ChooseDateDialog.OnChooseDateListener{
    @BindView(R.id.pwd)
    EditText mPwd;
    @BindView(R.id.pwd_hidden)
    CheckBox mPwdHidden;
    @BindView(R.id.confirm_pwd)
    EditText mConfirmPwd;
    @BindView(R.id.confirm_pwd_hidden)
    CheckBox mPwdConfirmHidden;
    @BindView(R.id.email)
    EditText mEmail;
    @BindView(R.id.xieyi)
    TextView mXieYi;
    @BindView(R.id.country_address)
    TextView mCountryAddress;
    @BindView(R.id.register)
    Button mRegister;
    @BindView(R.id.city)
    EditText mCity;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.register_type_group)
    RadioGroup mRegisterTypeGroup;
    @BindView(R.id.email_btn)
    RadioButton mEmailBtn;
    @BindView(R.id.phone_btn)
    RadioButton mPhoneBtn;
    @BindView(R.id.code_layout)
    RelativeLayout mCodeLayout;
    @BindView(R.id.img_code_layout)
    LinearLayout mImgCodeLayout;
    @BindView(R.id.code)
    EditText mCode;
    @BindView(R.id.img_code_et)
    EditText mImgCodeEt;
    @BindView(R.id.send_code)
    TextView mSendCode;
    @BindView(R.id.birthday)
    TextView mBirthday;
    @BindView(R.id.img_code)
    ImageView mImgCode;
    @BindView(R.id.agreen_radiobtn)
    RadioButton mAgreenRadiobtn;


    @Inject
    RegisterPresenter mPresenter;
    @Inject
    LocalFileUtils localFileUtils;

    /**
     * Country name returned by CityActivity; it stays null until one is picked and is passed to
     * send_register_email as is.
     */
    private String country;

    /**
     * Running send-code countdown, kept so it can be cancelled on a new send, on a failed send or
     * in onDestroy.
     */
    private Disposable disposable;
    private ChooseDateDialog chooseDateDialog;
    /**
     * Date handed to chooseDateDialog when it opens; these start values apply until onChooseDate
     * stores a pick, and month holds one less than the month shown in mBirthday.
     */
    private int year = 1991;
    private int month = 0;
    private int day = 0;

    @Override
    protected BasePresenter<RegisterView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("");
        mTitleBar.setDividerViewVisibility(View.VISIBLE);

        //时间弹框
        chooseDateDialog = new ChooseDateDialog(this);
        // The dialog reports each pick back through onChooseDate.
        chooseDateDialog.setOnChooseDateListener(this);
    }

    @Override
    protected void setListener() {
        mPwdHidden.setOnCheckedChangeListener(this);
        mPwdConfirmHidden.setOnCheckedChangeListener(this);
        // Request code 23 is matched in onActivityResult to read the chosen country.
        setOnClick(mCountryAddress, o -> ActivityUtils.startActivityForResult(this, CityActivity.class, 23));

        // Hands the five inputs to the presenter together; setRegisterBtn is the view callback it
        // can use to enable the register button.
        mPresenter.combineLatest(mEmail, mPwd, mConfirmPwd, mCode, mImgCodeEt);

        setOnClick(R.id.agreen_linear, o -> {
            mAgreenRadiobtn.toggle();
        });

        setOnClick(mRegister, o -> {
            //密码检验 数字字母
            if (!mAgreenRadiobtn.isChecked()) {
                ToastUtils.showShort(getString(R.string.please_agreen_xieyi));
                return;
            }

            // Computed first but checked last; an empty confirmation never counts as a match, and
            // both sides are trimmed, so "abc " equals "abc".
            boolean pwdSame = !TextUtils.isEmpty(mConfirmPwd.getText().toString().trim()) && mConfirmPwd.getText().toString().trim().equals(mPwd.getText().toString().trim());

            if (!RegexUtils.isSpaceWord(mPwd.getText().toString().trim())) {
                KeyboardUtils.hideSoftInput(this);
                ToastUtils.showLong(R.string.error_32);
                return;
            }

            //邮箱检验
            if (!isPhone() && !RegexUtils.isEmail(mEmail.getText().toString())) {
                ToastUtils.showLong(R.string.error_01);
                return;
            }


            if (!pwdSame) { // 第二个密码
                ToastUtils.showLong(R.string.error_03);
                KeyboardUtils.hideSoftInput(this);
                return;
            }

            // Maps the sex choice to a code: sex_man gives 1, sex_keep gives 3, and any other
            // state, including no selection (id -1), gives 2.
            int sexInt = mRadioGroup.getCheckedRadioButtonId() == R.id.sex_man ? 1 : mRadioGroup.getCheckedRadioButtonId() == R.id.sex_keep ? 3 : 2;

            // Arguments in order: birthday label text, city, country, email-or-phone, sex code,
            // password, SMS code; the birthday goes as onChooseDate formatted it, so its field
            // order follows the UI language.
            mPresenter.send_register_email(mBirthday.getText().toString(), mCity.getText().toString().trim(),
                    country, mEmail.getText().toString(), sexInt, mPwd.getText().toString().trim(), mCode.getText().toString().trim());
        });

        setOnClick(R.id.xieyi, o -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 5);
            // Both links open H5Activity, which learns what to show only from the "type" extra (5
            // here, 6 for the conceal link).
            ActivityUtils.startActivity(bundle, H5Activity.class);
        });

        setOnClick(R.id.conceal, o -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 6);
            ActivityUtils.startActivity(bundle, H5Activity.class);
        });

        setOnClick(mBirthday, o -> {
            // Reopens the dialog at the last picked date, or at the start values if none was
            // picked.
            chooseDateDialog.setDate(year, month, day);
            chooseDateDialog.show();
        });

        setOnClick(mSendCode, o -> getCodeClick());
        // Loads a new captcha image; captchaImageSuccess replaces the uuid tag, so the next SMS
        // request carries the new uuid.
        setOnClick(R.id.exchange, o -> mPresenter.captchaImage());

        mRegisterTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Email mode hides the SMS and captcha rows and lifts the length cap; any other id
                // (phone mode) shows them, forces numeric input and caps the text at 11
                // characters. Both branches clear the field so a value typed for one mode is not
                // carried into the other.
                switch (i) {
                    case R.id.email_btn:
                        mCodeLayout.setVisibility(View.GONE);
                        mImgCodeLayout.setVisibility(View.GONE);
                        mEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                        mEmail.setFilters(new InputFilter[]{});
                        mEmail.setText("");
                        mEmail.setHint(getString(R.string.email));
                        changeRegisterType(mEmailBtn, true);
                        changeRegisterType(mPhoneBtn, false);
                        break;
                    default:
                        mEmail.setText("");
                        mEmail.setHint(getString(R.string.phone_hint));
                        mCodeLayout.setVisibility(View.VISIBLE);
                        mImgCodeLayout.setVisibility(View.VISIBLE);
                        mEmail.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mEmail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                        changeRegisterType(mEmailBtn, false);
                        changeRegisterType(mPhoneBtn, true);
                        break;
                }
            }
        });


        // check fires the listener above, so this also sets up the field for the starting mode;
        // outside Chinese text the phone option is hidden, leaving email as the only mode.
        if (LanguageUtils.isZhText()) {
            mRegisterTypeGroup.check(R.id.phone_btn);
        } else {
            mRegisterTypeGroup.check(R.id.email_btn);
            mPhoneBtn.setVisibility(View.GONE);
        }

    }

    /**
     * Marks the current mode by text size in scaled pixels: 21 for the selected button, 13 for the
     * other.
     */
    private void changeRegisterType(RadioButton radioButton, boolean bold) {
        if (bold) {
            radioButton.setTextSize(21);
        } else {
            radioButton.setTextSize(13);
        }
    }

    /**
     * Checked shows the password as plain text and unchecked masks it; the cursor is then put at
     * the end of the text.
     */
    private void loginHiddenClick(boolean isChecked, EditText editText) {
        editText.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        editText.setSelection(editText.length());
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mPresenter.captchaImage();

    }

    /**
     * Only the enabled flag differs between calls; the colour is set to the same value either way.
     */
    private void initGetCode(boolean enabled) {
        mSendCode.setTextColor(ContextCompat.getColor(this, R.color.main_color_FD523F));
        mSendCode.setEnabled(enabled);
    }

    /**
     * Validates the phone number and the typed captcha, asks the presenter to send an SMS, and
     * locks the label behind a countdown; the countdown starts without waiting for a reply, and
     * user_sms_send_fail undoes it.
     */
    private void getCodeClick() {
        String phone = mEmail.getText().toString().trim();
        // Reads the shared mEmail field, which holds the number in phone mode.
        if (TextUtils.isEmpty(phone) || !RegexUtils.isChinaPhoneLegal(phone)) {
            ToastUtils.showLong(R.string.input_phone_hint);
            return;
        }
        String code = mImgCodeEt.getText().toString().trim();

        if (TextUtils.isEmpty(code)) {
            ToastUtils.showLong(R.string.img_code_hint);
            return;
        }

        // The uuid stored by captchaImageSuccess; if no captcha has arrived yet, the tag is null
        // and String.valueOf yields the text "null".
        String uuid = String.valueOf(mImgCodeEt.getTag());
        mPresenter.user_sms_send(code, phone, uuid);
        initGetCode(false);
        // Cancels any earlier countdown so two timers never write the label at once.
        stopTimerDisposable();

        // Emits 1 through 60, the first at once and then one per second; the label shows 60 - num,
        // reading 59 down to 0 over about 59 seconds, and completion then restores the label and
        // re-enables it.
        disposable = Flowable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(num -> {
                    mSendCode.setText(getString(R.string.get_on_code, (long) 60 - num));
                }).doOnComplete(() -> {
                    mSendCode.setText(getString(R.string.send_code));
                    initGetCode(true);
                }).subscribe();
    }


    /**
     * Works with no timer running and always leaves the field null, so later calls are harmless.
     */
    public void stopTimerDisposable() {
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = null;
    }

    @Override
    protected void onDestroy() {
        // Disposes the countdown so its callbacks do not touch views after the activity is gone.
        stopTimerDisposable();
        super.onDestroy();
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_register;
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // One listener serves both checkboxes: pwd_hidden toggles mPwd, and any other id toggles
        // mConfirmPwd.
        loginHiddenClick(isChecked, compoundButton.getId() == R.id.pwd_hidden ? mPwd : mConfirmPwd);
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request code 23 updates country; a cancelled pick keeps the
        // previous value.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 23:
                    if (data != null) {
                        country = data.getStringExtra("country");
                        mCountryAddress.setText(country);
                    }
                    break;

            }
        }
    }

    @Override
    public void setRegisterBtn(Boolean enabled) {
        // RegisterView callback through which the presenter can enable or disable the register
        // button.
        mRegister.setEnabled(enabled);
    }


    @Override
    public boolean isPhone() {
        // True only when the phone button is checked; the register click reads it to skip the
        // email check, and RegisterView exposes it to the presenter.
        return mRegisterTypeGroup.getCheckedRadioButtonId() == R.id.phone_btn;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public void captchaImageSuccess(CaptchaBean captchaBean) {
        // Keeps the uuid on the input so getCodeClick can send it with the typed answer; the image
        // comes as Base64 text, is decoded to bytes and is loaded without disk caching.
        mImgCodeEt.setTag(captchaBean.uuid);
        byte[] bytes = Base64.decode(captchaBean.img, Base64.DEFAULT);
        Glide.with(this).load(bytes).diskCacheStrategy(DiskCacheStrategy.NONE).into(mImgCode);
    }

    @Override
    public void user_sms_send_fail() {
        // Cancels the countdown and restores the label so the user can request a code again at
        // once.
        stopTimerDisposable();
        mSendCode.setText(getString(R.string.send_code));
        initGetCode(true);
    }


    @Override
    public void onChooseDate(int year, int month, int day) {
        // Example: picking 2000, 5, 9 stores year 2000, month 4, day 9, and shows "2000-5-9" for
        // Chinese text or "9-5-2000" otherwise.
        this.year = year; // 用于日期转到所选日期
        // Stored one lower than received, and passed back to setDate the next time the dialog
        // opens.
        this.month = month - 1;
        this.day = day;
        String date = year + "-" + month + "-" + day;

        if (!LanguageUtils.isZhText()) {
            date = day + "-" + month + "-" + year;
        }
        mBirthday.setText(date);
    }
}
