/*
 * Adapter for a list of watches. Each row loads the watch image with Glide and attaches a click
 * handler to its select view. For a logged-in user, the handler opens the QR scan screen when the
 * bind type is 1 and the Bluetooth search screen otherwise. setOnClick throttles taps so a quick
 * double tap starts only one screen.
 */
package com.dt.fifth.modules.login.bind;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dt.fifth.R;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.modules.login.ble.BleSearchActivity;
import com.dt.fifth.modules.login.qr.QrCodeActivity;
import com.dt.fifth.modules.main.Global;
import com.dt.fifth.network.parameter.bean.WatchBean;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WatchChooseAdapter extends BaseQuickAdapter<WatchBean, BaseViewHolder> {

    public WatchChooseAdapter(List<WatchBean> data) {
        super(R.layout.item_watch_choose_activity, data);
    }

    public WatchChooseAdapter() {
        // Starts with an empty list so that data can be supplied later.
        this(new ArrayList<>());
    }


    @Override
    protected void convert(BaseViewHolder helper, WatchBean item) {
        // 获取视图
        ImageView imageView = helper.getView(R.id.watch_img_a);
        // The placeholder is shown until the image loads and stays if loading fails.
        Glide.with(getContext())
                .load(item.getImg())//这个参数可以是Uri，可以是本地获取的，可以是网络，可以是资源ID，还有一种字节流方式
                .placeholder(R.mipmap.default_graph)//占位图
                .into(imageView);
        // A new click subscription is made every time a row is bound, including when a recycled
        // view is bound to a different item.
        setOnClick(helper.getView(R.id.watch_img_select), view -> {
            // When no user is logged in, the tap does nothing and gives no feedback.
            if (Global.isLogin()) {
                // bind type 1: bind by scanning a QR code, otherwise by Bluetooth search
                if (item.getBindType() == 1) {
                    ActivityUtils.startActivity(QrCodeActivity.class);
                } else {
                    ActivityUtils.startActivity(BleSearchActivity.class);
                }
            }
        });
    }

    /**
     * throttleFirst lets only the first click in each 500 ms window through. For example, taps at
     * 0, 200 and 600 ms trigger the action at 0 and 600 ms only.
     */
    protected void setOnClick(View view, Consumer<Object> onNext) {
        RxView.clicks(view)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext);
    }
}
