/*
 * Loads the ride-record screen's data for the logged-in user and reports results through
 * NewRecordView. The two list requests each fetch one month of tracks, one for exercise gear and
 * one for aided gear, and pass the list and its mileage total to the view. del removes one record
 * by id, and bike_record fetches a BikeRecordBean. The list requests and bike_record first resolve
 * the user id through isLogin, and every request is bound to the view's fragment lifecycle and
 * handled on the main thread. Among the Bluetooth callbacks, only onConnectSuccess does anything:
 * it repeats bike_record.
 */
package com.dt.fifth.modules.record;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.utils.DataUtils;
import com.dt.fifth.ble.BleAnalyseBean;
import com.dt.fifth.ble.BleApiClient;
import com.dt.fifth.ble.BleStateChangeListener;
import com.dt.fifth.ble.BleWriteNotifyListener;
import com.dt.fifth.modules.dialog.LoadingDialog;
import com.dt.fifth.modules.main.Global;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.bean.BikeRecordBean;
import com.dt.fifth.network.parameter.bean.BikeTrackNotBean;
import com.dt.fifth.network.parameter.bean.UserBean;
import com.dt.fifth.network.parameter.bean.UserData;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NewRecordPresenter extends BasePresenter<NewRecordView> implements BleWriteNotifyListener,
        BleStateChangeListener {
    private BleAnalyseBean bleAnalyseBean;

    @Inject
    public NewRecordPresenter() {

    }

    /******************* 运动档位 ***************************/
    @SuppressLint("CheckResult")
    public void bike_ride_list_exercise() {
        // An empty id means there is no usable login. The view then gets an empty list and a zero
        // total at once, not a failure, and no request is made.
        String id=isLogin();
        if(TextUtils.isEmpty(id)){
            get().ride_list_exercise_success(new ArrayList<>(),0d);
            return;
        }
        // Single-digit months are zero-padded, so month 3 becomes "03" and month 11 stays "11",
        // giving year, hyphen, two-digit month.
        String month = String.valueOf(get().getMonth());
        String date = get().getYear() + "-" + (month.length() == 1 ? "0" + month : month);

        // The final observeOn puts onNext and onAppErrorCode on the main thread. The lifecycle
        // binding ends the stream at the fragment's matching lifecycle event.
        mApi.getReq().bike_ride_list_exercise(id,date)
                .observeOn(Schedulers.io())
                .compose(get().getBaseFragment().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<BikeTrackNotBean>>() {
                    @Override
                    public void onNext(List<BikeTrackNotBean> value) {
                        // The unit comes from Global.isKm(), read when the response arrives, not
                        // from the view's isKm().
                        boolean isKm = Global.isKm();
                        double sumMileage = 0;
                        for (int i = 0; i < value.size(); i++) {
                            // Each track is converted and then rounded half-up to one decimal
                            // before summing, so 2.25 and 1.04 give 2.3 + 1.0. floatValue() is
                            // widened back to double, so the total can carry float error such as
                            // 3.2999999…. An empty list sums to 0.
                            double mileage = BigDecimal.valueOf(DataUtils.getMileage(value.get(i).getMileage(), isKm))
                                    .setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                            sumMileage += mileage;
                        }
                        get().ride_list_exercise_success(value, sumMileage);
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String errorMsg) {
                        get().ride_list_exercise_fail();
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void bike_ride_list_aided() {
        String id=isLogin();
        if(TextUtils.isEmpty(id)){
            get().ride_list_aided_success(new ArrayList<>(),0d);
            return;
        }
        String month = String.valueOf(get().getMonth());
        String date = get().getYear() + "-" + (month.length() == 1 ? "0" + month : month);

        mApi.getReq().bike_ride_list_aided(id,date)
                .observeOn(Schedulers.io())
                .compose(get().getBaseFragment().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<BikeTrackNotBean>>() {
                    @Override
                    public void onNext(List<BikeTrackNotBean> value) {
                        boolean isKm = Global.isKm();
                        double sumMileage = 0;
                        for (int i = 0; i < value.size(); i++) {
                            // Uses the same per-track half-up rounding and summing as the exercise
                            // list, here for aided-gear tracks.
                            double mileage = BigDecimal.valueOf(DataUtils.getMileage(value.get(i).getMileage(), isKm))
                                    .setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                            sumMileage += mileage;
                        }
                        get().ride_list_aided_success(value, sumMileage);
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String errorMsg) {
                        get().ride_list_aided_fail();
                    }
                });
    }

    /******************* 删除 ***************************/
    @SuppressLint("CheckResult")
    public void del(boolean isNoTrack, String id2) {
        // true selects del_bike_track_not and false selects del_bike_track_id. Both receive id2
        // unchanged.
        Flowable<String> observable;
        if (isNoTrack) {
            observable = mApi.getReq().del_bike_track_not(id2);
        } else {
            observable = mApi.getReq().del_bike_track_id(id2);
        }
        // Unlike the other requests, this subscriber is given a LoadingDialog built on the
        // fragment's activity.
        observable
                .observeOn(Schedulers.io())
                .compose(get().getBaseFragment().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseFragment().getActivity())) {
                    @Override
                    public void onNext(String value) {
                        get().del_success();
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String errorMsg) {

                    }
                });
    }

    /******************* 查询是否训练过 ***************************/
    @SuppressLint("CheckResult")
    public void bike_record() {
        // If not logged in, the view gets bike_record_fail and no request is made. The id serves
        // only as a login check, since bike_record() takes no arguments.
        String id = isLogin();
        if (TextUtils.isEmpty(id)) {
            get().bike_record_fail();
            return;
        }
        mApi.getReq().bike_record()
                .observeOn(Schedulers.io())
                .compose(get().getBaseFragment().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<BikeRecordBean>() {
                    @Override
                    public void onNext(BikeRecordBean value) {
                        // A null body returns without calling either bike_record or
                        // bike_record_fail, so the view hears nothing.
                        if (value == null) {
                            return;
                        }
                        get().bike_record(value);

                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String errorMsg) {
                        get().bike_record_fail();
                    }
                });
    }

    /**
     * Returns the current user's id, or "" in three cases: no UserBean is stored in Hawk under
     * ACTION_KEY_LOGIN_USER, its token is null or empty, or Global has no user data. Callers check
     * the result with TextUtils.isEmpty, which also treats a null id as logged out.
     */
    private String isLogin() {
        UserBean userBean = Hawk.get("ACTION_KEY_LOGIN_USER");
        UserData userData = Global.getUserData();
        if (userBean == null || TextUtils.isEmpty(userBean.token) || userData == null) {
            return "";
        }
        return userData.id;
    }


    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Detaches this presenter from both BleApiClient listener lists before the base teardown
        // runs.
        BleApiClient.getInstance().removeBleWriteNotifyListener(this);
        BleApiClient.getInstance().removeBleStateChangeListener(this);
        super.onDestroy(owner);
    }


    @Override
    public void onCharacteristicChanged(byte[] data) {

    }


    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {

    }

    @Override
    public void onWriteFailure(BleException exception, int i) {

    }

    @Override
    public void onStartConnect(boolean showLoading) {

    }

    @Override
    public void onConnectFail(boolean showLoading, BleDevice bleDevice) {

    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice) {
        // A new Bluetooth connection refreshes the record query, with the same login check and
        // lifecycle binding as a direct call.
        bike_record();
    }

    @Override
    public void onDisConnected(boolean showLoading, BleDevice bleDevice) {

    }
}
