/*
 * Binds recorded ride tracks (BikeTrackBean) into BaseQuickAdapter rows showing mileage, riding
 * time, start time, a track image and average speed. setList(list, isKm) stores the unit flag with
 * the data, and convert reads it for every row.
 */
package com.dt.fifth.modules.record.list;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dt.fifth.R;
import com.dt.fifth.base.common.utils.DataUtils;
import com.dt.fifth.network.parameter.bean.BikeTrackBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class HaveRecordAdapter extends BaseQuickAdapter<BikeTrackBean, BaseViewHolder> {
    private boolean isKm;

    /**
     * isKm is assigned before the library setList refreshes the rows, so they bind with the new
     * unit. It stays false until this overload is called.
     */
    public void setList(@Nullable Collection<? extends BikeTrackBean> list, boolean isKm) {
        this.isKm=isKm;
        this.setList(list);
    }

    public HaveRecordAdapter(List<BikeTrackBean> list) {
        super(R.layout.item_have_record_fragment,list);
    }
    public HaveRecordAdapter() {
        super(R.layout.item_have_record_fragment,new ArrayList());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BikeTrackBean item) {
        // In non-metric mode, mileage is cast to float and both it and the average go through
        // DataUtils.getMph; the unit strings switch on the same flag.
        helper.setText(R.id.mileage,getContext().getString(R.string.ble_unit_type_11, isKm?item.getMileage():DataUtils.getMph((float) item.getMileage())));
        helper.setText(R.id.unit,getContext().getString(isKm?R.string.ble_unit_type_o2:R.string.ble_unit_type_12));
        helper.setText(R.id.ridingTime, item.ridingTime);
        helper.setText(R.id.data, item.getStartTime());
        RoundedImageView imageView=(RoundedImageView) helper.getView(R.id.img);
        // Glide shows default_graph while pointImg loads.
        Glide.with(getContext())
                .load(item.pointImg)
                .placeholder(R.mipmap.default_graph)
                .into(imageView);
        helper.setText(R.id.average,getContext().getString(R.string.ble_unit_type_11, isKm?item.getAverage():DataUtils.getMph(item.getAverage())));
        helper.setText(R.id.average_unit, getContext().getString(isKm ? R.string.ble_unit_type_o4 : R.string.ble_unit_type_13));
    }
}
