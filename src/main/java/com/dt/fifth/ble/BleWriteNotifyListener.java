package com.dt.fifth.ble;

import com.clj.fastble.exception.BleException;

public interface BleWriteNotifyListener {
    /**
     * 接收到蓝牙信息 回调
     *
     * @param data
     */
    void onCharacteristicChanged(byte[] data);

    /**
     * 写入蓝牙数据回调
     *
     * @param current
     * @param total
     * @param justWrite
     */
    void onWriteSuccess(int current, int total, byte[] justWrite);

    /**
     * 写入蓝牙信息发生错误
     *
     * @param exception 错误信息
     * @param cmd       命令字，无法获取时为 -1
     */
    void onWriteFailure(BleException exception, int cmd);
}
