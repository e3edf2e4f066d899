/*
 * Shows each scan match as a row with its model name and address, plus a button whose label and
 * action depend on whether that address is already stored as a bound device. Bound devices are
 * read once from local storage when the no-argument constructor runs. Tapping a bound row calls
 * listener.jumpCar; tapping an unbound row opens NicknameActivity with a bind request built from
 * the row.
 */
package com.dt.fifth.modules.login.ble;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dt.fifth.R;
import com.dt.fifth.base.common.greendao.DaoUtilsStore;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.modules.login.nickname.NicknameActivity;
import com.dt.fifth.network.parameter.bean.CarDeviceBean;
import com.dt.fifth.network.parameter.req.BikeBroadBindBody;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BleSearchAdapter extends BaseQuickAdapter<BleSearchBean, BaseViewHolder> {


    public BleSearchListener listener;

    /**
     * Loaded once and never refreshed, so a device bound after this adapter was built still shows
     * as unbound. It stays null with the list constructor, which makes every row unbound.
     */
    private List<CarDeviceBean> carDeviceBeans;

    public BleSearchAdapter(List<BleSearchBean> list) {
        super(R.layout.item_ble_search_activity, list);
    }

    public BleSearchAdapter() {
        this(new ArrayList<>());

        loadBindCar();

    }

    private void loadBindCar(){
        if(carDeviceBeans==null){
            carDeviceBeans= DaoUtilsStore.getInstance().getCarDeviceBeanUtils().queryAll();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, BleSearchBean item) {
        helper.setText(R.id.name, item.modelName+" - "+item.address);

        // The click handler below captures this lookup result, so the tap action always matches
        // the label shown for the row.
        CarDeviceBean isCarDeviceBean=isBind(item.address);

        if(isCarDeviceBean!=null){
            helper.setText(R.id.binding,getContext().getString(R.string.already_bound));
        }
        else{
            helper.setText(R.id.binding,getContext().getString(R.string.binding));
        }




        setOnClick(helper.getView(R.id.binding), o -> {

            if(isCarDeviceBean!=null){
                if(listener!=null){
                    listener.jumpCar(isCarDeviceBean);
                }
            }
            else{
                // Builds the bind request from the row's address, type and code; the bundle key
                // "type" is set to 2 for NicknameActivity.
                BikeBroadBindBody bikeBroadBindBody=new BikeBroadBindBody(item.address,item.type,"",item.code);

                Bundle bundle=new Bundle();
                bundle.putInt("type",2);
                bundle.putParcelable("body",bikeBroadBindBody);
                ActivityUtils.startActivity(bundle,NicknameActivity.class);

            }

        });


    }

    /**
     * 列表的 item是否绑定过这个mac，
     * @param address
     * @return
     */
    private CarDeviceBean isBind(String address){
        if(carDeviceBeans!=null&&!carDeviceBeans.isEmpty()){
            for (CarDeviceBean carDeviceBean:carDeviceBeans){
                // TextUtils.equals treats two nulls as equal, so a row with a null address matches
                // a stored device with a null bluetooth value; the first match wins.
                if(TextUtils.equals(carDeviceBean.bluetooth,address)){
                  return   carDeviceBean;
                }
            }
        }
       return null;
    }


    protected void setOnClick(View view, Consumer<Object> consumer) {
        // throttleFirst passes the first tap and drops any others within 500 ms, so taps at 0, 200
        // and 600 ms trigger two actions.
        RxView.clicks(view).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer);
    }


    public interface BleSearchListener{
        public void jumpCar(CarDeviceBean carDeviceBean);
    }


}
