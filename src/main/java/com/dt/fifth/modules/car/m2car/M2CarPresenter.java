/*
 * Runs one scooter screen's Bluetooth link and its server calls, reporting results to an
 * M2CarView. init registers the presenter with the BleApiClient singleton for connection and
 * write/notify callbacks, and onDestroy disposes both timers and unregisters. A 4-second timer
 * retries connectToMac against the view's bikeMac until connected or timed out, and a 1-second
 * timer stamps a liveness time once connected. Commands go out as framed byte arrays, and
 * notifications are parsed into a shared M2BleAnalyseBean whose results go to the view. Network
 * methods post through mApi and deliver on the main thread, caching the bike list in greenDAO and
 * user and real-time data in Hawk.
 */
package com.dt.fifth.modules.car.m2car;

import android.bluetooth.BluetoothAdapter;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.dt.fifth.R;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.greendao.CommonDaoUtils;
import com.dt.fifth.base.common.greendao.DaoUtilsStore;
import com.dt.fifth.base.common.utils.DataUtils;
import com.dt.fifth.base.common.utils.LocalFileUtils;
import com.dt.fifth.base.common.utils.LogUtils;
import com.dt.fifth.base.common.utils.RxBus;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.ble.BleApiClient;
import com.dt.fifth.ble.BleStateChangeListener;
import com.dt.fifth.ble.BleWriteNotifyListener;
import com.dt.fifth.ble.CmdUtils;
import com.dt.fifth.ble.M2BleAnalyseBean;
import com.dt.fifth.ble.SendDataUtils;
import com.dt.fifth.modules.car.CarBleBean;
import com.dt.fifth.modules.dialog.LoadingDialog;
import com.dt.fifth.modules.main.Global;
import com.dt.fifth.network.AppApiManager;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.bean.BikeCodeBean;
import com.dt.fifth.network.parameter.bean.CarDeviceBean;
import com.dt.fifth.network.parameter.bean.MsgHotBean;
import com.dt.fifth.network.parameter.bean.ScooterRecordBean;
import com.dt.fifth.network.parameter.bean.UserData;
import com.dt.fifth.network.parameter.req.BikeExceptionBody;
import com.dt.fifth.network.parameter.req.BikeRealTimeBody;
import com.dt.fifth.network.parameter.req.TBikeSecretBody;
import com.dt.fifth.send.MsgHotEvent;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Timer ticks are observed on the main thread and BLE callbacks arrive through BleApiClient, and
 * all of them read and write the fields below; connectToMac is synchronized to guard its in-flight
 * check.
 */
public class M2CarPresenter extends BasePresenter<M2CarView> implements BleStateChangeListener, BleWriteNotifyListener {

    private static final String TAG = "BLE_CAR";
    @Inject
    LocalFileUtils localFileUtils;
    @Inject
    AppApiManager mApi;
    private byte SEQ_CODE_L = 0x00;
    /**
     * Updated from the fourth byte of each 0x1D real-time notification.
     */
    private byte SEQ_CODE_H = 0x00;
    /**
     * Set through setAuthentication and reset to 0 on connect success; while it is 2,
     * sendAuthentication returns early and onDestroy keeps the BleApiClient connection open.
     */
    private int is_Send_CMD_BLE_02 = 0;//2：无需发送认证指令
    private boolean isAuthentication = false;//是否认证
    /**
     * Incremented and then decremented at once unless a request is already in flight, so it counts
     * calls that arrived during a pending connect; zeroed by both connect callbacks.
     */
    private int requestConnectBleNum;
    /**
     * Cleared again by onConnectSuccess, onConnectFail, an invalid MAC, or finding the bike
     * already connected.
     */
    private int connectToBleStatus = 0;//0：可请求连接 1：请求连接中
    /**
     * Besides setInvisibleToUser, forced to true on connect success and when connectToMac is
     * called with true.
     */
    private boolean isInvisibleToUser;
    /**
     * Last hex password passed to sendAuthentication, kept so a failed authentication write can be
     * resent.
     */
    private String password = null;
    private Disposable bleDisposable;
    /**
     * Value of the last sendM2ComBLe call, handed back to the view when the matching
     * acknowledgement reports success.
     */
    private int operatel = 0x0000;
    /**
     * Created lazily by the first notification or real-time fetch; bike_code does nothing until it
     * exists.
     */
    private M2BleAnalyseBean bleAnalyseBean;
    private boolean is_first_bike_real_time;
    private boolean init = false;//是否初始化
    private boolean isUploadBle;
    /**
     * Compared against 3 in onWriteFailure: from 0 it allows four resends, but setUploadBle(true)
     * sets it to 4, which already blocks any resend.
     */
    private int authenticationNum;//认证指令写入失败的重试次数
    private Disposable connectToBleDisposable;
    private long startConnectToBleDisposableTime;//连接计时器最近一次触发时间
    /**
     * Checked in setInvisibleToUser; a timer that ticked within the last 3 s is treated as still
     * running.
     */
    private long bleDisposableTime;//计时器最近一次触发时间
    private boolean isBatteryMsg;

