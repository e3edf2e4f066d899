/*
 * Contract between the record screen and NewRecordPresenter. The presenter reads the fragment,
 * year and month from it, and reports list, delete and record results back through the success and
 * fail callbacks.
 */
package com.dt.fifth.modules.record;

import com.dt.fifth.base.common.BaseFragment;
import com.dt.fifth.base.common.BaseView;
import com.dt.fifth.network.parameter.bean.BikeRecordBean;
import com.dt.fifth.network.parameter.bean.BikeTrackNotBean;

import java.util.List;

public interface NewRecordView extends BaseView {
    /******** 基础参数 *********/
    BaseFragment<NewRecordView> getBaseFragment();

    int getYear();

    /**
     * Combined with getYear to build the month query. The presenter zero-pads single-digit values.
     */
    int getMonth();

    boolean isNoTrack();

    boolean isKm();
    //切换月历
    void request();
    /******** 运动档位 *********/
    void ride_list_exercise_success(List<BikeTrackNotBean> list, double sumMileage);

    void ride_list_exercise_fail();

    /******** 助力档位 *********/
    void ride_list_aided_success(List<BikeTrackNotBean> list, double sumMileage);

    void ride_list_aided_fail();

    /******** 删除 *********/
    void del_success();

    /******** 巡海记录 *********/
    void bike_record(BikeRecordBean bikeRecordBean);

    void bike_record_fail();

}
