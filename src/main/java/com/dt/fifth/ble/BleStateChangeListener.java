package com.dt.fifth.ble;

import com.clj.fastble.data.BleDevice;

public interface BleStateChangeListener {
    /**
     *  开始连接
     * @param isShowDialog 是否为主动连接
     */
    void onStartConnect(boolean isShowDialog);

    /**
     *
     * @param isConnect 是否为主动连接
     * @param bleDevice
     */
    void onConnectFail(boolean isConnect, BleDevice bleDevice);

    /**
     * @param bleDevice 蓝牙设备
     */
    void onConnectSuccess(BleDevice bleDevice);


    /**
     * 连接断开
     *
     * @param isActiveDisConnected 是否为主动断开
     * @param bleDevice            蓝牙设备
     */
    void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice);
}
