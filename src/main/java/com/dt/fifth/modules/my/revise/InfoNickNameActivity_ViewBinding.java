/*
 * Binds InfoNickNameActivity's mName and mSave fields to the views with ids name and save, and
 * clears them again on unbind.
 */
package com.dt.fifth.modules.my.revise;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.fifth.R;

public class InfoNickNameActivity_ViewBinding implements Unbinder {
  private InfoNickNameActivity target;

  public InfoNickNameActivity_ViewBinding(InfoNickNameActivity target) {
    // Uses the window's decor view as the root searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  public InfoNickNameActivity_ViewBinding(InfoNickNameActivity target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.save, "field 'mSave'", Button.class);
  }

  @Override
  public void unbind() {
    InfoNickNameActivity target = this.target;
    // A second unbind call fails instead of silently doing nothing, and the target reference is
    // dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mSave = null;
  }
}
