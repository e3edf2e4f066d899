/*
 * Renders each vehicle in the device grid as an item_devices cell, showing its name, a status
 * label and a top image loaded through Glide. The status label reads the "using" text in the
 * highlight colour when isUse is true, and the "already bound" text in grey otherwise. The
 * fragment refills the data with replaceDeviceData and then reads it back through getData.
 */
package com.dt.fifth.modules.car.DevicesSelect;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dt.fifth.R;
import com.dt.fifth.network.parameter.bean.CarDeviceBean;

import java.util.ArrayList;
import java.util.List;

public class DevicesAdapter extends BaseQuickAdapter<CarDeviceBean, BaseViewHolder> {

    /**
     * Starts with a mutable empty ArrayList because replaceDeviceData later clears and refills
     * this same list.
     */
    public DevicesAdapter() {
        this(new ArrayList<>());
    }

    private DevicesSelectPresenter presenter;
    private List<CarDeviceBean> carDeviceBeanList;

    public DevicesAdapter(List<CarDeviceBean>data) {
        super(R.layout.item_devices, data);
        carDeviceBeanList=data;
    }

    public void setPresenter(DevicesSelectPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Refills the list given to the constructor in place rather than swapping in a new one; a null
     * argument leaves the grid empty.
     */
    public void replaceDeviceData(List<CarDeviceBean>list){
        carDeviceBeanList.clear();
        if (list!=null){
            carDeviceBeanList.addAll(list);
        }
        notifyDataSetChanged();

    }

    @Override
    protected void convert(BaseViewHolder helper, CarDeviceBean item) {
        ConstraintLayout deviceLayout=helper.getView(R.id.device_layout);
        ImageView addDeviceImg=helper.getView(R.id.add_device_img);
        String deviceName=item.carName;
        if (!TextUtils.isEmpty(deviceName)){
        }


        TextView isBindTv=helper.getView(R.id.is_bind);

        // Recycled cells are reset every time so that no cell keeps the add-device look; every
        // data item shows as a device.
        deviceLayout.setVisibility(View.VISIBLE);
        addDeviceImg.setVisibility(View.GONE);

        helper.setText(R.id.device_name, deviceName);
        // Only the vehicle that jumpCar or bike_user_list_success marked as in use gets the
        // highlight colour.
        if (item.isUse) {
            isBindTv.setTextColor(getContext().getResources().getColor(R.color.main_color_FD523F));
            isBindTv.setText(getContext().getString(R.string.using));
        } else {
            isBindTv.setTextColor(getContext().getResources().getColor(R.color.main_color_555555));
            isBindTv.setText(getContext().getString(R.string.already_bound));
        }
        ImageView deviceImg = helper.getView(R.id.device_img);
        // The car drawable shows until topImg loads, or stays if it never loads.
        Glide.with(getContext()).load(item.topImg).placeholder(R.drawable.che_image).into(deviceImg);
    }
}
