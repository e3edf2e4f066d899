/*
 * View contract for the main screen: a BaseView that can also receive a CarDeviceBean.
 */
package com.dt.fifth.modules.main;

import com.dt.fifth.base.common.BaseView;
import com.dt.fifth.network.parameter.bean.CarDeviceBean;

public interface MainView extends BaseView {
    void setCarDeviceBean(CarDeviceBean carDeviceBean);
}
