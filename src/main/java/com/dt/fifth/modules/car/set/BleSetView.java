/*
 * Contract the Bluetooth settings screen offers its presenter. The presenter queries the bike's
 * MAC, id and connection state before acting. It reports parsed Bluetooth parameters, model
 * configuration and connection changes back through these callbacks.
 */
package com.dt.fifth.modules.car.set;

import com.dt.fifth.base.common.BaseView;
import com.dt.fifth.ble.BleAnalyseBean;
import com.dt.fifth.network.parameter.bean.ModelConfBean;

import java.util.List;

public interface BleSetView extends BaseView {
    /**
     * mac 地址
     */
    String bikeMac();

    /**
     * 车辆 ID
     */
    String bikeId();

    /**
     * 写入车端蓝牙参数
     */
    void set_car_ble(BleAnalyseBean.Ble31 ble31);

    /**
     * 读取蓝牙参数的回复
     */
    void reply_ble(BleAnalyseBean.Ble31 ble31);

    /**
     * 获得车型配置列表
     */
    void modelConfSuccess(List<ModelConfBean> modelConfList, boolean flag);

    void modelConfFails();


    /**
     * The presenter checks this before reading, writing or retrying. A false result makes those
     * calls return without sending anything.
     */
    boolean isConnect();

    /**
     * 连接成功
     */
    void onConnectSuccess();

    /**
     * 连接断开
     */
    void onDisConnected();


}
