/*
 * Finds each of LoginCodeActivity's nine bound views by id under a root view and stores it in the
 * matching field; unbind sets the same fields back to null.
 */
package com.dt.fifth.modules.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.fifth.R;

public class LoginCodeActivity_ViewBinding implements Unbinder {
  private LoginCodeActivity target;

  public LoginCodeActivity_ViewBinding(LoginCodeActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public LoginCodeActivity_ViewBinding(LoginCodeActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field when the id is absent or the view has
    // another type.
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", EditText.class);
    target.mPwdLayout = Utils.findRequiredViewAsType(source, R.id.pwd_layout, "field 'mPwdLayout'", RelativeLayout.class);
    target.mCodeLayout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'mCodeLayout'", RelativeLayout.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", EditText.class);
    target.mSendCode = Utils.findRequiredViewAsType(source, R.id.send_code, "field 'mSendCode'", TextView.class);
    target.mCodeLogin = Utils.findRequiredViewAsType(source, R.id.code_login, "field 'mCodeLogin'", TextView.class);
    target.mForgetPwd = Utils.findRequiredViewAsType(source, R.id.forget_pwd, "field 'mForgetPwd'", TextView.class);
    // mImgCode shows the captcha and mImgCodeEt carries its uuid tag, so getCodeClick depends on
    // both resolving here.
    target.mImgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'mImgCode'", ImageView.class);
    target.mImgCodeEt = Utils.findRequiredViewAsType(source, R.id.img_code_et, "field 'mImgCodeEt'", EditText.class);
  }

  @Override
  public void unbind() {
    LoginCodeActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, and that is what makes a repeat call detectable.
    this.target = null;

    target.mEmail = null;
    target.mPwdLayout = null;
    target.mCodeLayout = null;
    target.mCode = null;
    target.mSendCode = null;
    target.mCodeLogin = null;
    target.mForgetPwd = null;
    target.mImgCode = null;
    target.mImgCodeEt = null;
  }
}
