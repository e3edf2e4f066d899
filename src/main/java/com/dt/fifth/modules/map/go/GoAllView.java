/*
 * Contract the ride presenter calls on its screen to read bike and ride state and to push
 * altitude, elapsed time, mileage, speed and connection changes.
 */
package com.dt.fifth.modules.map.go;

import com.dt.fifth.base.common.BaseView;

public interface GoAllView extends BaseView {
    String getBikeId();

    boolean isConnect();

    boolean isStop();
    void  setAltitude(double  altitude);

    void setData(int startTime, float mileage, float realTimeSpeed);

    void onBleDisConnected(boolean isConnect);
}
