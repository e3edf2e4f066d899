/*
 * Contract the presenter calls back into: the screen supplies its activity and bike id and
 * receives Bluetooth connection changes.
 */
package com.dt.fifth.modules.map.navi.gaode;

import android.app.Activity;

import com.dt.fifth.base.common.BaseView;

public interface RideRouteCalculateView extends BaseView {
    /**
     * 返回的当前界面内容
     */
    Activity getContext();

    /**
     * 蓝牙连接状态
     *
     * @param connect 是否已连接
     */
    void onBleDisConnected(boolean connect);

    /**
     * 获取车id
     */
    String getBikeId();
}
