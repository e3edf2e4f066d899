/*
 * Butter Knife binding that looks up the three views by id, assigns them to the activity's
 * annotated fields, and clears those fields on unbind.
 */
package com.dt.fifth.modules.login.nickname;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.fifth.R;

public class NicknameActivity_ViewBinding implements Unbinder {
  private NicknameActivity target;

  public NicknameActivity_ViewBinding(NicknameActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public NicknameActivity_ViewBinding(NicknameActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw, with the quoted field name
    // in the message.
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNickName'", EditText.class);
    target.mBinding = Utils.findRequiredViewAsType(source, R.id.binding, "field 'mBinding'", Button.class);
    target.mCarNameHint = Utils.findRequiredViewAsType(source, R.id.carNameHint, "field 'mCarNameHint'", TextView.class);
  }

  @Override
  public void unbind() {
    NicknameActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNickName = null;
    target.mBinding = null;
    target.mCarNameHint = null;
  }
}
