/*
 * Defines what the M2 car screen offers the presenter bound to it through
 * BasePresenter<M2CarView>. It has callbacks that push Bluetooth readings, server results,
 * timeouts and failures into the view. It also has queries that return the current bike id, MAC,
 * model, Bluetooth UUID, refresh layout and connection state held by the view.
 */
package com.dt.fifth.modules.car.m2car;

import com.dt.fifth.base.common.BaseView;
import com.dt.fifth.ble.BleAnalyseBean;
import com.dt.fifth.ble.M2BleAnalyseBean;
import com.dt.fifth.network.parameter.bean.BikeCodeBean;
import com.dt.fifth.network.parameter.bean.CarDeviceBean;
import com.dt.fifth.network.parameter.bean.UserData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public interface M2CarView extends BaseView {
    void show_error_layout(BikeCodeBean data);

    void ble_status(boolean status);

    void reply_ble(BleAnalyseBean bean);

    SmartRefreshLayout getRefresh();

    void getReal(M2BleAnalyseBean.Real bean);

    void getBackups(M2BleAnalyseBean.Backups bean);

    /**
     * Takes a raw status byte together with an int address, rather than a parsed bean like the
     * other reading callbacks.
     */
    void setSuccess(byte status, int addr);

    void upRecordFail();

    boolean isConnect();

    String bikeId();

    String bikeMac();

    String modelId();

    void user_success(UserData data);

    void bike_user_list_success(List<CarDeviceBean> data);

    CarDeviceBean.BleUUID getBleUUID();

    void connectTimeOut();
}
