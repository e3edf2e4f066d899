/*
 * Shows each CarDeviceBean as a banner page with its picture, its battery percentage and a lock
 * toggle. updateData replaces the whole list. notifyBattery patches one item's battery and lock
 * state and rebinds it. Tapping the lock sends a command through the presenter given to
 * setPresenter.
 */
package com.dt.fifth.modules.car;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dt.fifth.R;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.widget.BatteryView;
import com.dt.fifth.network.parameter.bean.CarDeviceBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageCarAdapter extends BannerAdapter<CarDeviceBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Null until setPresenter is called; lock taps before then do nothing.
     */
    private BasePresenter presenter;

    public ImageCarAdapter(List<CarDeviceBean> datas, Context context) {
        super(datas);
        this.mContext = context;
    }

    public void setPresenter(BasePresenter presenter) {
        this.presenter = presenter;
    }

    public List<CarDeviceBean> getData() {
        return mDatas;
    }

    /**
     * Clears and refills the adapter's own list instead of replacing it, and a null argument
     * simply empties the banner.
     */
    public void updateData(List<CarDeviceBean> datas) {
        mDatas.clear();
        if (datas != null)
            mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_img_fragment, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindView(BaseViewHolder holder, CarDeviceBean data, int position, int size) {
        ImageView thumb = holder.getView(R.id.car_img);
        Glide.with(mContext)
                .load(data.topImg)
                .placeholder(R.drawable.che_image)
                .into(thumb);

        // An empty batteryNum shows as 0%; otherwise the text must be a whole number, e.g. "85"
        // shows 85% and sets the BatteryView to 85.
        int battery = TextUtils.isEmpty(data.batteryNum) ? 0 : Integer.parseInt(data.batteryNum);
        holder.setText(R.id.battery, battery + "%");
        holder.<BatteryView>getView(R.id.batteryImg).setBattery(battery);

        AppCompatCheckedTextView carLock = holder.getView(R.id.carLock);
        // A getLockStatus() of 0 hides the lock, and a lockCarStatus of 1 shows it as checked.
        carLock.setVisibility(data.getLockStatus() == 0 ? View.GONE : View.VISIBLE);
        carLock.setChecked(data.lockCarStatus == 1);
        carLock.setOnClickListener(v -> {
            if (presenter != null) {
                // Sends the opposite of the shown state: checked sends 0, unchecked sends 1. The
                // checkmark is not flipped here; it changes only when the item is rebound, as
                // notifyBattery does.
                presenter.send_CMD_BLE_32_6(carLock.isChecked() ? 0 : 1);
            }
        });
    }

    public void notifyBattery(int position, int battery, int lockCarStatus) {
        CarDeviceBean data = getData(position);
        data.batteryNum = String.valueOf(battery);
        data.lockCarStatus = lockCarStatus;
        notifyItemChanged(position);
    }

}
