/*
 * Message object wrapping a CarDeviceBean, which its only constructor takes from the caller.
 */
package com.dt.fifth.send;

import com.dt.fifth.network.parameter.bean.CarDeviceBean;

public class CarDeviceEven {
    public CarDeviceBean carDeviceBean;

    public CarDeviceEven(CarDeviceBean carDeviceBean) {
        this.carDeviceBean = carDeviceBean;
    }
}
