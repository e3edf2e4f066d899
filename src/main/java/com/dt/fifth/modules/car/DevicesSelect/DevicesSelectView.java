/*
 * Contract the presenter relies on: it reaches the hosting fragment for lifecycle binding and
 * dialogs, and it delivers results through the two success callbacks. bike_user_list_success may
 * receive cached data after a network error instead of fresh data.
 */
package com.dt.fifth.modules.car.DevicesSelect;

import com.dt.fifth.base.common.BaseFragment;
import com.dt.fifth.base.common.BaseView;
import com.dt.fifth.network.parameter.bean.CarDeviceBean;
import com.dt.fifth.network.parameter.bean.UserData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public interface DevicesSelectView extends BaseView {
    BaseFragment<BaseView> getFragment();

    String modelId();
    String bikeId();

    SmartRefreshLayout getRefresh();

    void bike_user_list_success(List<CarDeviceBean> carDeviceBeanList);

    void user_success(UserData userData);
}
