/*
 * Binds BikeTrackNotBean rows in a BaseQuickAdapter, showing riding time, date, mileage and
 * average speed. setList(list, isKm) stores the unit flag before the library refreshes the rows,
 * and convert reads it for every row.
 */
package com.dt.fifth.modules.record.list;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dt.fifth.R;
import com.dt.fifth.base.common.utils.DataUtils;
import com.dt.fifth.network.parameter.bean.BikeTrackNotBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NoRecordAdapter extends BaseQuickAdapter<BikeTrackNotBean, BaseViewHolder> {
    private boolean isKm;

    public NoRecordAdapter(List<BikeTrackNotBean> list) {
        super(R.layout.item_no_record_fragment, list);
    }

    public void setList(@Nullable Collection<? extends BikeTrackNotBean> list, boolean isKm) {
        // isKm stays false, which selects the non-metric path, until this overload is called.
        this.isKm = isKm;
        this.setList(list);
    }

    public NoRecordAdapter() {
        super(R.layout.item_no_record_fragment, new ArrayList());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BikeTrackNotBean item) {
        TextView time = (TextView) helper.findView(R.id.ridingTime);
        ImageView time_icon = (ImageView) helper.findView(R.id.right_dir_img);
        // The riding time text and its arrow icon are hidden when ridingTime is null, empty or
        // "0". Both branches set visibility because holders are recycled and would otherwise keep
        // the previous row's state.
        if (TextUtils.isEmpty(item.ridingTime) || item.ridingTime.equals("0")) {
            time.setVisibility(View.GONE);
            time_icon.setVisibility(View.GONE);
        } else {
            time.setVisibility(View.VISIBLE);
            time_icon.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.ridingTime, item.getRidingTime());
        helper.setText(R.id.data, item.getDate());
        // Mileage conversion is left to DataUtils.getMileage, which gets the flag, while the
        // average speed is converted here with getMph when not in metric mode.
        helper.setText(R.id.mileage, getContext().getString(R.string.ble_unit_type_11, DataUtils.getMileage(item.getMileage(), isKm)));
        helper.setText(R.id.unit, getContext().getString(isKm ? R.string.ble_unit_type_o2 : R.string.ble_unit_type_12));
        helper.setText(R.id.average, getContext().getString(R.string.ble_unit_type_11, isKm ? item.getAverage() : DataUtils.getMph(item.getAverage())));
        helper.setText(R.id.average_unit, getContext().getString(isKm ? R.string.ble_unit_type_o4 : R.string.ble_unit_type_13));
    }
}
