/*
 * Butter Knife binding that finds again_send_hint in the view tree and stores it in
 * mAgainSendHint; the one-argument constructor uses the window's decor view as the root.
 */
package com.dt.fifth.modules.register.success;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.fifth.R;

public class SuccessRegisterActivity_ViewBinding implements Unbinder {
  private SuccessRegisterActivity target;

  public SuccessRegisterActivity_ViewBinding(SuccessRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuccessRegisterActivity_ViewBinding(SuccessRegisterActivity target, View source) {
    this.target = target;

    target.mAgainSendHint = Utils.findRequiredViewAsType(source, R.id.again_send_hint, "field 'mAgainSendHint'", TextView.class);
  }

  @Override
  public void unbind() {
    SuccessRegisterActivity target = this.target;
    // Unbinding can happen only once: it clears the target reference, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAgainSendHint = null;
  }
}
