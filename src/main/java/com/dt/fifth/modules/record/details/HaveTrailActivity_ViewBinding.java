/*
 * Binds the views of HaveTrailActivity by id from the given root, which is the window's decor view
 * when only the activity is passed. Each lookup is required, so a layout missing one of the ids,
 * or holding a view of another type, fails at bind time with the field name in the message. unbind
 * drops the target reference first and then clears each field, and a second call throws
 * IllegalStateException; the Gaode subclass binding calls this after clearing its own field.
 */
package com.dt.fifth.modules.record.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.fifth.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HaveTrailActivity_ViewBinding implements Unbinder {
  private HaveTrailActivity target;

  public HaveTrailActivity_ViewBinding(HaveTrailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HaveTrailActivity_ViewBinding(HaveTrailActivity target, View source) {
    this.target = target;

    target.mBleRecyclerView01 = Utils.findRequiredViewAsType(source, R.id.ble_recycler_view_01, "field 'mBleRecyclerView01'", RecyclerView.class);
    target.mBleRecyclerView02 = Utils.findRequiredViewAsType(source, R.id.ble_recycler_view02, "field 'mBleRecyclerView02'", RecyclerView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'mNickName'", TextView.class);
    target.mCreateTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'mCreateTime'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", RoundedImageView.class);
    target.mIconLayout = Utils.findRequiredViewAsType(source, R.id.iconLayout, "field 'mIconLayout'", LinearLayout.class);
    // This field is bound as a plain View, so no type check is made.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    HaveTrailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBleRecyclerView01 = null;
    target.mBleRecyclerView02 = null;
    target.mNickName = null;
    target.mCreateTime = null;
    target.mIcon = null;
    target.mIconLayout = null;
    target.view = null;
    target.mImg = null;
  }
}
