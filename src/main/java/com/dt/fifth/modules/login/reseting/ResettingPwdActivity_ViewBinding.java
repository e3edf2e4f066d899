/*
 * Looks up the five views of the reset-password screen in a root view and stores them in the
 * activity's fields, then clears those fields on unbind.
 */
package com.dt.fifth.modules.login.reseting;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.fifth.R;

public class ResettingPwdActivity_ViewBinding implements Unbinder {
  private ResettingPwdActivity target;

  @UiThread
  public ResettingPwdActivity_ViewBinding(ResettingPwdActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResettingPwdActivity_ViewBinding(ResettingPwdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view has another type, so the layout
    // ids and the field types must match.
    target.mPwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'mPwd'", EditText.class);
    target.mPwdHidden = Utils.findRequiredViewAsType(source, R.id.pwd_hidden, "field 'mPwdHidden'", CheckBox.class);
    target.mConfirmPwd = Utils.findRequiredViewAsType(source, R.id.confirm_pwd, "field 'mConfirmPwd'", EditText.class);
    target.mPwdConfirmHidden = Utils.findRequiredViewAsType(source, R.id.confirm_pwd_hidden, "field 'mPwdConfirmHidden'", CheckBox.class);
    target.mConfirm = Utils.findRequiredViewAsType(source, R.id.confirm_revise_pwd, "field 'mConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResettingPwdActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPwd = null;
    target.mPwdHidden = null;
    target.mConfirmPwd = null;
    target.mPwdConfirmHidden = null;
    target.mConfirm = null;
  }
}
