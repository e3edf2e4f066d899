/*
 * Screen for setting a new password after a phone verification step: it reads the phone and code
 * from the launching intent, lets the user type and confirm a password, and hands all three to the
 * injected presenter. The confirm button is enabled only while both fields hold at least six
 * characters after trimming. Each checkbox toggles masking on its own field.
 */
package com.dt.fifth.modules.login.reseting;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.utils.KeyboardUtils;
import com.dt.fifth.base.common.utils.RegexUtils;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class ResettingPwdActivity extends BaseActivity<ResettingPwdView> implements
        ResettingPwdView, CompoundButton.OnCheckedChangeListener {

    /**
     * ResettingPwdActivity_MembersInjector assigns this field directly, so it must stay
     * non-private; createPresenter hands this same object to the base class.
     */
    @Inject
    ResettingPwdPresenter mPresenter;

    /**
     * ResettingPwdActivity_ViewBinding assigns these views and nulls them on unbind, so they must
     * stay non-private.
     */
    @BindView(R.id.pwd)
    EditText mPwd;
    @BindView(R.id.pwd_hidden)
    CheckBox mPwdHidden;
    @BindView(R.id.confirm_pwd)
    EditText mConfirmPwd;
    @BindView(R.id.confirm_pwd_hidden)
    CheckBox mPwdConfirmHidden;
    @BindView(R.id.confirm_revise_pwd)
    Button mConfirm;
    /**
     * Both are read from intent extras in initView and stay null if the launcher did not supply
     * them; they reach the presenter unchanged.
     */
    private String phone;
    private String code;

    @Override
    protected BasePresenter<ResettingPwdView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_resetting_pwd;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //设置分隔线是否显示
        setTitleBarDividerViewVisibility(View.VISIBLE);
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
    }

    @Override
    protected void setListener() {
        mPwdHidden.setOnCheckedChangeListener(this);
        mPwdConfirmHidden.setOnCheckedChangeListener(this);
        // The isSpaceWord check runs first, then the equality check, and the request is sent only
        // if both pass. On either failure the keyboard is hidden and a toast is shown. For
        // example, "abc123" against "abc124" passes the first check only if isSpaceWord accepts
        // it, then fails equality and shows error_03.
        setOnClick(mConfirm, view -> {
                    String sPwd = mPwd.getText().toString().trim();
                    String sSecurePwd = mConfirmPwd.getText().toString().trim();
                    if (!RegexUtils.isSpaceWord(sPwd)) {
                        KeyboardUtils.hideSoftInput(this);
                        ToastUtils.showLong(R.string.error_32);
                        return;
                    }
                    if (sPwd.equals(sSecurePwd)) {
                        // Passes the trimmed first field, the same text as sPwd, in the
                        // presenter's code, password, phone order.
                        mPresenter.user_password_mobile(code, mPwd.getText().toString().trim(), phone);
                    } else {
                        KeyboardUtils.hideSoftInput(this);
                        ToastUtils.showLong(R.string.error_03);
                    }
                }
        );

        //两个输入框都不少于 6 位时才可提交
        Observable.combineLatest(RxTextView.textChanges(mPwd), RxTextView.textChanges(mConfirmPwd),
                (charSequence, charSequence2) -> {
                    // The combiner ignores the emitted sequences and re-reads both fields after
                    // trimming. For example, "12345 " trims to five characters and keeps the
                    // button disabled, while "abc123" and "xyz789" enable it; matching is checked
                    // only on click.
                    boolean pwdType = !TextUtils.isEmpty(mPwd.getText().toString().trim()) && mPwd.getText().toString().trim().length() >= 6;
                    boolean securePwdType = !TextUtils.isEmpty(mConfirmPwd.getText().toString().trim()) && mConfirmPwd.getText().toString().trim().length() >= 6;
                    return pwdType && securePwdType;
                })
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // combineLatest emits only after both sources have emitted, and
                        // RxTextView.textChanges emits the current text on subscribe, so the
                        // button state is set at once.
                        mConfirm.setEnabled(aBoolean);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    /**
     * 修改状态栏模式
     *
     * @return 状态栏模式枚举
     */
    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    /**
     * When checked, HideReturnsTransformationMethod shows plain text; when unchecked,
     * PasswordTransformationMethod masks it. The caret is then put back at the end, since swapping
     * the method can move the selection.
     */
    private void loginHiddenClick(boolean bool, EditText editText) {
        if (bool) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        editText.setSelection(editText.length());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both checkboxes share this listener and are told apart by view id; any other id is
        // ignored.
        switch (buttonView.getId()) {
            case R.id.pwd_hidden:
                loginHiddenClick(isChecked, mPwd);
                break;
            case R.id.confirm_pwd_hidden:
                loginHiddenClick(isChecked, mConfirmPwd);
                break;
        }
    }

    @Override
    public BaseActivity<ResettingPwdView> getBaseActivity() {
        return this;
    }
}
