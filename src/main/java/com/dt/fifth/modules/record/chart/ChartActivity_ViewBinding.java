/*
 * Binds ChartActivity's view fields by id and clears them again. The one-argument constructor uses
 * the activity window's decor view as the root. Each lookup finds a view by id and casts it to the
 * field's type, and fails if the layout lacks it. unbind nulls every field and can run only once.
 */
package com.dt.fifth.modules.record.chart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.fifth.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

public class ChartActivity_ViewBinding implements Unbinder {
  private ChartActivity target;

  public ChartActivity_ViewBinding(ChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChartActivity_ViewBinding(ChartActivity target, View source) {
    this.target = target;

    // The description string names the field in the error message when that id is missing or has
    // the wrong type.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", BarChart.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mMileage = Utils.findRequiredViewAsType(source, R.id.mileage, "field 'mMileage'", TextView.class);
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'mUnit'", TextView.class);
    target.mChar1Title = Utils.findRequiredViewAsType(source, R.id.char1_title, "field 'mChar1Title'", TextView.class);
    target.chart1 = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart1'", PieChart.class);
    target.chart2 = Utils.findRequiredViewAsType(source, R.id.chart2, "field 'chart2'", PieChart.class);
    target.chart2_layou = Utils.findRequiredViewAsType(source, R.id.chart2_layou, "field 'chart2_layou'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChartActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first one cleared target on the
    // next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.mRecyclerView = null;
    target.mMileage = null;
    target.mUnit = null;
    target.mChar1Title = null;
    target.chart1 = null;
    target.chart2 = null;
    target.chart2_layou = null;
  }
}
