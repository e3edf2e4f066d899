/*
 * Fetches one ride track's details from the server and turns them into display rows.
 * bike_track_detail runs the request, ties it to the view's activity lifecycle and hands the
 * result to HaveTrailView.bike_track_detail_success on the main thread. getBikeTrackDetails builds
 * nine CarBleBean rows of value text, unit text and label. It switches between raw and converted
 * values on Global.isKm(), and getNum and getUnit pair each altitude value with its unit.
 */
package com.dt.fifth.modules.record.details;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.utils.DataUtils;
import com.dt.fifth.modules.car.CarBleBean;
import com.dt.fifth.modules.dialog.LoadingDialog;
import com.dt.fifth.modules.main.Global;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.bean.BikeTrackDetails;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HaveTrailPresenter extends BasePresenter<HaveTrailView> {

    @Inject
    public HaveTrailPresenter() {
    }

    /**
     * 轨迹查询详情数据
     */
    public void bike_track_detail(String track_id) {
        // Needs an attached view: get().getBaseActivity() is used here for the lifecycle binding
        // and the LoadingDialog without the null check that onNext makes. The second observeOn
        // puts onNext on the main thread.
        mApi.getReq().bike_track_detail(track_id)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<BikeTrackDetails>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(BikeTrackDetails s) {
                        // The view may be detached by the time the response arrives, and in that
                        // case the result is dropped.
                        if (HaveTrailPresenter.this.get() != null) {
                            HaveTrailPresenter.this.get().bike_track_detail_success(s);
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int statusCode, String message) {
                    }
                });
    }

    public List<CarBleBean> getBikeTrackDetails(BikeTrackDetails bikeTrackDetails) {
        boolean isKm = Global.isKm();
        List<CarBleBean> list = new ArrayList<>();
        // Each row is value, unit, label. The value goes through the ble_unit_type_11 format with
        // the raw number in metric mode, or with DataUtils.getMph of it otherwise.
        CarBleBean carBleBean = new CarBleBean(get().getBaseActivity().getString(R.string.ble_unit_type_11, isKm ? bikeTrackDetails.getMaxSpeed() : DataUtils.getMph(bikeTrackDetails.getMaxSpeed())),
                get().getBaseActivity().getString(isKm ? R.string.ble_unit_type_o4 : R.string.ble_unit_type_13),//km/h,
                get().getBaseActivity().getString(R.string.ble_num_type_o4));//最高车速
        CarBleBean carMoreBean = new CarBleBean(get().getBaseActivity().getString(R.string.ble_unit_type_11, isKm ? bikeTrackDetails.getAvgSpeed() : DataUtils.getMph(bikeTrackDetails.getAvgSpeed())),
                get().getBaseActivity().getString(!isKm ? R.string.ble_unit_type_13 : R.string.ble_unit_type_o4),//km/h,
                get().getBaseActivity().getString(R.string.ble_num_type_o5));//平均车速
        CarBleBean distance = new CarBleBean(get().getBaseActivity().getString(R.string.ble_unit_type_11, isKm ? bikeTrackDetails.getMileage() : DataUtils.getMph((float) bikeTrackDetails.getMileage())),
                get().getBaseActivity().getString(isKm ? R.string.ble_unit_type_o2 : R.string.ble_unit_type_12),//km,
                get().getBaseActivity().getString(R.string.ble_num_type_o9));//行驶里程
        // Carbon, riding time, calorie and tree values are used as given, with no unit conversion;
        // riding time gets an empty unit.
        CarBleBean top = new CarBleBean(bikeTrackDetails.carbonEmission, get().getBaseActivity().getString(R.string.ble_unit_type_o5),
                get().getBaseActivity().getString(R.string.ble_num_type_11));//减碳
        CarBleBean totalTime = new CarBleBean(bikeTrackDetails.ridingTime, "", get().getBaseActivity().getString(R.string.ble_num_type_10));//骑行时间
        CarBleBean top_lower = new CarBleBean(bikeTrackDetails.calorie, get().getBaseActivity().getString(R.string.ble_unit_type_o3),
                get().getBaseActivity().getString(R.string.ble_num_type_12));//卡路里
        CarBleBean altitude = new CarBleBean(get().getBaseActivity().getString(R.string.ble_unit_type_11, getNum(isKm, bikeTrackDetails.getAltitudeHeight())), getUnit(isKm, bikeTrackDetails.getAltitudeHeight()),
                get().getBaseActivity().getString(R.string.ble_num_type_13));//相对海拔
        CarBleBean speed = new CarBleBean(get().getBaseActivity().getString(R.string.ble_unit_type_11, getNum(isKm, bikeTrackDetails.getAltitudeUp())), getUnit(isKm, bikeTrackDetails.getAltitudeUp()),
                get().getBaseActivity().getString(R.string.ble_num_type_14));//累计上升高度
        CarBleBean lower = new CarBleBean(bikeTrackDetails.economyTree, get().getBaseActivity().getString(R.string.ble_unit_type_o7),
                get().getBaseActivity().getString(R.string.ble_num_type_15));//经济林木

        // Callers get this add order, not the construction order.
        list.add(distance);
        list.add(carMoreBean);
        list.add(top_lower);
        list.add(carBleBean);
        list.add(top);
        list.add(altitude);
        list.add(speed);
        list.add(totalTime);
        list.add(lower);
        return list;
    }

    /**
     * Metric values below 1000 pass through and values of 1000 or more are divided by 1000, so 850
     * stays 850 and 1500 becomes 1.5. Negative altitudes stay unscaled. Non-metric values go
     * through DataUtils.getElevation with no threshold.
     */
    private double getNum(boolean isKm, double num) {
        if (isKm) {
            if (num < 1000) {
                return num;
            } else {
                return (num / 1000);
            }
        } else {
            return DataUtils.getElevation(num);
        }
    }

    /**
     * Must test the same threshold as getNum. Metric under 1000 gives ble_unit_type_10, metric of
     * 1000 or more gives ble_unit_type_o2, and non-metric gives ble_unit_type_17.
     */
    private String getUnit(boolean isKm, double num) {
        if (isKm) {
            if (num < 1000) {
                return get().getBaseActivity().getString(R.string.ble_unit_type_10);
            } else {
                return get().getBaseActivity().getString(R.string.ble_unit_type_o2);
            }
        } else {
            return get().getBaseActivity().getString(R.string.ble_unit_type_17);
        }
    }
}
