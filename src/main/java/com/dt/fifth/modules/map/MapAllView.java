/*
 * Contract the map presenter calls on its activity: the bike id for uploads, the finish state,
 * live stat refreshes, and a hook that starts finishing.
 */
package com.dt.fifth.modules.map;

import com.dt.fifth.base.common.BaseView;
import com.dt.fifth.modules.car.CarBleBean;

import java.util.List;

public interface MapAllView extends BaseView {
    String getBikeId();

    boolean isFinish();

    void onAdapterData(List<CarBleBean> carBleBeans);

    void addFinish();

}