    @Inject
    public M2CarPresenter() {
    }

    /**
     * Restarts the connect-polling timer. Each tick first checks whether the bike is already
     * connected and reports true, without stopping the timer. The first tick comes at 4 s with
     * aLong 0, so ticks 0 to 5 (4 s to 24 s) may try connectToMac, and tick 6 at 28 s stops the
     * timer and reports a timeout.
     */
    public void startConnectToBleDisposable() {
        stopConnectToBleDisposable();

        connectToBleDisposable = Flowable.interval(4, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .doOnNext(aLong -> {
                    // Stamped before any early return, so setInvisibleToUser sees the timer as
                    // alive even when the tick only reports the existing connection.
                    startConnectToBleDisposableTime = System.currentTimeMillis();

                    String bikeMac = get().bikeMac();
                    BleDevice bleDevice = BleApiClient.getInstance().getBleDevice();
                    if (bleDevice != null && !TextUtils.isEmpty(bikeMac) && bleDevice.getMac().equals(bikeMac) && get().isConnect()) {
                        get().ble_status(true);
                        return;
                    }

                    // aLong counts ticks from 0, so this is the seventh tick.
                    if (aLong > 5) {
                        stopConnectToBleDisposable();
                        get().connectTimeOut();
                        return;
                    }

                    // Checked here so an invalid MAC is skipped silently on each tick;
                    // connectToMac would show an error toast for it.
                    if (BluetoothAdapter.checkBluetoothAddress(get().bikeMac())) {
                        connectToMac(get().bikeMac(), false);
                    }
                })
                .subscribe();
    }


    /**
     * Safe to call repeatedly; leaves the field null so a later start creates a fresh timer.
     */
    public void stopConnectToBleDisposable() {

        if (connectToBleDisposable != null && !connectToBleDisposable.isDisposed())
            connectToBleDisposable.dispose();
        connectToBleDisposable = null;
    }

    /**
     * Zeroing both timestamps makes the next setInvisibleToUser(true) see more than 3 s elapsed,
     * so it starts whichever timer applies.
     */
    public void init() {
        BleApiClient.getInstance().addBleStateChangeListener(this);
        BleApiClient.getInstance().addBleWriteNotifyListener(this);
        startConnectToBleDisposableTime = 0L;
        bleDisposableTime = 0L;
        Log.e(TAG, "init: ");
    }

    /**
     * Acts only when the flag becomes true. If the view reports a connection and BleApiClient
     * already holds authentication, it marks authentication done with code 2, so none is sent, and
     * restarts the 1 s timer only if it has not ticked for 3 s. Otherwise it restarts connection
     * polling unless that timer ticked within 3 s; a live 4 s timer is at most about 4 s old, so
     * it is sometimes restarted.
     */
    public void setInvisibleToUser(boolean invisibleToUser) {
        isInvisibleToUser = invisibleToUser;
        if (isInvisibleToUser) {
            if (get().isConnect() && BleApiClient.isAuthentication) {
                setAuthentication(2);
                if (System.currentTimeMillis() - bleDisposableTime > 3000) {
                    intervalBle();
                }
            } else {
                if (System.currentTimeMillis() - startConnectToBleDisposableTime > 3000) {
                    startConnectToBleDisposable();
                }
            }
        }
    }

    /**
     * Safe to call repeatedly; nulls the field after disposing.
     */
    public void stopBleDisposable() {
        if (bleDisposable != null && !bleDisposable.isDisposed()) {
            bleDisposable.dispose();
        }
        bleDisposable = null;
    }

    /**
     * Marks authentication done; passing 2 also suppresses sending the authentication command and
     * keeps the link alive in onDestroy.
     */
    public void setAuthentication(int is_Send_CMD_BLE_02) {
        isAuthentication = true;
        this.is_Send_CMD_BLE_02 = is_Send_CMD_BLE_02;
    }

    /**
     * The 1 s timer's only effect is refreshing bleDisposableTime, which setInvisibleToUser reads
     * as proof that the connected session is being tracked.
     */
    public void intervalBle() {
        stopBleDisposable();
        bleDisposable = Flowable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .doOnNext(aLong -> bleDisposableTime = System.currentTimeMillis())
                .subscribe();
    }

    public void setUploadBle(boolean uploadBle) {
        isUploadBle = uploadBle;
        // 1 * 4 gives 4, which exceeds the retry limit of 3 in onWriteFailure, so authentication
        // write failures are not retried in upload mode.
        authenticationNum = uploadBle ? 1 * 4 : 0;

    }

    public void send_CMD_BLE_34(int code) {
        // The code is turned into a payload by SendDataUtils and framed with command byte 0x34 by
        // CmdUtils.cmdSum before writing.
        BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x34, SendDataUtils.CMD_BLE_34(code)));
    }

    /**
     * If the bike is already connected it reports true and clears the in-flight flag. Otherwise
     * only one request may be pending: later calls return until onConnectSuccess or onConnectFail
     * clears connectToBleStatus. The builder gets the view's UUIDs when provided, a 2000 ms
     * connect timeout and a reconnect count of 0, and is installed on the singleton before
     * connecting.
     */
    public synchronized void connectToMac(String mac, boolean isInvisibleToUser) {
        BleDevice bleDevice = BleApiClient.getInstance().getBleDevice();
        if (bleDevice != null && !TextUtils.isEmpty(mac) && bleDevice.getMac().equals(mac) && get().isConnect()) {
            get().ble_status(true);
            connectToBleStatus = 0;
            return;
        }
        // Net effect: the counter rises only when this call is dropped because another request is
        // pending.
        requestConnectBleNum += 1;
        if (connectToBleStatus == 1) {
            return;//0：可请求连接 1：请求连接中
        } else {
            requestConnectBleNum -= 1;
        }
        connectToBleStatus = 1;
        LogUtils.e("启动了 ：" + connectToBleStatus);

        // This only raises the field; passing false leaves an earlier true in place.
        if (isInvisibleToUser) {
            this.isInvisibleToUser = true;
        }

        if (!BluetoothAdapter.checkBluetoothAddress(mac)) {
            connectToBleStatus = 0;
            ToastUtils.showLong(R.string.error_20);
            return;
        }

        BleApiClient.Builder builder = new BleApiClient.Builder();
        if (get().getBleUUID() != null) {
            builder.setServiceFRxUUID(get().getBleUUID().serverFRxUUID);
            builder.setServerRxUUID(get().getBleUUID().serverRxUUID);
            builder.setServiceFTxUUID(get().getBleUUID().serverFTxUUID);
            builder.setServerTxUUID(get().getBleUUID().serverTxUUID);
        }

        // The builder is set before connectToMac below so this attempt uses these values.
        builder.setConnectOverTime(2000l);
        builder.setReConnectCount(0, 0);
        BleApiClient.getInstance().setBuilder(builder);
        BleApiClient.getInstance().connectToMac(mac, isInvisibleToUser);
    }

    /**
     * Both timers are disposed first so no further tick runs its view calls. The listeners are
     * removed so callbacks stop reaching this presenter.
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        stopBleDisposable();
        stopConnectToBleDisposable();
        // With code 2 the connection stays open after the screen goes away.
        if (is_Send_CMD_BLE_02 != 2) {
            BleApiClient.getInstance().onDestroy();
        }
        BleApiClient.getInstance().removeBleWriteNotifyListener(this);
        BleApiClient.getInstance().removeBleStateChangeListener(this);
        super.onDestroy(owner);
    }

    /**
     * Starts two independent requests. The bike list replaces the cached table on success and
     * falls back to the cache on error, then fetches real-time data. The user profile is stored in
     * Hawk and passed to the view.
     */
    public void request() {

        mApi.getReq().bike_user_list()
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<CarDeviceBean>>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(List<CarDeviceBean> carDeviceBeans) {
                        CommonDaoUtils<CarDeviceBean, String> carDeviceBeanUtils = DaoUtilsStore.getInstance().getCarDeviceBeanUtils();
                        // Deleting before inserting makes the cache match the server list exactly,
                        // so bikes removed on the server are not kept locally.
                        carDeviceBeanUtils.deleteAll();
                        carDeviceBeanUtils.insertMulti(carDeviceBeans);
                        // The view may be detached by the time the response arrives.
                        if (get() != null) {
                            get().bike_user_list_success(carDeviceBeans);
                            bike_real_time_bikeId();
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {

                        // An error with a non-empty cache still fills the screen; with an empty
                        // cache the view gets nothing.
                        List<CarDeviceBean> queryAll = DaoUtilsStore.getInstance().getCarDeviceBeanUtils().queryAll();
                        if (queryAll != null && queryAll.size() > 0 && get() != null) {
                            get().bike_user_list_success(queryAll);
                            bike_real_time_bikeId();
                        }

                    }
                });

        mApi.getReq().user()
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<UserData>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(UserData userData) {
                        setAliasAndTags(userData.id);
                        // Stored under this key so later reads can use the profile without a new
                        // request.
                        Hawk.put("ACTION_KEY_USER_DATA", userData);
                        if (get() != null) {
                            get().user_success(userData);
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {

                    }
                });

    }


    @Override
    public void onStartConnect(boolean isStart) {
    }

    /**
     * Clears the in-flight flag and counter for any device, but updates the view only for this
     * bike's MAC, passing the view's own isConnect() rather than a fixed false.
     */
    @Override
    public void onConnectFail(boolean onlyAutoConnect, BleDevice bleDevice) {
        connectToBleStatus = 0;
        requestConnectBleNum = 0;

        if (bleDevice != null && bleDevice.getMac().equals(get().bikeMac())) {
            LogUtils.e("连接失败了");
            get().ble_status(get().isConnect());
        }
    }

    /**
     * A success for this bike starts a fresh session: authentication state, the retry counter and
     * the battery flag are reset, so authentication can be sent again, and the 1 s timer is
     * restarted.
     */
    @Override
    public void onConnectSuccess(BleDevice bleDevice) {
        connectToBleStatus = 0;
        requestConnectBleNum = 0;

        if (bleDevice != null && bleDevice.getMac().equals(get().bikeMac())) {
            LogUtils.e("连接成功了");
            is_Send_CMD_BLE_02 = 0;
            isAuthentication = false;
            authenticationNum = 0;
            isInvisibleToUser = true;
            isBatteryMsg = false;
            intervalBle();
            get().ble_status(true);
        }
    }

    //用上次的密码重新发送认证
    private void sendAuthentication() {

        // Nothing is resent until the public overload has stored a password.
        if (!TextUtils.isEmpty(password)) {
            sendAuthentication(password);
        }

    }

    /**
     * Skipped entirely when code 2 is set. The password is stored for retries, decoded with
     * DataUtils.hexToByteArray and framed with command 0x02.
     */
    public void sendAuthentication(String pw) {
        if (is_Send_CMD_BLE_02 == 2) return;
        Log.e(TAG, "sendAuthentication: " + is_Send_CMD_BLE_02);
        password = pw;
        BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x02, DataUtils.hexToByteArray(pw)));

    }

    /**
     * An automatic reconnect for this bike returns quietly. Otherwise it shows a toast only for an
     * unexpected drop of this bike, refreshes the view's status, and always tries to upload any
     * cached real-time record.
     */
    @Override
    public void onDisConnected(boolean onlyAutoReconnect, BleDevice bleDevice) {

        LogUtils.e("onDisConnected : " + onlyAutoReconnect);

        if (bleDevice != null && bleDevice.getMac().equals(get().bikeMac()) && onlyAutoReconnect) {
            return;
        }
        if (!onlyAutoReconnect && bleDevice != null && !TextUtils.isEmpty(bleDevice.getMac()) && bleDevice.getMac().equals(get().bikeMac())) {
            ToastUtils.showLong(get().getBaseActivity().getString(R.string.error_06));
        }
        if (bleDevice != null && !TextUtils.isEmpty(bleDevice.getMac()) && bleDevice.getMac().equals(get().bikeMac())) {
            get().ble_status(get().isConnect());
        }
        bike_real_time();

    }

    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {

    }

    /**
     * Ignored when the view reports no connection. For the authentication write it sleeps 500 ms
     * on the callback's thread and resends the stored password; starting from 0 the counter allows
     * resends at 0, 1, 2 and 3, and stops once it reaches 4.
     */
    @Override
    public void onWriteFailure(BleException exception, int endPosition) {
        if (!get().isConnect()) {
            return;
        }
        if (endPosition == 2) {// 2 是认证
            if (this.authenticationNum > 3) {
                LogUtils.e(TAG, "编号：" + endPosition + " 失败三次不发了");
                return;
            }
            authenticationNum++;
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            sendAuthentication();
        }

        // Logged for every failure, including those that were resent.
        LogUtils.e("失败了：" + endPosition + " isConnect " + get().isConnect());


    }

    /**
     * Builds a 7-byte frame: 0xD7, length 0x07, the command, the code from getPlusCode, the value
     * as two bytes, then a checksum. The checksum sums bytes 1 to 5, leaving out the header.
     * Example: cmd 0x10 and value 0x0102 give 07+10+00+01+02 = 0x1A. The sum is held in a byte, so
     * it wraps modulo 256.
     */
    public void sendM2ComBLe(byte cmd, int value) {
        operatel = value;
        byte[] bytes = new byte[7];
        bytes[0] = (byte) 0xd7;
        bytes[1] = 0x07;
        bytes[2] = cmd;
        bytes[3] = getPlusCode();
        // Byte 4 comes from DataUtils.getHeightByte and byte 5 from DataUtils.getLowByte.
        bytes[4] = DataUtils.getHeightByte(value);
        bytes[5] = DataUtils.getLowByte(value);
        byte lastNumber = 0;
        for (int i = 1; i < bytes.length - 1; i++) {
            lastNumber += bytes[i] & 0xff;
        }
        bytes[6] = (byte) (lastNumber & 0xff);
        //校验码

        BleApiClient.getInstance().write(bytes);

    }

    /**
     * Each notification is parsed into the shared bean, and data that fails the parse is dropped.
     * Byte 2 selects the handling. For acknowledgements, byte 3 is the status and 0 means success.
     * Codes not listed are ignored after parsing.
     */
    @Override
    public void onCharacteristicChanged(byte[] data) {
        Log.e(TAG, "onCharacteristicChanged: " + DataUtils.bytes2HexString(data));
        if (bleAnalyseBean == null) {
            bleAnalyseBean = new M2BleAnalyseBean();
        }
        //解析
        if (!bleAnalyseBean.resolvingBleData(data, bleAnalyseBean)) {
            // 数据错误不做操作
            return;
        }

        switch (data[2]) {
            case 0x1D:
                SEQ_CODE_H = data[3];
                get().getReal(bleAnalyseBean.real);
                break;
            case 0x2D:
                get().getBackups(bleAnalyseBean.backups);
                break;
            // data[2] is a signed byte, so constants above 0x7F need a (byte) cast to match; 0xA6
            // as an int is 166, but the byte value is -90.
            case (byte) 0xA6:
            case (byte) 0xA7:
            case (byte) 0xA4:
                //成功 才会返回的是0
                byte by = data[3];
                ToastUtils.showShort(data[3] == 0 ? get().getBaseActivity().getString(R.string.success) : get().getBaseActivity().getString(R.string.fail));
                // Only 0xA4, 0xA6, 0xA7 and 0xAB also report the command code and the last sent
                // value to the view.
                if (data[3] == 0) {
                    get().setSuccess(data[2], operatel);
                }
                break;

            case (byte) 0xA2:
            case (byte) 0xA3:
                // These codes only show the result toast and do not update the view.
                ToastUtils.showShort(data[3] == 0 ? get().getBaseActivity().getString(R.string.success) : get().getBaseActivity().getString(R.string.fail));
                break;
            case (byte) 0xAB:
                ToastUtils.showShort(data[3] == 0 ? get().getBaseActivity().getString(R.string.success) : get().getBaseActivity().getString(R.string.fail));
                if (data[3] == 0) {
                    get().setSuccess(data[2], operatel);
                }
                break;

        }
    }

    /**
     * Always 0, so byte 3 of every sendM2ComBLe frame is 0.
     */
    private byte getPlusCode() {
        return 0;
    }

    /**
     * Posts the bike's id, secret and user id; both the reply and any error are ignored.
     */
    public void bike_bind_notify(CarDeviceBean carDeviceBean) {

        TBikeSecretBody tBikeSecretBody = new TBikeSecretBody();
        tBikeSecretBody.bikeId = carDeviceBean.id;
        tBikeSecretBody.secret = carDeviceBean.secret;
        tBikeSecretBody.userId = carDeviceBean.userId;
        mApi.getReq().bike_bind_notify(tBikeSecretBody)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                    }

                    @Override
                    public void onNext(String s) {
                    }
                });
    }


    /**
     * Returns without a request when no user is stored in Global. The creation time is sent as
     * epoch milliseconds in a string, and an error is reported to the view through upRecordFail.
     */
    public void bike_ride_scooter_aided(long ride) {
        UserData UserData = Global.getUserData();
        if (UserData == null) return;
        ScooterRecordBean scooterRecordBean = new ScooterRecordBean();
        scooterRecordBean.bikeId = get().bikeId();
        scooterRecordBean.createTime = System.currentTimeMillis() + "";
        scooterRecordBean.userId = UserData.id;
        scooterRecordBean.totalMileage = ride;
        mApi.getReq().bike_ride_scooter_aided(scooterRecordBean)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {

                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                        get().upRecordFail();
                    }

                    @Override
                    public void onNext(String o) {
                    }
                });


    }

    /**
     * Sends the real-time record cached in Hawk under a key built from the bike id; with nothing
     * cached it returns. On success the record is deleted so it is not sent twice; on error it
     * stays cached and is retried on the next disconnect.
     */
    public void bike_real_time() {

        BikeRealTimeBody bikeRealTimeBody = Hawk.get(Global.getBikeRealTime(get().bikeId()), null);
        if (bikeRealTimeBody == null) return;

        mApi.getReq().bike_real_time(bikeRealTimeBody)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {


                    @Override
                    public void onNext(String o) {
                        Hawk.delete(Global.getBikeRealTime(get().bikeId()));
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                        is_first_bike_real_time = false;
                    }
                });


    }

    /**
     * Fetches the bike's latest real-time data. onNext only makes sure the parse bean exists,
     * which bike_code needs, and logs the cached record.
     */
    public void bike_real_time_bikeId() {
        mApi.getReq().bike_real_time_bikeId(get().bikeId())
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<com.dt.fifth.network.parameter.req.BikeRealTimeBody>() {


                    @Override
                    public void onNext(BikeRealTimeBody bikeRealTimeBody) {
                        if (bleAnalyseBean == null) {
                            bleAnalyseBean = new M2BleAnalyseBean();
                        }

                        Log.e(TAG, "onNext: " + "bikeRealTimeBody " + Hawk.get(Global.getBikeRealTime(get().bikeId()), null));


                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                    }
                });


    }


    /**
     * Builds the settings tiles. When isSendCmdScs is false, every tile keeps its constructor
     * defaults. A value with no matching case leaves the default name, while value and clickStatu
     * are still set.
     */
    public List<CarBleBean> getCarBleBean(int getMode, int getSetMode, int getLightSwitch, int getUnitSet, int getWalkSet, int getSetPower, boolean isSendCmdScs) {



        List<CarBleBean> carBleBeen = new ArrayList<>();


        CarBleBean Car1 = new CarBleBean(get().getBaseActivity().getString(R.string.speed_gear), R.mipmap.icon_speed);
        if (isSendCmdScs) {
            Car1.value = getMode;
            Car1.clickStatu = true;
            switch (getMode) {
                case 0:
                    Car1.name = get().getBaseActivity().getString(R.string.motion_model);
                    break;
                case 1:
                    Car1.name = get().getBaseActivity().getString(R.string.balance_model);
                    break;
                case 2:
                    Car1.name = get().getBaseActivity().getString(R.string.economic_model);
                    break;
                case 3:
                    Car1.name = get().getBaseActivity().getString(R.string.climbing_model);
                    break;
            }
        }

        CarBleBean Car2 = new CarBleBean(get().getBaseActivity().getString(R.string.lock), R.mipmap.icon_lock);
        if (isSendCmdScs) {
            Car2.value = getSetMode;
            // -1 marks an unknown state: the tile stays clickable with its default name, and 1
            // shows locked while any other value shows unlocked and not clickable.
            if (getSetMode == -1) {
                Car2.clickStatu = true;
            } else if (getSetMode == 1) {
                Car2.clickStatu = true;
                Car2.name = get().getBaseActivity().getString(R.string.locked);
            } else {
                Car2.clickStatu = false;
                Car2.name = get().getBaseActivity().getString(R.string.unlocked);
            }
        }

        CarBleBean Car3 = new CarBleBean(get().getBaseActivity().getString(R.string.speed_unit), R.mipmap.icon_unit);
        if (isSendCmdScs) {
            Car3.value = getUnitSet;
            Car3.clickStatu = true;
            switch (getUnitSet) {
                // -1 keeps the default label, 0 shows km/h, and every other value shows mph.
                case -1:
                    break;
                case 0:
                    Car3.name = "km/h";
                    break;
                default:
                    Car3.name = "mph";
                    break;
            }
        }

        CarBleBean Car4 = new CarBleBean(get().getBaseActivity().getString(R.string.head_light), R.mipmap.icon_light);
        if (isSendCmdScs) {
            Car4.value = getLightSwitch;
            // Same three-way rule as the lock tile: -1 unknown, 1 on, anything else off and not
            // clickable.
            if (getLightSwitch == -1) {
                Car4.clickStatu = true;
            } else if (getLightSwitch == 1) {
                Car4.clickStatu = true;
                Car4.name = get().getBaseActivity().getString(R.string.activated);
            } else {
                Car4.clickStatu = false;
                Car4.name = get().getBaseActivity().getString(R.string.closed);
            }
        }

        CarBleBean Car5 = new CarBleBean(get().getBaseActivity().getString(R.string.cruise_control), R.mipmap.cruise_control_icon);
        if (isSendCmdScs) {
            Car5.value = getWalkSet;
            Car5.clickStatu = true;
            // Only 0, 6 and 10 get labels, which read 0s, 3s and 5s.
            switch (getWalkSet) {
                case 0:
                    Car5.name = "0s";
                    break;
                case 6:
                    Car5.name = "3s";
                    break;
                case 10:
                    Car5.name = "5s";
                    break;
            }
        }

        CarBleBean Car6 = new CarBleBean(get().getBaseActivity().getString(R.string.accelerating_ability), R.mipmap.accelerate);
        if (isSendCmdScs) {
            Car6.value = getSetPower;
            Car6.clickStatu = true;
            switch (getSetPower) {
                case 0:
                    Car6.name = get().getBaseActivity().getString(R.string.slow);
                    break;
                case 50:
                    Car6.name = get().getBaseActivity().getString(R.string.middle);
                    break;
                case 100:
                    Car6.name = get().getBaseActivity().getString(R.string.fast);
                    break;
            }
        }

        CarBleBean Car7 = new CarBleBean(get().getBaseActivity().getString(R.string.self_checking), R.mipmap.self_inspection);
        if (isSendCmdScs) {
            Car7.clickStatu = true;
        }

        // These two tiles use the constructor taking a boolean and are built the same way whatever
        // isSendCmdScs is.
        CarBleBean Car8 = new CarBleBean(get().getBaseActivity().getString(R.string.adjustment_and_repair), true, R.mipmap.icon_fix);

        CarBleBean Car9 = new CarBleBean(get().getBaseActivity().getString(R.string.safe_driving), true, R.mipmap.icon_safe);

        carBleBeen.add(Car1);
        carBleBeen.add(Car2);
        carBleBeen.add(Car3);
        carBleBeen.add(Car4);
        carBleBeen.add(Car5);
        carBleBeen.add(Car7);
        carBleBeen.add(Car8);
        carBleBeen.add(Car9);

        return carBleBeen;
    }


    public void setAliasAndTags(String id) {

    }

    /**
     * Posts the view's bike id together with the given value; both the reply and any error are
     * ignored.
     */
    public void bike_exception(String bikeID) {
        BikeExceptionBody bikeExceptionBody = new BikeExceptionBody(get().bikeId(), bikeID);
        mApi.getReq().bike_exception(bikeExceptionBody)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {

                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                    }

                    @Override
                    public void onNext(String s) {
                    }
                });

    }

    /**
     * A non-null result is published on RxBus as a MsgHotEvent, so any subscriber receives it;
     * errors are ignored.
     */
    public void msg_hot() {
        mApi.getReq().msg_hot()
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<MsgHotBean>() {
                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                    }

                    @Override
                    public void onNext(MsgHotBean msgHotBean) {
                        if (msgHotBean != null) {
                            MsgHotEvent msgHotEvent = new MsgHotEvent();
                            msgHotEvent.msgHotBean = msgHotBean;
                            RxBus.send(msgHotEvent);
                        }
                    }
                });
    }

    /**
     * Does nothing until the parse bean exists. Otherwise it requests codes with the fixed "04"
     * and the view's model id behind a loading dialog, and passes the result to show_error_layout.
     */
    public void bike_code() {
        if (bleAnalyseBean == null) return;
        mApi.getReq().bike_code("04", get().modelId())
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<BikeCodeBean>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(BikeCodeBean bikeCodeBean) {
                        Log.e(TAG, "onNext: " + bikeCodeBean);
                        get().show_error_layout(bikeCodeBean);

                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                        Log.e(TAG, "onAppErrorCode: " + code + " " + msg);
                    }
                });


    }
}
