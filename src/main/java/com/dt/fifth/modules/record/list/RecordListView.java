/*
 * Contract between the activity and its presenter: the presenter reads the year and the 1–12
 * month, reports load and delete results, and can trigger a reload through request().
 */
package com.dt.fifth.modules.record.list;

import com.dt.fifth.base.common.BaseView;
import com.dt.fifth.network.parameter.bean.BikeTrackBean;
import com.dt.fifth.network.parameter.bean.BikeTrackNotBean;

import java.util.List;

public interface RecordListView extends BaseView {
    int getYear();

    int getMonth();

    void del_success();


    void bike_track_not_success(List<BikeTrackNotBean> notList, double totalMileage);

    void bike_track_not_fail();

    void bike_track_success(List<BikeTrackBean> notList, double totalMileage);

    void bike_track_fail();

    void request();
}
