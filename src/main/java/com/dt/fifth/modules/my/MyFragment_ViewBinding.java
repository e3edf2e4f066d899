/*
 * Binds MyFragment's five view fields to views found by id in the inflated layout and clears them
 * again on unbind. The Butter Knife findRequiredView helpers throw when an id is missing or has
 * the wrong type, naming the quoted field in the message.
 */
package com.dt.fifth.modules.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.fifth.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", RoundedImageView.class);
    // mNewDot is a plain View, so no type check is needed.
    target.mNewDot = Utils.findRequiredView(source, R.id.newDot, "field 'mNewDot'");
    target.mIconFastBlurImg = Utils.findRequiredViewAsType(source, R.id.iconFastBlur, "field 'mIconFastBlurImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // target is nulled on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mName = null;
    target.mIcon = null;
    target.mNewDot = null;
    target.mIconFastBlurImg = null;
  }
}
