/*
 * Points each view field of M2CarActivity at the view with the matching id inside a root view, and
 * clears those fields again on unbind. The constructor looks up every view at once and casts each
 * one to the field's declared type, so the layout must already contain all of them when binding
 * runs. Construction and unbind are paired: one binding, then at most one unbind.
 */
package com.dt.fifth.modules.car.m2car;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.fifth.R;
import com.dt.fifth.base.common.widget.BatteryView;
import com.dt.fifth.modules.car.MarqueeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class M2CarActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private M2CarActivity target;

  public M2CarActivity_ViewBinding(M2CarActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root for every lookup, and a view with a listed id is found at any
   * depth inside it.
   */
  public M2CarActivity_ViewBinding(M2CarActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class.
    // The quoted field name appears in that error, so a missing title_bar is reported as field
    // 'mTitleBar'.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
    target.mBleRecyclerView = Utils.findRequiredViewAsType(source, R.id.ble_recycler_view, "field 'mBleRecyclerView'", RecyclerView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'mNickName'", TextView.class);
    target.mBleStatus = Utils.findRequiredViewAsType(source, R.id.ble_status, "field 'mBleStatus'", AppCompatCheckedTextView.class);
    target.mBleStatusTv = Utils.findRequiredViewAsType(source, R.id.ble_status_tv, "field 'mBleStatusTv'", TextView.class);
    target.mErrorImg = Utils.findRequiredViewAsType(source, R.id.error_img, "field 'mErrorImg'", ImageButton.class);
    // findRequiredView has no type argument, so mNewDot is taken as a plain View and no cast is
    // checked.
    target.mNewDot = Utils.findRequiredView(source, R.id.newDot, "field 'mNewDot'");
    target.mHeadLamp = Utils.findRequiredViewAsType(source, R.id.headLamp, "field 'mHeadLamp'", AppCompatCheckedTextView.class);
    target.mHeadLampTv = Utils.findRequiredViewAsType(source, R.id.headLampTv, "field 'mHeadLampTv'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mCarName = Utils.findRequiredViewAsType(source, R.id.carName, "field 'mCarName'", MarqueeTextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mSeizeSeat = Utils.findRequiredViewAsType(source, R.id.seizeSeat, "field 'mSeizeSeat'", RelativeLayout.class);
    target.mBikeTimeLayout = Utils.findRequiredViewAsType(source, R.id.bikeTimeLayout, "field 'mBikeTimeLayout'", LinearLayout.class);
    target.mConnectLoadImg = Utils.findRequiredViewAsType(source, R.id.connect_load_img, "field 'mConnectLoadImg'", ImageView.class);
    target.mBatteryLayout = Utils.findRequiredViewAsType(source, R.id.battery_layout, "field 'mBatteryLayout'", LinearLayout.class);
    target.batteryImg = Utils.findRequiredViewAsType(source, R.id.batteryview_img, "field 'batteryImg'", BatteryView.class);
    target.batteryTv = Utils.findRequiredViewAsType(source, R.id.battery_tv, "field 'batteryTv'", TextView.class);
    target.mBikeTimeTv = Utils.findRequiredViewAsType(source, R.id.bike_time_tv, "field 'mBikeTimeTv'", TextView.class);
    target.mReConnectTv = Utils.findRequiredViewAsType(source, R.id.re_connect_tv, "field 'mReConnectTv'", TextView.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", LinearLayout.class);
    target.mErrorTv = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'mErrorTv'", TextView.class);
    target.viewpager2 = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'viewpager2'", ViewPager2.class);
    target.mLeftGrayDot = Utils.findRequiredViewAsType(source, R.id.left_gray_dot, "field 'mLeftGrayDot'", ImageView.class);
    target.mrightGrayDot = Utils.findRequiredViewAsType(source, R.id.right_gray_dot, "field 'mrightGrayDot'", ImageView.class);
  }

  @Override
  public void unbind() {
    M2CarActivity target = this.target;
    // Stops a second unbind: once target has been cleared, a repeat call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding holds no reference to the activity after
    // unbind.
    this.target = null;

    // Nulling every field drops the activity's references to its views, so the view tree can be
    // freed even if the activity object outlives it. Any later use of these fields by the activity
    // hits null.
    target.mTitleBar = null;
    target.mBleRecyclerView = null;
    target.mNickName = null;
    target.mBleStatus = null;
    target.mBleStatusTv = null;
    target.mErrorImg = null;
    target.mNewDot = null;
    target.mHeadLamp = null;
    target.mHeadLampTv = null;
    target.mRefresh = null;
    target.mCarName = null;
    target.banner = null;
    target.mSeizeSeat = null;
    target.mBikeTimeLayout = null;
    target.mConnectLoadImg = null;
    target.mBatteryLayout = null;
    target.batteryImg = null;
    target.batteryTv = null;
    target.mBikeTimeTv = null;
    target.mReConnectTv = null;
    target.mErrorLayout = null;
    target.mErrorTv = null;
    target.viewpager2 = null;
    target.mLeftGrayDot = null;
    target.mrightGrayDot = null;
  }
}
