/*
 * Declares what the car screen's presenter can call on its view: result callbacks for bike lists,
 * user data, authentication, Bluetooth connection state and replies, errors and navigation. It
 * also declares getters that hand the presenter the current bike's id, model, MAC address and
 * Bluetooth UUIDs.
 */
package com.dt.fifth.modules.car;

import com.dt.fifth.base.common.BaseView;
import com.dt.fifth.ble.BleAnalyseBean;
import com.dt.fifth.network.parameter.bean.BikeCodeBean;
import com.dt.fifth.network.parameter.bean.CarDeviceBean;
import com.dt.fifth.network.parameter.bean.UserData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public interface CarView extends BaseView {

    void bike_user_list_success(List<CarDeviceBean> result);

    void authenticationResult(int code);

    void user_success(UserData result);

    void ble_status(boolean connect);

    void reply_ble(BleAnalyseBean bleAnalyseBean);

    void show_error_layout(BikeCodeBean bikeCodeBean);

    String bikeId();

    String modelId();

    String bikeMac();

    boolean isConnect();

    SmartRefreshLayout getRefresh();

    CarDeviceBean.BleUUID getBleUUID();

    void connectTimeOut();

    void set_car_ble(List<CarBleBean> data, BleAnalyseBean.Ble31 ble31);

    void navQuery(boolean hasNav);
}
