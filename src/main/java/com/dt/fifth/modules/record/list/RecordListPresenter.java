/*
 * Loads one month of a user's ride records from the remote API, totals their mileage and reports
 * the result to the view; it also deletes records and reloads when BLE events arrive.
 * bike_track_not and bike_track build a "yyyy-MM" string from the view's year and month and call
 * the API only when isLogin yields a user id. Responses are delivered on the main thread and bound
 * to the activity's lifecycle. onNext sums the rounded mileage and calls the success callback,
 * while an error code calls the fail callback. Several BLE callbacks call the view's request(),
 * and onDestroy removes this presenter from BleApiClient's write-notify and state listener lists.
 */
package com.dt.fifth.modules.record.list;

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
import com.dt.fifth.network.parameter.bean.BikeTrackBean;
import com.dt.fifth.network.parameter.bean.BikeTrackNotBean;
import com.dt.fifth.network.parameter.bean.UserBean;
import com.dt.fifth.network.parameter.bean.UserData;
import com.orhanobut.hawk.Hawk;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RecordListPresenter extends BasePresenter<RecordListView>
        implements BleWriteNotifyListener, BleStateChangeListener {

    @Inject
    public RecordListPresenter() {
    }

    public void bike_track_not() {//records without trail
        String id = isLogin();
        // Without a logged-in user no request is sent; the view gets an empty list and a zero
        // total, which shows the empty layout.
        if (!TextUtils.isEmpty(id)) {
            String monthText = String.valueOf(get().getMonth());
            // Pads single-digit months, so year 2021 with month 3 gives "2021-03" and with month
            // 11 gives "2021-11".
            String yearMonth = get().getYear() + "-" + (monthText.length() == 1 ? "0" + monthText : monthText);
            mApi.getReq().bike_track_not(id, yearMonth)
                    .observeOn(Schedulers.io())
                    .compose(get().getBaseActivity().bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AppRemoteSubscriber<List<BikeTrackNotBean>>() {
                        @Override
                        public void onNext(List<BikeTrackNotBean> trackBeans) {
                            boolean isKm = Global.isKm();
                            double totalMileage = 0;
                            for (int i = 0; i < trackBeans.size(); i++) {
                                // Each record is converted for the current unit and rounded
                                // half-up to one decimal before it is added, so the total matches
                                // the per-row values; for example, 1.25 and 2.34 become 1.3 + 2.3
                                // = 3.6 (summed via float).
                                double offset = DataUtils.getMileage(trackBeans.get(i).getMileage(), isKm);
                                BigDecimal data = BigDecimal.valueOf(offset);
                                totalMileage += data.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                            }

                            get().bike_track_not_success(trackBeans, totalMileage);
                        }

                        @Override
                        protected void onAppErrorCode(int code, String msg) {
                            get().bike_track_not_fail();
                        }
                    });
        } else {
            get().bike_track_not_success(new ArrayList<>(), 0);
        }
    }

    public void bike_track() {//records with trail
        String id = isLogin();
        if (!TextUtils.isEmpty(id)) {
            String monthText = String.valueOf(get().getMonth());
            String yearMonth = get().getYear() + "-" + (monthText.length() == 1 ? "0" + monthText : monthText);
            mApi.getReq().bike_track(id, yearMonth)
                    .observeOn(Schedulers.io())
                    .compose(get().getBaseActivity().bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AppRemoteSubscriber<List<BikeTrackBean>>() {
                        @Override
                        public void onNext(List<BikeTrackBean> trackBeans) {
                            double totalMileage = 0;
                            boolean isKm = Global.isKm();
                            for (int i = 0; i < trackBeans.size(); i++) {
                                // Trail mileage is used as-is in km mode and otherwise passed
                                // through DataUtils.getMph; the same one-decimal rounding then
                                // applies.
                                BigDecimal data = BigDecimal.valueOf(isKm ? trackBeans.get(i).getMileage() : DataUtils.getMph((float) trackBeans.get(i).getMileage()));
                                totalMileage += data.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                            }
                            get().bike_track_success(trackBeans, totalMileage);
                        }

                        @Override
                        protected void onAppErrorCode(int code, String msg) {
                            get().bike_track_fail();
                        }
                    });
        } else {
            get().bike_track_success(new ArrayList<>(), 0);
        }
    }


    /**
     * isNo picks the no-trail endpoint (keyed by the row's date) or the trail endpoint (keyed by
     * id). A LoadingDialog is handed to the subscriber, success calls del_success, and an error
     * code produces no view callback.
     */
    public void del(boolean isNo, String tackId) {
        (isNo ? mApi.getReq().del_bike_track_not(tackId) : mApi.getReq().del_bike_track_id(tackId))
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {

                    @Override
                    public void onNext(String result) {
                        get().del_success();
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                    }
                });
    }

    /**
     * Returns the logged-in user's id only when a stored login user with a non-empty token and
     * Global user data both exist; otherwise it returns "", which callers treat as logged out.
     */
    private String isLogin() {
        UserBean mUserBean = Hawk.get("ACTION_KEY_LOGIN_USER");
        UserData userData = Global.getUserData();
        if (mUserBean != null && !TextUtils.isEmpty(mUserBean.token) && userData != null) {
            return userData.id;
        }
        return "";
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        BleApiClient.getInstance().removeBleWriteNotifyListener(this);
        BleApiClient.getInstance().removeBleStateChangeListener(this);
        super.onDestroy(owner);
    }

    /**
     * Created on the first notification and reused for later frames.
     */
    private BleAnalyseBean bleAnalyseBean;

    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {

    }

    @Override
    public void onWriteFailure(BleException exception, int writeState) {

    }

    @Override
    public void onCharacteristicChanged(byte[] data) {
        if (bleAnalyseBean == null) {
            bleAnalyseBean = new BleAnalyseBean();
        }
        // Frames that resolvingBleData rejects are ignored.
        boolean b = bleAnalyseBean.resolvingBleData(data, bleAnalyseBean);
        if (!b) {
            return;
        }
        // Only frames carrying these command bytes reload the list.
        if (data[1] == 0x33 && data[3] == 0x04) {
            get().request();
        } else if (data[1] == (byte) 0x38) {
            get().request();
        }
    }

    /**
     * A connection attempt reloads the list, as does a successful connection below.
     */
    @Override
    public void onStartConnect(boolean isReconnect) {
        get().request();
    }

    @Override
    public void onConnectFail(boolean isReconnect, BleDevice bleDevice) {

    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice) {
        get().request();
    }

    @Override
    public void onDisConnected(boolean isReconnect, BleDevice bleDevice) {

    }
}
