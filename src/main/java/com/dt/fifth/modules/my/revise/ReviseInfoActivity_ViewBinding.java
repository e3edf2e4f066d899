/*
 * Binds ReviseInfoActivity's six view fields (icon, nickname, date, gender, country, city) by id
 * and sets them to null on unbind. Each lookup goes through Utils.findRequiredViewAsType, which is
 * given the field name to use in its error message.
 */
package com.dt.fifth.modules.my.revise;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.fifth.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ReviseInfoActivity_ViewBinding implements Unbinder {
  private ReviseInfoActivity target;

  public ReviseInfoActivity_ViewBinding(ReviseInfoActivity target) {
    // Searches the window's decor view, the root of the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public ReviseInfoActivity_ViewBinding(ReviseInfoActivity target, View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", RoundedImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'mNickName'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mGender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'mGender'", TextView.class);
    target.mCountry = Utils.findRequiredViewAsType(source, R.id.country, "field 'mCountry'", TextView.class);
    target.mCity = Utils.findRequiredViewAsType(source, R.id.city, "field 'mCity'", TextView.class);
  }

  @Override
  public void unbind() {
    ReviseInfoActivity target = this.target;
    // Unbinding twice throws. The target reference is cleared before the fields, so this binding
    // no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mNickName = null;
    target.mDate = null;
    target.mGender = null;
    target.mCountry = null;
    target.mCity = null;
  }
}
