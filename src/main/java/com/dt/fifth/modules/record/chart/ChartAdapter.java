/*
 * Grid adapter for the chart screen's detail cells. Each CarBleBean becomes one
 * item_chart_activity cell showing its name, hint and unit text.
 */
package com.dt.fifth.modules.record.chart;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dt.fifth.R;
import com.dt.fifth.modules.car.CarBleBean;

import java.util.ArrayList;
import java.util.List;

public class ChartAdapter extends BaseQuickAdapter<CarBleBean, BaseViewHolder> {
    public ChartAdapter(List<CarBleBean> list) {
        super(R.layout.item_chart_activity, list);
    }

    public ChartAdapter() {
        // Starts with an empty mutable list, which the activity later replaces through setList.
        this(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, CarBleBean item) {
        helper.setText(R.id.name, item.name);
        helper.setText(R.id.hint, item.hint);
        helper.setText(R.id.unit, item.unit);
    }
}
