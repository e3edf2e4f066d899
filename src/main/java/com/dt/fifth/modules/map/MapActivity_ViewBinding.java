/*
 * Uses ButterKnife to find each view MapActivity marks with @BindView and assign it to the
 * matching field, and sets those fields back to null on unbind. The one-argument constructor
 * searches the window's decor view. Each findRequired call throws when the id is missing or has
 * the wrong type, naming the quoted field in the message.
 */
package com.dt.fifth.modules.map;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.fifth.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  public MapActivity_ViewBinding(MapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapActivity_ViewBinding(MapActivity target, View source) {
    this.target = target;

    target.mBleRecyclerView01 = Utils.findRequiredViewAsType(source, R.id.ble_recycler_view_01, "field 'mBleRecyclerView01'", RecyclerView.class);
    target.mBleRecyclerView02 = Utils.findRequiredViewAsType(source, R.id.ble_recycler_view02, "field 'mBleRecyclerView02'", RecyclerView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'mNickName'", TextView.class);
    target.mCreateTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'mCreateTime'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", RoundedImageView.class);
    target.mIconLayout = Utils.findRequiredViewAsType(source, R.id.iconLayout, "field 'mIconLayout'", LinearLayout.class);
    // view is bound as a plain View, so no type is checked for it.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.mRecyclerViewLayout = Utils.findRequiredViewAsType(source, R.id.recycler_view02_layout, "field 'mRecyclerViewLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    // A second unbind fails fast. target is cleared first, so afterwards the binding keeps no
    // reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBleRecyclerView01 = null;
    target.mBleRecyclerView02 = null;
    target.mNickName = null;
    target.mCreateTime = null;
    target.mIcon = null;
    target.mIconLayout = null;
    target.view = null;
    target.mRecyclerViewLayout = null;
  }
}
