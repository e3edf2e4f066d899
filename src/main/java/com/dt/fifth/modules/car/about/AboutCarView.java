/*
 * Contract for the about-car screen: it supplies action keys, takes results of BLE and control
 * version updates, and reports whether BLE is connected.
 */
package com.dt.fifth.modules.car.about;

import com.dt.fifth.base.common.BaseView;

public interface AboutCarView extends BaseView {
    String getActionKeyBleSoftVersion();
    String getActionKeyContrlVersion();
    void updateSuccess(String bleVersionName);
    void updateFail();
    void updateControlSuccess(String controlVersionName);
    void CMD_BLE_05_success(String softBleVersion, String versionControl);

    boolean isConnectBle();

}
