/*
 * Looks up each of LoginActivity's six bound views by id under a root view and assigns it to the
 * matching field; unbind sets those fields back to null so the activity no longer holds them.
 */
package com.dt.fifth.modules.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.fifth.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The one-argument form uses the window's decor view as the root, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if the id is missing or the view
    // has another type.
    target.mPwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'mPwd'", EditText.class);
    target.mLoginHidden = Utils.findRequiredViewAsType(source, R.id.login_hidden, "field 'mLoginHidden'", CheckBox.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", EditText.class);
    target.mCodeLogin = Utils.findRequiredViewAsType(source, R.id.code_login, "field 'mCodeLogin'", TextView.class);
    target.mImgCodeLayout = Utils.findRequiredViewAsType(source, R.id.img_code_layout, "field 'mImgCodeLayout'", LinearLayout.class);
    target.mAgreenRadiobtn = Utils.findRequiredViewAsType(source, R.id.agreen_radiobtn, "field 'mAgreenRadiobtn'", RadioButton.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, and that is what lets a repeat call be detected.
    this.target = null;

    target.mPwd = null;
    target.mLoginHidden = null;
    target.mEmail = null;
    target.mCodeLogin = null;
    target.mImgCodeLayout = null;
    target.mAgreenRadiobtn = null;
  }
}
