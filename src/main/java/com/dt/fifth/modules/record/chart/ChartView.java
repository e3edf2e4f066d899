/*
 * Callbacks a chart screen implements to receive ride data: two success variants carrying display
 * items, the mileage text and an index-page flag, plus a failure signal.
 */
package com.dt.fifth.modules.record.chart;

import com.dt.fifth.base.common.BaseView;
import com.dt.fifth.modules.car.CarBleBean;

import java.util.List;

public interface ChartView extends BaseView {

    void bike_track_not_detail_success(List<CarBleBean> infoData, String ride_mileage, boolean isIndexPage);

    void bike_ride_detail_aided_success(List<CarBleBean> infoData, String ride_mileage, boolean isIndexPage);

    void fail();

}
