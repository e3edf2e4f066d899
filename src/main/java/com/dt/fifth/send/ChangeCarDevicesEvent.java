/*
 * Message object with a public CarDeviceBean field, set after construction and null by default.
 */
package com.dt.fifth.send;

import com.dt.fifth.network.parameter.bean.CarDeviceBean;

public class ChangeCarDevicesEvent {
    public CarDeviceBean carDeviceBean;
}
