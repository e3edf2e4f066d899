/*
 * Looks up each view the ride screen needs by resource id under a root view and stores it in the
 * matching GoAllActivity field, then nulls those same fields on unbind. The constructor must run
 * after the activity's layout is set, because every lookup is required: a missing id, or a view of
 * another type, throws IllegalStateException naming the field. The one binding object owns the
 * target reference, so unbind works once per binding.
 */
package com.dt.fifth.modules.map.go;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.fifth.R;
import com.dt.fifth.base.common.widget.CircularProgressView;
import com.dt.fifth.base.common.widget.InstrumentCircleProgress;

/**
 * Holds the activity whose fields were filled; a null target marks the bindings as already
 * cleared.
 */
public class GoAllActivity_ViewBinding implements Unbinder {
  private GoAllActivity target;

  /**
   * Uses the window's decor view as the search root, so every id in the whole activity layout can
   * be found.
   */
  public GoAllActivity_ViewBinding(GoAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each line casts the found view to the declared class, so a layout change that swaps a view's
   * type fails here at startup instead of later at use.
   */
  public GoAllActivity_ViewBinding(GoAllActivity target, View source) {
    this.target = target;

    target.mDestroyCycling = Utils.findRequiredViewAsType(source, R.id.destroy_cycling, "field 'mDestroyCycling'", RelativeLayout.class);
    target.mDestroyCyclingImg = Utils.findRequiredViewAsType(source, R.id.destroy_cycling_img, "field 'mDestroyCyclingImg'", RelativeLayout.class);
    target.mDestroyCyclingText = Utils.findRequiredViewAsType(source, R.id.destroy_cycling_text, "field 'mDestroyCyclingText'", TextView.class);
    target.mDestroyCyclingProgress = Utils.findRequiredViewAsType(source, R.id.destroy_cycling_progress, "field 'mDestroyCyclingProgress'", CircularProgressView.class);
    target.mStartLayout = Utils.findRequiredViewAsType(source, R.id.start_layout, "field 'mStartLayout'", LinearLayout.class);
    target.mStartCycling = Utils.findRequiredViewAsType(source, R.id.start_cycling, "field 'mStartCycling'", RelativeLayout.class);
    target.mStopCycling = Utils.findRequiredViewAsType(source, R.id.stop_cycling, "field 'mStopCycling'", RelativeLayout.class);
    target.mDestroyLayout = Utils.findRequiredViewAsType(source, R.id.destroy_layout, "field 'mDestroyLayout'", LinearLayout.class);
    target.mContinueCycling = Utils.findRequiredViewAsType(source, R.id.continue_cycling, "field 'mContinueCycling'", RelativeLayout.class);
    // The connection-status view is an AppCompatCheckedTextView, so its checked state can show
    // state and not only text.
    target.mBleStatus = Utils.findRequiredViewAsType(source, R.id.ble_status, "field 'mBleStatus'", AppCompatCheckedTextView.class);
    target.mSpeedNum = Utils.findRequiredViewAsType(source, R.id.speed_num, "field 'mSpeedNum'", TextView.class);
    target.mSpeedUnit = Utils.findRequiredViewAsType(source, R.id.speed_unit, "field 'mSpeedUnit'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mRedMeat = Utils.findRequiredViewAsType(source, R.id.red_meat, "field 'mRedMeat'", TextView.class);
    target.mGoBg = Utils.findRequiredViewAsType(source, R.id.go_bg, "field 'mGoBg'", RelativeLayout.class);
    target.mStartNum = Utils.findRequiredViewAsType(source, R.id.startNum, "field 'mStartNum'", TextView.class);
    target.mCopyStartCycling = Utils.findRequiredViewAsType(source, R.id.copy_start_cycling, "field 'mCopyStartCycling'", RelativeLayout.class);
    // The speed gauge is a custom InstrumentCircleProgress, separate from the plain speed number
    // text fields.
    target.mSpeedProgress = Utils.findRequiredViewAsType(source, R.id.speed_progress, "field 'mSpeedProgress'", InstrumentCircleProgress.class);
    target.mAverageSpeed = Utils.findRequiredViewAsType(source, R.id.average_speed, "field 'mAverageSpeed'", TextView.class);
    target.mAverageSpeedUnit = Utils.findRequiredViewAsType(source, R.id.average_speed_unit, "field 'mAverageSpeedUnit'", TextView.class);
  }

  /**
   * Clears the activity's view fields so they no longer point at views after the screen is torn
   * down.
   */
  @Override
  public void unbind() {
    GoAllActivity target = this.target;
    // A second call finds target already null and throws, which catches a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so even an exception partway through
    // leaves the binding marked as used.
    this.target = null;

    target.mDestroyCycling = null;
    target.mDestroyCyclingImg = null;
    target.mDestroyCyclingText = null;
    target.mDestroyCyclingProgress = null;
    target.mStartLayout = null;
    target.mStartCycling = null;
    target.mStopCycling = null;
    target.mDestroyLayout = null;
    target.mContinueCycling = null;
    target.mBleStatus = null;
    target.mSpeedNum = null;
    target.mSpeedUnit = null;
    target.mTime = null;
    target.mRedMeat = null;
    target.mGoBg = null;
    target.mStartNum = null;
    target.mCopyStartCycling = null;
    target.mSpeedProgress = null;
    target.mAverageSpeed = null;
    target.mAverageSpeedUnit = null;
  }
}
