/*
 * Password login screen: it fills the fields from a saved login body, checks the agreement box and
 * the inputs, then hands the account and password to the injected LoginPresenter, which calls back
 * loginSuccess to close the screen. The presenter field is set by injection and returned from
 * createPresenter, so injection has to run before the base class asks for a presenter. isZh is
 * read once in initView and decides both the account hint and which empty-account toast appears
 * later. The other buttons open registration, password reset, code login or the H5Activity pages.
 */
package com.dt.fifth.modules.login;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.base.common.utils.LanguageUtils;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.modules.h5.H5Activity;
import com.dt.fifth.modules.login.forget.ForgetPwdActivity;
import com.dt.fifth.modules.register.RegisterActivity;
import com.dt.fifth.network.parameter.bean.CaptchaBean;
import com.dt.fifth.network.parameter.req.LoginBody;
import com.orhanobut.hawk.Hawk;

import javax.inject.Inject;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity<LoginView> implements LoginView {
    /**
     * Filled by LoginActivity_MembersInjector and stays null until that injection runs.
     */
    @Inject
    LoginPresenter presenter;
    @BindView(R.id.pwd)
    EditText mPwd;
    @BindView(R.id.login_hidden)
    CheckBox mLoginHidden;
    @BindView(R.id.email)
    EditText mEmail;
    @BindView(R.id.code_login)
    TextView mCodeLogin;
    @BindView(R.id.img_code_layout)
    LinearLayout mImgCodeLayout;
    @BindView(R.id.agreen_radiobtn)
    RadioButton mAgreenRadiobtn;
    /**
     * True when LanguageUtils reports Chinese text; set in initView and read later by the login
     * click handler.
     */
    private boolean isZh;

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected BasePresenter<LoginView> createPresenter() {
        // Returns the injected field as it is, so the result is null if this is called before
        // injection.
        return presenter;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitleBar.setDividerViewVisibility(View.GONE);
        // The image captcha row is part of the layout shared with LoginCodeActivity, and password
        // login never uses it, so it is hidden up front.
        mImgCodeLayout.setVisibility(View.GONE);

        isZh = LanguageUtils.isZhText();
        // Outside Chinese, the account field asks for an email only and the code-login link is
        // hidden.
        if (!isZh) {
            mEmail.setHint(getString(R.string.email));
            mCodeLogin.setVisibility(View.GONE);
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        //自动填充
        LoginBody loginBody = Hawk.get("ACTION_KEY_LOGIN_BEAN");
        // The saved email is preferred; when it is empty, the saved phone goes into the same
        // field.
        if (loginBody != null) {
            if (TextUtils.isEmpty(loginBody.email)) {
                mEmail.setText(loginBody.phone);
            } else {
                mEmail.setText(loginBody.email);
            }
            mPwd.setText(loginBody.password);
        }
    }

    @Override
    protected void setListener() {
        setOnClick(R.id.register, o -> {
            ActivityUtils.startActivity(RegisterActivity.class);
        });
        setOnClick(R.id.forget_pwd, o -> {
            ActivityUtils.startActivity(ForgetPwdActivity.class);
        });
        setOnClick(mCodeLogin, o -> {
            ActivityUtils.startActivity(LoginCodeActivity.class);
        });

        setOnClick(R.id.login_binding, (o) -> {
            // The agreement check comes first, so an unchecked box stops login even when both
            // fields are filled.
            if (!mAgreenRadiobtn.isChecked()) {
                ToastUtils.showShort(getString(R.string.please_agreen_xieyi));
                return;
            }
            // Trimmed, so input made only of spaces counts as empty.
            String email = mEmail.getText().toString().trim();
            String pwd = mPwd.getText().toString().trim();

            if (TextUtils.isEmpty(email)) {
                // Picks the toast that matches the hint chosen in initView for this language.
                ToastUtils.showLong(isZh ? R.string.email_phone_hint : R.string.email_hint_toast);
                return;
            }
            if (TextUtils.isEmpty(pwd)) {
                ToastUtils.showLong(R.string.pwd_hint_toast);
                return;
            }

            // loginReq reads and trims the fields again rather than reusing these values.
            loginReq();
            // permission list is built here but not requested
            String[] permissions = new String[Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? 8 : 7];
            permissions[0] = Manifest.permission.READ_EXTERNAL_STORAGE;
            permissions[1] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            permissions[2] = Manifest.permission.BLUETOOTH;
            permissions[3] = Manifest.permission.ACCESS_FINE_LOCATION;
            permissions[4] = Manifest.permission.ACCESS_COARSE_LOCATION;
            permissions[5] = Manifest.permission.READ_CALL_LOG;
            permissions[6] = Manifest.permission.READ_PHONE_STATE;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                permissions[permissions.length - 1] = Manifest.permission.READ_EXTERNAL_STORAGE;
            }
        });
        mLoginHidden.setOnCheckedChangeListener((buttonView, isChecked) -> {
            loginHiddenClick(isChecked);
        });
        setOnClick(R.id.xieyi, o -> {
            Bundle bundle = new Bundle();
            // H5Activity reads the "type" extra; this link passes 5 and the conceal link below
            // passes 6.
            bundle.putInt("type", 5);
            ActivityUtils.startActivity(bundle, H5Activity.class);
        });
        setOnClick(R.id.conceal, o -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 6);
            ActivityUtils.startActivity(bundle, H5Activity.class);
        });
    }

    private void loginReq() {
        String email = mEmail.getText().toString().trim();
        String pwd = mPwd.getText().toString().trim();

        if (email.contains("@")) {
            presenter.login(email, "", pwd, "");
        } else {
            presenter.login("", email, pwd, "");
        }
    }

    private void loginHiddenClick(boolean isChecked) {
        // When checked, HideReturnsTransformationMethod shows the password as plain text; when
        // unchecked, PasswordTransformationMethod masks it again.
        mPwd.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Moves the cursor to the end of the text after the switch so that typing carries on at
        // the end.
        mPwd.setSelection(mPwd.length());
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    public void loginSuccess() {
        // Password login only closes this screen on success, while the code-login screen calls
        // finishToActivity instead.
        finish();
    }

    @Override
    public void captchaImageSuccess(CaptchaBean bean) {

    }

    @Override
    public void user_sms_send_fail() {

    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }
}
