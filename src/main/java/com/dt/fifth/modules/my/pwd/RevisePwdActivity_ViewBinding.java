/*
 * Looks up the activity's seven view fields by id in a source view and clears them all on unbind.
 * Each lookup is required, so a missing id or a view of the wrong type fails at bind time, and the
 * message names the field.
 */
package com.dt.fifth.modules.my.pwd;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.fifth.R;

public class RevisePwdActivity_ViewBinding implements Unbinder {
  private RevisePwdActivity target;

  public RevisePwdActivity_ViewBinding(RevisePwdActivity target) {
    // With no explicit source, the window's decor view is searched, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RevisePwdActivity_ViewBinding(RevisePwdActivity target, View source) {
    this.target = target;

    target.mOldPwd = Utils.findRequiredViewAsType(source, R.id.old_pwd, "field 'mOldPwd'", EditText.class);
    target.mOldPwdHidden = Utils.findRequiredViewAsType(source, R.id.old_pwd_hidden, "field 'mOldPwdHidden'", CheckBox.class);
    target.mPwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'mPwd'", EditText.class);
    target.mPwdHidden = Utils.findRequiredViewAsType(source, R.id.pwd_hidden, "field 'mPwdHidden'", CheckBox.class);
    target.mConfirmPwd = Utils.findRequiredViewAsType(source, R.id.confirm_pwd, "field 'mConfirmPwd'", EditText.class);
    target.mPwdConfirmHidden = Utils.findRequiredViewAsType(source, R.id.confirm_pwd_hidden, "field 'mPwdConfirmHidden'", CheckBox.class);
    target.mConfirm = Utils.findRequiredViewAsType(source, R.id.confirm_revise_pwd, "field 'mConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    RevisePwdActivity target = this.target;
    // unbind works only once, because target is nulled before the fields are cleared and a second
    // call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOldPwd = null;
    target.mOldPwdHidden = null;
    target.mPwd = null;
    target.mPwdHidden = null;
    target.mConfirmPwd = null;
    target.mPwdConfirmHidden = null;
    target.mConfirm = null;
  }
}
