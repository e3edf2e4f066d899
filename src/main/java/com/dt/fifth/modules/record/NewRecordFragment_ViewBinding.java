/*
 * Connects the fragment's view fields to views in its inflated layout and clears them again. The
 * constructor looks up each view by id under source with Butter Knife's findRequiredViewAsType and
 * assigns it straight into the fragment, so those fields must stay non-private and each id must
 * exist in the layout with a matching view type, or binding fails with an exception naming the
 * field. unbind sets the same fields to null, so the fragment keeps no view references once its
 * view is gone. The binding remembers its target between the two calls and can be unbound only
 * once.
 */
package com.dt.fifth.modules.record;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.fifth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewRecordFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which also marks this binding as already cleared.
   */
  private NewRecordFragment target;

  /**
   * source is the root view of the fragment's layout; each lookup searches below it by id.
   */
  public NewRecordFragment_ViewBinding(NewRecordFragment target, View source) {
    this.target = target;

    target.mSumCalorie = Utils.findRequiredViewAsType(source, R.id.sumCalorie, "field 'mSumCalorie'", TextView.class);
    target.mSumCarbonEmission = Utils.findRequiredViewAsType(source, R.id.sumCarbonEmission, "field 'mSumCarbonEmission'", TextView.class);
    target.mSumEconomyTree = Utils.findRequiredViewAsType(source, R.id.sumEconomyTree, "field 'mSumEconomyTree'", TextView.class);
    target.mSumMileage = Utils.findRequiredViewAsType(source, R.id.sumMileage, "field 'mSumMileage'", TextView.class);
    target.mSumMileageUnit = Utils.findRequiredViewAsType(source, R.id.sumMileageUnit, "field 'mSumMileageUnit'", TextView.class);
    target.mSumRidingTime = Utils.findRequiredViewAsType(source, R.id.sumRidingTime, "field 'mSumRidingTime'", TextView.class);
    target.mNoTrailTime = Utils.findRequiredViewAsType(source, R.id.no_trail_time, "field 'mNoTrailTime'", TextView.class);
    target.mNoTrailDis = Utils.findRequiredViewAsType(source, R.id.no_trail_dis, "field 'mNoTrailDis'", TextView.class);
    target.mNoTrailNuit = Utils.findRequiredViewAsType(source, R.id.no_trail_unit, "field 'mNoTrailNuit'", TextView.class);
    target.mHaveTrailTime = Utils.findRequiredViewAsType(source, R.id.have_trail_time, "field 'mHaveTrailTime'", TextView.class);
    target.mHaveTrailDis = Utils.findRequiredViewAsType(source, R.id.have_trail_dis, "field 'mHaveTrailDis'", TextView.class);
    target.mHaveTrailNuit = Utils.findRequiredViewAsType(source, R.id.have_trail_unit, "field 'mHaveTrailNuit'", TextView.class);
    target.mMonthGroup = Utils.findRequiredViewAsType(source, R.id.month_group, "field 'mMonthGroup'", RadioGroup.class);
    target.mMonthTv = Utils.findRequiredViewAsType(source, R.id.month_tv, "field 'mMonthTv'", TextView.class);
    target.mMonthChooseTv = Utils.findRequiredViewAsType(source, R.id.month_choose_tv, "field 'mMonthChooseTv'", TextView.class);
    target.mTrailGroup = Utils.findRequiredViewAsType(source, R.id.trail_group, "field 'mTrailGroup'", RadioGroup.class);
    target.mHaveTrail = Utils.findRequiredViewAsType(source, R.id.have_trail_rad, "field 'mHaveTrail'", RadioButton.class);
    target.mNoTrail = Utils.findRequiredViewAsType(source, R.id.no_trail_rad, "field 'mNoTrail'", RadioButton.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mAllKm = Utils.findRequiredViewAsType(source, R.id.all_km, "field 'mAllKm'", TextView.class);
    // mRefresh is public in the fragment, but it is bound the same way as the package-visible
    // fields.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mHorizontalScroll = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_view, "field 'mHorizontalScroll'", HorizontalScrollView.class);
    target.odometer_unit = Utils.findRequiredViewAsType(source, R.id.odometer_unit, "field 'odometer_unit'", TextView.class);
  }

  @Override
  public void unbind() {
    NewRecordFragment target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor; a new binding there needs a matching null
    // assignment here so the view is released.
    target.mSumCalorie = null;
    target.mSumCarbonEmission = null;
    target.mSumEconomyTree = null;
    target.mSumMileage = null;
    target.mSumMileageUnit = null;
    target.mSumRidingTime = null;
    target.mNoTrailTime = null;
    target.mNoTrailDis = null;
    target.mNoTrailNuit = null;
    target.mHaveTrailTime = null;
    target.mHaveTrailDis = null;
    target.mHaveTrailNuit = null;
    target.mMonthGroup = null;
    target.mMonthTv = null;
    target.mMonthChooseTv = null;
    target.mTrailGroup = null;
    target.mHaveTrail = null;
    target.mNoTrail = null;
    target.mRecyclerView = null;
    target.mAllKm = null;
    target.mRefresh = null;
    target.mHorizontalScroll = null;
    target.odometer_unit = null;
  }
}
