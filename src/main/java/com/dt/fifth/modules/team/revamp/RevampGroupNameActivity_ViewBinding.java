/*
 * Looks up the activity's four views by id and stores them in its fields, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, and
 * findRequiredViewAsType throws if a view is missing or has a different type.
 */
package com.dt.fifth.modules.team.revamp;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.fifth.R;

public class RevampGroupNameActivity_ViewBinding implements Unbinder {
  private RevampGroupNameActivity target;

  public RevampGroupNameActivity_ViewBinding(RevampGroupNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RevampGroupNameActivity_ViewBinding(RevampGroupNameActivity target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.change_title_name = Utils.findRequiredViewAsType(source, R.id.change_title_name, "field 'change_title_name'", TextView.class);
    target.name_change_hint_tv = Utils.findRequiredViewAsType(source, R.id.name_change_hint_tv, "field 'name_change_hint_tv'", TextView.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.save, "field 'mSave'", Button.class);
  }

  @Override
  public void unbind() {
    RevampGroupNameActivity target = this.target;
    // The target reference is cleared before the fields, so unbind works once and a second call
    // throws instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.change_title_name = null;
    target.name_change_hint_tv = null;
    target.mSave = null;
  }
}
