/*
 * Runs the change-password screen, which has old, new and confirm password fields, each with a
 * checkbox that shows or hides its text. The confirm button is enabled only while all three
 * trimmed fields hold at least six characters. A click checks the new password's format with
 * RegexUtils and then checks that it matches the confirmation. Only then does it pass the old and
 * new values to the injected presenter, which sends the request and closes the screen on success.
 */
package com.dt.fifth.modules.my.pwd;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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

public class RevisePwdActivity extends BaseActivity<RevisePwdView> implements RevisePwdView, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.pwd)
    EditText mPwd;
    @BindView(R.id.confirm_pwd)
    EditText mConfirmPwd;
    @BindView(R.id.old_pwd)
    EditText mOldPwd;
    @BindView(R.id.pwd_hidden)
    CheckBox mPwdHidden;
    @BindView(R.id.confirm_pwd_hidden)
    CheckBox mPwdConfirmHidden;
    @BindView(R.id.old_pwd_hidden)
    CheckBox mOldPwdHidden;
    @BindView(R.id.confirm_revise_pwd)
    Button mConfirm;

    @Inject
    RevisePwdPresenter mPresenter;


    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_revise_pwd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected BasePresenter<RevisePwdView> createPresenter() {
        // Returns the injected field unchanged, so this is null if member injection has not run
        // yet.
        return mPresenter;
    }

    @Override
    protected void setListener() {
        // All three checkboxes share this activity as their listener, and onCheckedChanged tells
        // them apart by view id.
        mPwdHidden.setOnCheckedChangeListener(this);
        mPwdConfirmHidden.setOnCheckedChangeListener(this);
        mOldPwdHidden.setOnCheckedChangeListener(this);
        setOnClick(mConfirm, view -> {
            String pwd = mPwd.getText().toString().trim();
            String confirmPwd = mConfirmPwd.getText().toString().trim();
            // The format check runs before the match check, so an invalid new password shows
            // error_32 even when both fields match. The soft keyboard is hidden before each toast.
            if (!RegexUtils.isPassWord(pwd)) {
                KeyboardUtils.hideSoftInput(this);
                ToastUtils.showLong(R.string.error_32);
                return;
            }

            if (pwd.equals(confirmPwd)) {
                // Re-reads and trims mPwd, giving the same value as pwd. The old password is
                // checked only by the six-character rule that enables the button.
                mPresenter.user_password_old(mOldPwd.getText().toString().trim(), mPwd.getText().toString().trim());
            } else {
                KeyboardUtils.hideSoftInput(this);
                ToastUtils.showLong(R.string.error_03);
            }
        });

        // combineLatest emits only once every one of the three text streams has emitted. Because
        // RxTextView.textChanges emits the current text when subscribed, the button state is
        // computed at once.
        Observable<Boolean> observable = Observable.combineLatest(RxTextView.textChanges(mOldPwd), RxTextView.textChanges(mPwd), RxTextView.textChanges(mConfirmPwd),
                (charSequence, charSequence2, charSequence3) -> {
                    // The lambda ignores its arguments and rereads the fields. Lengths are
                    // measured after trim, so " abc12 " counts as 5 and keeps the button off. For
                    // example, old "12345", new "123456", confirm "123456" gives false because the
                    // old password has only 5 characters.
                    return !TextUtils.isEmpty(mOldPwd.getText().toString().trim()) && mOldPwd.getText().toString().trim().length() >= 6 &&
                            !TextUtils.isEmpty(mPwd.getText().toString().trim()) && mPwd.getText().toString().trim().length() >= 6
                            && !TextUtils.isEmpty(mConfirmPwd.getText().toString().trim()) && mConfirmPwd.getText().toString().trim().length() >= 6;
                });
        observable.subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                // Each emission sets the button state directly, so it updates on every keystroke
                // in any field.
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

    /**
     * 点击查看密码事件监听
     */
    private void loginHiddenClick(boolean isHidden, EditText et) {

        //密码可见与不可见切换
        et.setTransformationMethod(isHidden ?HideReturnsTransformationMethod.getInstance():
                PasswordTransformationMethod.getInstance());

        //将光标移到末尾
        et.setSelection(et.length());
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A checked box shows plain text through HideReturnsTransformationMethod, and an unchecked
        // box masks the field again. Ids that are not listed are ignored.
        switch (buttonView.getId()) {
            case R.id.pwd_hidden:
                loginHiddenClick(isChecked, mPwd);
                break;
            case R.id.confirm_pwd_hidden:
                loginHiddenClick(isChecked, mConfirmPwd);
                break;
            case R.id.old_pwd_hidden:
                loginHiddenClick(isChecked, mOldPwd);
                break;
            default:
                break;
        }
    }

    @Override
    public BaseActivity<RevisePwdView> getBaseActivity() {
        // The presenter reaches the activity through this, for lifecycle binding, the loading
        // dialog and finish().
        return this;
    }
}
