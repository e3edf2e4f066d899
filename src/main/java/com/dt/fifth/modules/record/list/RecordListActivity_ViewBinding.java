/*
 * Fills the activity's view fields and clears them again. The constructor finds each view in
 * source by its id and assigns it to the matching @BindView field; Utils.findRequiredViewAsType
 * fails when a view is missing or has another type. The one-argument constructor uses the window's
 * decor view as source, so the content view must already be set. unbind sets every bound field to
 * null and drops the target, so the activity must not touch those views after it.
 */
package com.dt.fifth.modules.record.list;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.fifth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RecordListActivity_ViewBinding implements Unbinder {
  private RecordListActivity target;

  public RecordListActivity_ViewBinding(RecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordListActivity_ViewBinding(RecordListActivity target, View source) {
    this.target = target;

    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'mLoadLayout'", RelativeLayout.class);
    target.mAllKm = Utils.findRequiredViewAsType(source, R.id.all_km, "field 'mAllKm'", TextView.class);
    target.mMonthChooseTv = Utils.findRequiredViewAsType(source, R.id.month_choose_tv, "field 'mMonthChooseTv'", TextView.class);
    target.mMonthGroup = Utils.findRequiredViewAsType(source, R.id.month_group, "field 'mMonthGroup'", RadioGroup.class);
    target.mYearTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'mYearTv'", TextView.class);
    target.mHorizontalScroll = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_view, "field 'mHorizontalScroll'", HorizontalScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RecordListActivity target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadLayout = null;
    target.mAllKm = null;
    target.mMonthChooseTv = null;
    target.mMonthGroup = null;
    target.mYearTv = null;
    target.mHorizontalScroll = null;
    target.mRecyclerView = null;
    target.mRefresh = null;
  }
}
