/*
 * Keeps a Bluetooth LE link to the user's bike alive, authenticates it, turns the bike's replies
 * into stored records and screen state for a CarView, and calls the remote API for bike and user
 * data. The call order is fixed: init registers the presenter with BleApiClient, then
 * startConnectToBleDisposable polls connectToMac every 4 seconds. When onConnectSuccess fires,
 * intervalBle starts a 1-second loop that resends the key (command 0x02) until a 0x03 reply
 * accepts it, and then sends heartbeats (0x34). Each notification goes through
 * onCharacteristicChanged, which parses it with a shared BleAnalyseBean and routes it by command
 * byte to the local database, Hawk, RxBus or the view. onDestroy stops both loops and removes the
 * listeners.
 */
package com.dt.fifth.modules.car;

import android.bluetooth.BluetoothAdapter;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.dt.fifth.R;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.greendao.CommonDaoUtils;
import com.dt.fifth.base.common.greendao.DaoUtilsStore;
import com.dt.fifth.base.common.greendao.RideAidedBean;
import com.dt.fifth.base.common.greendao.RideExerciseBean;
import com.dt.fifth.base.common.utils.DataUtils;
import com.dt.fifth.base.common.utils.FileIOUtils;
import com.dt.fifth.base.common.utils.FileUtils;
import com.dt.fifth.base.common.utils.LocalFileUtils;
import com.dt.fifth.base.common.utils.LogUtils;
import com.dt.fifth.base.common.utils.RxBus;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.ble.BleAnalyseBean;
import com.dt.fifth.ble.BleApiClient;
import com.dt.fifth.ble.BleStateChangeListener;
import com.dt.fifth.ble.BleWriteNotifyListener;
import com.dt.fifth.ble.CmdUtils;
import com.dt.fifth.ble.SendDataUtils;
import com.dt.fifth.modules.dialog.LoadingDialog;
import com.dt.fifth.modules.main.Global;
import com.dt.fifth.network.AppApiManager;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.bean.BikeCodeBean;
import com.dt.fifth.network.parameter.bean.CarDeviceBean;
import com.dt.fifth.network.parameter.bean.MsgHotBean;
import com.dt.fifth.network.parameter.bean.TightsQueryBean;
import com.dt.fifth.network.parameter.bean.UserData;
import com.dt.fifth.network.parameter.req.BikeExceptionBody;
import com.dt.fifth.network.parameter.req.BikeRealTimeBody;
import com.dt.fifth.network.parameter.req.ModelBatteryBody;
import com.dt.fifth.network.parameter.req.TBikeSecretBody;
import com.dt.fifth.send.MsgHotEvent;
import com.dt.fifth.send.RideAidedEvent;
import com.dt.fifth.send.RideExerciseEvent;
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
 * Implements both BleApiClient listener interfaces, so connection events and incoming frames come
 * back here. All view access goes through get().
 */
public class CarPresenter extends BasePresenter<CarView> implements BleStateChangeListener, BleWriteNotifyListener {
    @Inject
    LocalFileUtils localFileUtils;
    @Inject
    AppApiManager mApi;
    /**
     * Handle of the 4-second connect poll; it is null whenever no poll is running.
     */
    private Disposable connectToBleDisposable;
    /**
     * Handle of the 1-second command loop, which is started again on each successful connection.
     */
    private Disposable bleDisposable;

    private boolean is_first_bike_real_time;
    private boolean isBatteryMsg;
    private int cmd_ble_06_num = 0;
    /**
     * While true, the command loop sends neither the key nor heartbeats; it is set through
     * setUploadBle.
     */
    private boolean isUploadBle;
    /**
     * Authentication state. 2 means the bike accepted the key (a 0x03 reply with 0x01) or
     * setAuthentication(2) was called, and 0 is the state after a new connection or a rejection.
     * While it is 2, sendAuthentication(String) returns early and onDestroy leaves the
     * BleApiClient connection open.
     */
    private int is_Send_CMD_BLE_02 = 0;
    /**
     * The loop sends heartbeats only when this flag is true and the state is also 2.
     */
    private boolean isAuthentication = false;
    /**
     * Set to 1 while a connect attempt is in flight, so connectToMac ignores overlapping requests.
     * It goes back to 0 on success, on failure, on an invalid MAC, or through the stale-flag
     * recovery in intervalBle.
     */
    private int connectToBleStatus = 0;
    /**
     * Hex key last given to sendAuthentication(String). A rejection sets it to "", so the loop
     * stops resending until a new key is supplied.
     */
    private String password = null;
    /**
     * Counts resends after failed writes with id 2, and onWriteFailure stops once it is above 3.
     * setUploadBle(true) sets it to 4, so no resend happens during an upload.
     */
    private int authenticationNum;
    /**
     * Allows the loop to resend the key. It turns true when polling starts and false when any 0x03
     * reply arrives, so a rejected key is not resent on its own.
     */
    private boolean requestAuthentication = true;
    private boolean init = false;
    /**
     * Counts connectToMac calls turned away while an attempt was flagged in flight. Above 3, the
     * command loop clears a flag that no longer matches the link.
     */
    private int requestConnectBleNum;
    /**
     * Parser and holder of the last decoded blocks (ble31, ble62, ble64 and others). It is created
     * lazily and reused, so a decoded block stays available after later frames arrive.
     */
    private BleAnalyseBean bleAnalyseBean;
    /**
     * When true, 0x35 replies are answered with a 0x34 heartbeat of status 2 or 3. Code here only
     * ever sets it to true, except through setInvisibleToUser.
     */
    private boolean isInvisibleToUser;
    private static final String TAG = "BLE_CAR";
    /**
     * Time of the last connect-poll tick. setInvisibleToUser restarts polling only when this is
     * more than 3000 ms old.
     */
    private long startConnectToBleDisposableTime;
    /**
     * Time of the last command-loop tick, used the same way to decide whether intervalBle must be
     * restarted.
     */
    private long bleDisposableTime;

    @Inject
    public CarPresenter() {
    }

    /**
     * Resets requestAuthentication and replaces any earlier poll, so at most one connect poll
     * runs. Ticks are observed on the main thread, and a tick is dropped if the previous one is
     * still being handled.
     */
    public void startConnectToBleDisposable() {
        requestAuthentication = true;
        stopConnectToBleDisposable();
        LogUtils.d("开始轮询连接");
        connectToBleDisposable = Flowable.interval(4, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop()
                .doOnNext(aLong -> {
                    startConnectToBleDisposableTime = System.currentTimeMillis();
                    String mac = get().bikeMac();
                    BleDevice bleDevice = BleApiClient.getInstance().getBleDevice();
                    // Same already-connected test as in connectToMac. If it holds, the tick only
                    // reports the status, returns before the timeout check, and the poll keeps
                    // running.
                    if (bleDevice != null && !TextUtils.isEmpty(mac) && bleDevice.getMac().equals(mac) && get().isConnect()) {
                        get().ble_status(true);
                        return;
                    }
                    // Flowable.interval emits 0 after 4 s. That allows attempts on ticks 0 to 5,
                    // and tick 6, about 28 s after the start, stops the poll and reports
                    // connectTimeOut.
                    if (aLong > 5) {
                        stopConnectToBleDisposable();
                        get().connectTimeOut();
                        return;
                    }
                    // A malformed MAC is skipped without a toast. Repeated ticks during an attempt
                    // are absorbed by connectToMac's in-flight flag.
                    if (BluetoothAdapter.checkBluetoothAddress(get().bikeMac())) {
                        connectToMac(get().bikeMac(), false);
                    }
                })
                .subscribe();
    }

    /**
     * Can be called when nothing is running; afterwards the handle is always null.
     */
    public void stopConnectToBleDisposable() {
        LogUtils.d("停止轮询连接");
        if (connectToBleDisposable != null && !connectToBleDisposable.isDisposed()) {
            connectToBleDisposable.dispose();
        }
        connectToBleDisposable = null;
    }

    /**
     * Must run before any BLE event is expected. Zeroing both timestamps makes the next
     * setInvisibleToUser(true) treat both loops as stale and start whichever one is needed.
     */
    public void init() {
        BleApiClient.getInstance().addBleStateChangeListener(this);
        BleApiClient.getInstance().addBleWriteNotifyListener(this);
        startConnectToBleDisposableTime = 0;
        bleDisposableTime = 0;
    }

    /**
     * Only a true argument starts anything. Example: if the last command tick was at t and this is
     * called at t+1200 ms, the loop is left alone; at t+3500 ms it is restarted.
     */
    public void setInvisibleToUser(boolean invisibleToUser) {
        isInvisibleToUser = invisibleToUser;
        if (isInvisibleToUser) {
            // BleApiClient.isAuthentication is a static flag read directly here. When it is set on
            // a live link, the local state is promoted to 2 instead of authenticating again.
            if (get().isConnect() && BleApiClient.isAuthentication) {
                setAuthentication(2);
                if (System.currentTimeMillis() - bleDisposableTime > 3000) {
                    intervalBle();
                }

            } else if (System.currentTimeMillis() - startConnectToBleDisposableTime > 3000) {
                startConnectToBleDisposable();
            }
        }
    }

    public void stopBleDisposable() {
        LogUtils.d("停止指令轮询");
        if (bleDisposable != null && !bleDisposable.isDisposed()) {
            bleDisposable.dispose();
        }
        bleDisposable = null;
    }

    /**
     * Marks the link as authenticated and sets the state. Passing 2 moves the command loop from
     * key resends to heartbeats.
     */
    public void setAuthentication(int auth) {
        isAuthentication = true;
        is_Send_CMD_BLE_02 = auth;
    }

    /**
     * Restarts the 1-second loop with ticks counted from 0 at 1 s. Before acceptance it sends the
     * key on ticks 0, 3, 6 and so on. After acceptance it sends a heartbeat on even ticks, and
     * only when the client is idle and not in a continued send.
     */
    public void intervalBle() {
        stopBleDisposable();
        LogUtils.d("开启指令轮询");
        bleDisposable = Flowable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop()
                .doOnNext(aLong -> {
                    bleDisposableTime = System.currentTimeMillis();
                    boolean connect = get().isConnect();
                    if (is_Send_CMD_BLE_02 != 2) {
                        if (connect && !isUploadBle && ((aLong % 3) == 0) && is_Send_CMD_BLE_02 != 2) {
                            //没有认证
                            authenticationNum = 0;
                            sendAuthentication();
                        }
                    } else if (connect && !isUploadBle && !BleApiClient.getInstance().isContinueSend() && BleApiClient.getInstance().isFree() && isAuthentication && ((aLong % 2) == 0)) {
                        //已经认证  开始轮训
                        send_CMD_BLE_34(1);
                    }
                    // If more than 3 requests were turned away while an attempt was flagged as
                    // running and the link is down, clearing the flag and counter lets the next
                    // connectToMac start a real attempt.
                    if (requestConnectBleNum > 3) {
                        if (connectToBleStatus == 1) {
                            if (!connect) {
                                connectToBleStatus = 0;
                                requestConnectBleNum = 0;
                            }
                        }
                    }
                })
                .subscribe();
    }

    /**
     * Besides muting the loop, true sets the retry counter to 4, which is already past
     * onWriteFailure's limit of 3. false restores both.
     */
    public void setUploadBle(boolean b) {
        isUploadBle = b;
        authenticationNum = b ? 4 : 0;
    }

    /**
     * 开启心跳指令
     */
    public void send_CMD_BLE_34(int status) {
        // cmdSum frames command byte 0x34 with the payload built for status. Status 1 comes from
        // the loop and from authentication success, and 2 or 3 are replies to 0x35.
        BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x34, SendDataUtils.CMD_BLE_34(status)));
    }

    /**
     * 连接蓝牙
     */
    public synchronized void connectToMac(String mac, boolean isUserInvisible) {
        // If the stored device already matches this MAC and the view reports a connection, only
        // the status is reported and the in-flight flag is cleared.
        BleDevice bleDevice = BleApiClient.getInstance().getBleDevice();
        if (bleDevice != null && !TextUtils.isEmpty(mac) && bleDevice.getMac().equals(mac) && get().isConnect()) {
            get().ble_status(true);
            connectToBleStatus = 0;
            return;
        }

        // The count is raised before the busy check and lowered again only when an attempt
        // actually starts. Turned-away calls therefore keep adding to it, which is what
        // intervalBle's recovery reads.
        requestConnectBleNum++;
        if (connectToBleStatus == 1) {
            return;
        }
        requestConnectBleNum--;
        connectToBleStatus = 1;
        LogUtils.e("启动了 ：" + connectToBleStatus);
        // This method can set the flag to true but never clears it.
        if (isUserInvisible) isInvisibleToUser = true;
        // Resetting the flag here stops an invalid MAC from blocking all later attempts.
        if (!BluetoothAdapter.checkBluetoothAddress(mac)) {
            connectToBleStatus = 0;
            ToastUtils.showLong(R.string.error_20);
            return;
        }

        BleApiClient.Builder builder = new BleApiClient.Builder();
        // UUIDs from the view override the builder defaults only when the view supplies them.
        if (get().getBleUUID() != null) {
            builder.setServiceFRxUUID(get().getBleUUID().serverFRxUUID);
            builder.setServerRxUUID(get().getBleUUID().serverRxUUID);
            builder.setServiceFTxUUID(get().getBleUUID().serverFTxUUID);
            builder.setServerTxUUID(get().getBleUUID().serverTxUUID);
        }
        // A short 2000 ms connect timeout with no built-in reconnects. Retries come from the
        // 4-second poll instead.
        builder.setConnectOverTime(2000);
        builder.setReConnectCount(0, 0);
        BleApiClient.getInstance().setBuilder(builder);
        BleApiClient.getInstance().connectToMac(mac, isUserInvisible);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Both loops are stopped before teardown so that no tick runs against a destroyed view. An
        // authenticated link (state 2) is left open, and any other link is destroyed.
        stopBleDisposable();
        stopConnectToBleDisposable();
        if (is_Send_CMD_BLE_02 != 2) {
            BleApiClient.getInstance().onDestroy();
        }
        BleApiClient.getInstance().removeBleWriteNotifyListener(this);
        BleApiClient.getInstance().removeBleStateChangeListener(this);
        super.onDestroy(owner);

    }

    public void setAliasAndTags(String userID) {
    }

    //用户车辆信息
    public void request() {
        //我的车辆
        mApi.getReq().bike_user_list()
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<CarDeviceBean>>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(List<CarDeviceBean> body) {
                        // Deletes all cached bikes and then inserts the new list, so the local
                        // table mirrors the latest response before the view sees it.
                        CommonDaoUtils<CarDeviceBean, String> beanUtils = DaoUtilsStore.getInstance().getCarDeviceBeanUtils();
                        beanUtils.deleteAll();
                        beanUtils.insertMulti(body);
                        // The view is checked for null before use because the response can arrive
                        // later.
                        if (get() != null) {
                            get().bike_user_list_success(body);
                            bike_real_time_bikeId();
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String message) {
                        // On a server error it falls back to the cached bike list. If the cache is
                        // empty, nothing reaches the view.
                        List<CarDeviceBean> carDeviceBeans = DaoUtilsStore.getInstance().getCarDeviceBeanUtils().queryAll();
                        if (carDeviceBeans != null && carDeviceBeans.size() > 0) {
                            if (get() != null) {
                                get().bike_user_list_success(carDeviceBeans);
                                bike_real_time_bikeId();
                            }
                        }
                    }
                });
        //查询用户信息
        mApi.getReq().user()
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<UserData>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(UserData userData) {
                        setAliasAndTags(userData.id);
                        // Caches the user under this key, so code elsewhere can read it without
                        // another request.
                        Hawk.put("ACTION_KEY_USER_DATA", userData);
                        if (get() != null) {
                            get().user_success(userData);
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int code, String message) {

                    }
                });
    }

    @Override
    public void onStartConnect(boolean isAutoConnected) {

    }

    @Override
    public void onConnectFail(boolean isAutoConnected, BleDevice bleDevice) {
        // The in-flight flag and counter are cleared for any failed device, so the next poll tick
        // can try again. The view hears about it only when the failure is this bike's MAC.
        connectToBleStatus = 0;
        requestConnectBleNum = 0;
        if (bleDevice == null) return;
        if (bleDevice.getMac().equals(get().bikeMac())) {
            LogUtils.e("连接失败了");
            get().ble_status(get().isConnect());
        }
    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice) {
        // Clears the flag and counter as on failure. For this bike it also resets all
        // authentication state, so every new link is authenticated again, and starts the command
        // loop, whose tick 0 sends the key one second later.
        connectToBleStatus = 0;
        requestConnectBleNum = 0;
        if (bleDevice == null) return;
        if (bleDevice.getMac().equals(get().bikeMac())) {
            LogUtils.e("连接成功了");
            is_Send_CMD_BLE_02 = 0;
            isAuthentication = false;
            authenticationNum = 0;
            isInvisibleToUser = true;
            isBatteryMsg = false;
            intervalBle();//开始指令轮询
            get().ble_status(true);
        }
    }

    /**
     * Resends only a non-empty stored key, and only if no 0x03 reply has arrived since polling
     * began.
     */
    private void sendAuthentication() {
        if (!TextUtils.isEmpty(password)) {
            if (requestAuthentication) {
                sendAuthentication(password);
            }
        }
    }

    /**
     * Stores the key before writing, so the loop and the retries can resend it. Example: "0A1B" is
     * sent as the two bytes 0x0A and 0x1B inside a 0x02 frame.
     */
    public void sendAuthentication(String password) {
        if (is_Send_CMD_BLE_02 == 2) return;
        Log.e(TAG, "sendAuthentication: " + is_Send_CMD_BLE_02);
        this.password = password;
        BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x02, DataUtils.hexToByteArray(this.password)));
    }

    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice) {
        // Only a deliberate disconnect of this bike returns early. A lost link to this bike shows
        // a toast and refreshes the status, and every other case still reaches bike_real_time,
        // which uploads any pending real-time body.
        LogUtils.e("onDisConnected : " + isActiveDisConnected);
        if (bleDevice != null && bleDevice.getMac().equals(get().bikeMac()) && isActiveDisConnected) return;
        if (!isActiveDisConnected && bleDevice != null && !TextUtils.isEmpty(bleDevice.getMac()) && bleDevice.getMac().equals(get().bikeMac())) {
            ToastUtils.showLong(get().getBaseActivity().getString(R.string.error_06));
        }
        if (bleDevice != null && !TextUtils.isEmpty(bleDevice.getMac()) && bleDevice.getMac().equals(get().bikeMac()))
            get().ble_status(get().isConnect());
        bike_real_time();
    }

    @Override
    public void onCharacteristicChanged(byte[] data) {
        // The parser fills itself from the frame; frames it rejects are dropped. data[1] is the
        // command byte, and some cases read data[3].
        if (bleAnalyseBean == null) bleAnalyseBean = new BleAnalyseBean();
        if (!bleAnalyseBean.resolvingBleData(data, bleAnalyseBean)) {
            return;
        }
        UserData userData = Global.getUserData();
        switch (data[1]) {
            // The 0x63 acknowledgement goes out before the content check, so even zero-mileage
            // records are acknowledged. Only non-zero mileage is stored in the database, appended
            // to the text log as hex and JSON, and announced on RxBus.
            case 0x62://运动里程信息
                RideExerciseBean rideExerciseBean = new RideExerciseBean();
                BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x63, null));
                if (bleAnalyseBean.ble62.mileage != 0) {
                    rideExerciseBean.mileage = bleAnalyseBean.ble62.mileage;
                    rideExerciseBean.ridingTime = bleAnalyseBean.ble62.ridingTime;
                    rideExerciseBean.maxSpeed = bleAnalyseBean.ble62.maxSpeed;
                    rideExerciseBean.calorie = bleAnalyseBean.ble62.calorie;
                    rideExerciseBean.carbonEmission = bleAnalyseBean.ble62.carbonEmission;
                    rideExerciseBean.treadFrequencyMax = bleAnalyseBean.ble62.treadFrequencyMax;
                    rideExerciseBean.treadFrequencyAvg = bleAnalyseBean.ble62.treadFrequencyAvg;
                    rideExerciseBean.recyclePower = bleAnalyseBean.ble62.recyclePower;
                    rideExerciseBean.g0M = bleAnalyseBean.ble62.g0M;
                    rideExerciseBean.g1M = bleAnalyseBean.ble62.g1M;
                    rideExerciseBean.g2M = bleAnalyseBean.ble62.g2M;
                    rideExerciseBean.g3M = bleAnalyseBean.ble62.g3M;
                    rideExerciseBean.wirelessM = bleAnalyseBean.ble62.wirelessM;
                    rideExerciseBean.intervalM = bleAnalyseBean.ble62.intervalM;
                    rideExerciseBean.ldistanceIntervalM = bleAnalyseBean.ble62.ldistanceIntervalM;
                    rideExerciseBean.steadyM = bleAnalyseBean.ble62.steadyM;
                    rideExerciseBean.closedLoopM = bleAnalyseBean.ble62.closedLoopM;
                    rideExerciseBean.g0T = bleAnalyseBean.ble62.g0T;
                    rideExerciseBean.g1T = bleAnalyseBean.ble62.g1T;
                    rideExerciseBean.g2T = bleAnalyseBean.ble62.g2T;
                    rideExerciseBean.g3T = bleAnalyseBean.ble62.g3T;
                    rideExerciseBean.wirelessT = bleAnalyseBean.ble62.wirelessT;
                    rideExerciseBean.intervalT = bleAnalyseBean.ble62.intervalT;
                    rideExerciseBean.ldistanceIntervalT = bleAnalyseBean.ble62.ldistanceIntervalT;
                    rideExerciseBean.steadyT = bleAnalyseBean.ble62.steadyT;
                    rideExerciseBean.closedLoopT = bleAnalyseBean.ble62.closedLoopT;
                    rideExerciseBean.outdoorT = bleAnalyseBean.ble62.outdoorT;
                    rideExerciseBean.indoorT = bleAnalyseBean.ble62.indoorT;
                    rideExerciseBean.outdoorM = bleAnalyseBean.ble62.outdoorM;
                    rideExerciseBean.indoorM = bleAnalyseBean.ble62.indoorM;
                    rideExerciseBean.bikeId = get().bikeId();
                    if (userData != null) {
                        rideExerciseBean.userId = userData.id;
                    }
                    DaoUtilsStore.getInstance().getRideExerciseBeanUtils().insert(rideExerciseBean);

                    FileIOUtils.writeFileFromString(FileUtils.getText(), "存储了数据\n", true);
                    FileIOUtils.writeFileFromString(FileUtils.getText(), "原始数据：" + DataUtils.bytes2HexString(data) + "\n", true);
                    FileIOUtils.writeFileFromString(FileUtils.getText(), JSON.toJSONString(rideExerciseBean) + "\n", true);
                    RxBus.send(new RideExerciseEvent());
                }
                return;

            // Same pattern as 0x62 with acknowledgement 0x65. The long times are narrowed with
            // (int) casts, and only gears 1 to 3 exist in this record.
            case 0x64://助力里程信息
                RideAidedBean rideAidedBean = new RideAidedBean();
                BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x65, null));
                if (bleAnalyseBean.ble64.mileage != 0) {
                    rideAidedBean.mileage = bleAnalyseBean.ble64.mileage;
                    rideAidedBean.ridingTime = (int) bleAnalyseBean.ble64.bikeTime;
                    rideAidedBean.maxSpeed = bleAnalyseBean.ble64.maxSpeed;
                    rideAidedBean.calorie = bleAnalyseBean.ble64.calorie;
                    rideAidedBean.carbonEmission = bleAnalyseBean.ble64.carbonEmission;
                    rideAidedBean.treadFrequencyMax = bleAnalyseBean.ble64.maxFragment;
                    rideAidedBean.treadFrequencyAvg = bleAnalyseBean.ble64.avgFragment;
                    rideAidedBean.g1M = bleAnalyseBean.ble64.helpPower1Mileage;
                    rideAidedBean.g2M = bleAnalyseBean.ble64.helpPower2Mileage;
                    rideAidedBean.g3M = bleAnalyseBean.ble64.helpPower3Mileage;
                    rideAidedBean.g1T = (int) bleAnalyseBean.ble64.helpPower1Time;
                    rideAidedBean.g2T = (int) bleAnalyseBean.ble64.helpPower2Time;
                    rideAidedBean.g3T = (int) bleAnalyseBean.ble64.helpPower3Time;
                    rideAidedBean.bikeId = get().bikeId();
                    if (userData != null) {
                        rideAidedBean.userId = userData.id;
                    }
                    DaoUtilsStore.getInstance().getRideAidedBeanUtils().insert(rideAidedBean);

                    FileIOUtils.writeFileFromString(FileUtils.getText(), "存储了数据\n", true);
                    FileIOUtils.writeFileFromString(FileUtils.getText(), "原始数据：" + DataUtils.bytes2HexString(data) + "\n", true);
                    FileIOUtils.writeFileFromString(FileUtils.getText(), JSON.toJSONString(rideAidedBean) + "\n", true);
                    RxBus.send(new RideAidedEvent());
                }
                return;

            case 0x60://响应车辆无线传输仪状态
                // Answers 0x60 with 0x61 and changes no state.
                BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x61, null));
                break;

            case 0x06:  //车辆信息
                // Acknowledges with 0x07 only after authentication, but passes the parser to the
                // view either way.
                if (is_Send_CMD_BLE_02 == 2) BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x07, null));
                get().reply_ble(bleAnalyseBean);
                break;

            case 0x31:
                bleAnalyseBean.ble31.bikeId = get().bikeId();
                // The settings block is cached in Hawk with the bike id as its key, and the unit
                // flag under "UNIT". The view gets the block without a tile list.
                Hawk.put(bleAnalyseBean.ble31.bikeId, bleAnalyseBean.ble31);
                Hawk.put("UNIT", bleAnalyseBean.ble31.isKm());
                get().set_car_ble(null, bleAnalyseBean.ble31);
                break;
            case 0x35:
                // Byte 3 equal to 0x01 is answered with heartbeat status 2 and 0x02 with status 3,
                // but only while isInvisibleToUser is set. The block is then cached as for 0x31
                // and rebuilt into tiles with isBLE true.
                if (data[3] == 0x01 && isInvisibleToUser) {
                    send_CMD_BLE_34(2);
                } else if (data[3] == 0x02 && isInvisibleToUser) {
                    send_CMD_BLE_34(3);
                }
                bleAnalyseBean.ble31.bikeId = get().bikeId();
                Hawk.put(bleAnalyseBean.ble31.bikeId, bleAnalyseBean.ble31);
                Hawk.put("UNIT", bleAnalyseBean.ble31.isKm());
                get().getRefresh().finishRefresh();
                get().set_car_ble(getCarBleBean(
                        bleAnalyseBean.ble31.speedGrear,
                        bleAnalyseBean.ble31.lockCarStatus,
                        bleAnalyseBean.ble31.headLamp,
                        bleAnalyseBean.ble31.autoLockCar,
                        bleAnalyseBean.ble31.speedUnit,
                        bleAnalyseBean.ble31.powerGear,
                        bleAnalyseBean.ble31.userWeight,
                        bleAnalyseBean.ble31.fitnessRoute,
                        bleAnalyseBean.ble31.electronicBrake,
                        bleAnalyseBean.ble31.autoBackLight,
                        bleAnalyseBean.ble31.autoLight,
                        bleAnalyseBean.ble31.bootMode,
                        bleAnalyseBean.ble31.backLight,
                        bleAnalyseBean.ble31.clearOneCycleData,
                        true
                ), bleAnalyseBean.ble31);
                break;

            case 0x03:  //授权认证
                // Any reply stops the loop from resending. Byte 3 equal to 0x01 means accepted,
                // and the first heartbeat goes out at once instead of waiting for an even tick.
                requestAuthentication = false;
                get().authenticationResult(data[3]);
                if (data[3] == 0x01) {
                    is_Send_CMD_BLE_02 = 2;
                    isAuthentication = true;
                    send_CMD_BLE_34(1);
                } else {
                    // On rejection the key is cleared and the state reset, so nothing is resent
                    // until sendAuthentication(String) gets a new key.
                    password = "";
                    is_Send_CMD_BLE_02 = 0;
                }
                break;
        }
    }

    @Override
    public void onWriteFailure(BleException exception, int is) {
        // Failures are ignored when the view reports no connection. Only write id 2, the key, is
        // retried.
        if (!get().isConnect()) return;
        if (is == 2) {
            // From a reset count of 0, failures raise it to 1, 2, 3 and 4, and each one resends.
            // The fifth failure finds 4 > 3 and stops, giving four retries.
            if (authenticationNum > 3) {
                LogUtils.e(TAG, "编号：" + is + " 失败三次不发了");
                return;
            }
            authenticationNum++;
            try {
                // Blocks the calling thread for 500 ms before resending.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            sendAuthentication();
        }
        LogUtils.e("失败了：" + is + " isConnect " + get().isConnect());
    }

    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {
    }

    /**
     * 发送06指令
     */
    private void send_cmd_ble_06() {
        // Frames command 0x06 with the payload from SendDataUtils.CMD_BLE_06.
        BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x06, SendDataUtils.CMD_BLE_06()));
    }


    /**
     * 开关类参数设置
     */
    public void send_CMD_BLE_30(int code, int state) {
        // Setting writes are dropped without notice when the view reports no connection.
        if (!get().isConnect()) return;
        BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x30, SendDataUtils.CMD_BLE_30(code, state)));
    }


    /**
     * 速度模式类参数设置
     */
    public void send_CMD_BLE_32(int speed) {
        if (!get().isConnect()) return;
        // Sends 0x32 with first argument 1, where send_CMD_BLE_32_6 passes 6 under the same
        // command byte.
        BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x32, SendDataUtils.CMD_BLE_32(1, speed)));
    }

    @Override
    public void send_CMD_BLE_32_6(int speed) {
        if (!get().isConnect()) return;
        BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x32, SendDataUtils.CMD_BLE_32(6, speed)));
    }

    /**
     * 其他设置
     */
    public void send_CMD_BLE_39(int l1, int l2, int l3, int l4) {
        if (!get().isConnect()) {
            LogUtils.e("carP 设备未连接");
            return;
        }
        // Unlike the other setters, this one logs before dropping a write while disconnected.
        BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x39, SendDataUtils.CMD_BLE_39(l1, l2, l3, l4)));
    }

    /**
     * 查看加密状态
     */
    public void checkSecret() {
        // Sends 0x42 with no payload and, unlike the setters, without a connection check.
        BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x42, null));
    }


    /**
     * 绑定车辆通知给后台
     */
    public void bike_bind_notify(CarDeviceBean carDeviceBean) {
        // Copies id, secret and userId from the bike record. The response and errors are ignored.
        TBikeSecretBody bikeCheckSecretBody = new TBikeSecretBody();
        bikeCheckSecretBody.bikeId = carDeviceBean.id;
        bikeCheckSecretBody.secret = carDeviceBean.secret;
        bikeCheckSecretBody.userId = carDeviceBean.userId;
        mApi.getReq().bike_bind_notify(bikeCheckSecretBody)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {
            @Override
            protected void onAppErrorCode(int errorCode, String message) {

            }

            @Override
            public void onNext(String s) {

            }
        });
    }

    /**
     * 模型电池状态通知服务器端
     */
    public void model_battery(BleAnalyseBean.Ble31 b) {
        // Every value except batteryOrder is sent as a string. On a server error isBatteryMsg goes
        // back to false.
        ModelBatteryBody bodyParams = new ModelBatteryBody(
                get().bikeId(),//bikeId
                String.valueOf(b.setUpVolume),//整车设计容量
                String.valueOf(b.wallyVolume),//整车实际容量
                String.valueOf(b.surplusVolume),//剩余容量
                b.batteryOrder,//循环次数
                String.valueOf(b.batteryLoss),//损耗容量
                String.valueOf(b.batteryCharge)//累计充电次数
        );
        mApi.getReq().model_battery(bodyParams)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {
            @Override
            protected void onAppErrorCode(int errorCode, String message) {
                isBatteryMsg = false;
            }

            @Override
            public void onNext(String s) {

            }
        });
    }

    public void bike_real_time() {
        // Uploads a pending real-time body stored in Hawk under a key built from the bike id, and
        // does nothing if none is stored.
        BikeRealTimeBody body = Hawk.get(Global.getBikeRealTime(get().bikeId()), null);
        if (body == null) return;
        mApi.getReq().bike_real_time(body)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        // Deleting the entry after success stops later calls from sending the same
                        // body again. On failure it stays for the next attempt.
                        Hawk.delete(Global.getBikeRealTime(get().bikeId()));
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String message) {
                        is_first_bike_real_time = false;
                    }
                });
    }

    public void bike_real_time_bikeId() {
        // On success the response body is not stored. The parser is created if needed, and ble31
        // battery and headLamp are set to 0.
        mApi.getReq().bike_real_time_bikeId(get().bikeId())
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<BikeRealTimeBody>() {
                    @Override
                    public void onNext(BikeRealTimeBody bikeRealTimeBody) {
                        if (bleAnalyseBean == null) {
                            bleAnalyseBean = new BleAnalyseBean();
                        }
                        bleAnalyseBean.ble31.battery = 0;
                        bleAnalyseBean.ble31.headLamp = 0;
                        Log.e(TAG, "onNext: bikeRealTimeBody " + (BikeRealTimeBody) Hawk.get(Global.getBikeRealTime(get().bikeId()), null));
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String message) {

                    }
                });
    }

    /**
     * Builds 14 tiles in a fixed order. With isBLE false, each tile has only its title and icon. A
     * value outside a switch's cases leaves that tile's name unset here.
     */
    public List<CarBleBean> getCarBleBean(int speedGrear, int lockCarStatus, int headLamp, int autoLockCar, int speedUnit, int powerGear, int userWeight, int fitnessRoute, int electronicBrake, int autoBackLight, int autoLight, int bootMode, int backLight, int clearOneCycleData, boolean isBLE) {
        List<CarBleBean> list = new ArrayList<>();
        CarBleBean car_speed = new CarBleBean(get().getBaseActivity().getString(R.string.speed_gear), R.mipmap.icon_speed);
        if (isBLE) {
            car_speed.value = speedGrear;
            car_speed.clickStatu = true;
            // Example: speedGrear 3 gives "3" followed by the grade string.
            car_speed.name = speedGrear + get().getBaseActivity().getString(R.string.grade);
        }
        Log.e(TAG, "getCarBleBean: "+car_speed );
        CarBleBean lock = new CarBleBean(get().getBaseActivity().getString(R.string.lock), R.mipmap.icon_lock);
        if (isBLE) {
            lock.value = lockCarStatus;
            // Only 1 counts as on; any other value shows the closed label and can't be clicked.
            if (lockCarStatus == 1) {
                lock.clickStatu = true;
                lock.name = get().getBaseActivity().getString(R.string.activated);
            } else {
                lock.clickStatu = false;
                lock.name = get().getBaseActivity().getString(R.string.closed);
            }
        }
        CarBleBean head_light = new CarBleBean(get().getBaseActivity().getString(R.string.head_light), R.mipmap.icon_light);
        if (isBLE) {
            head_light.value = headLamp;
            if (headLamp == 1) {
                head_light.clickStatu = true;
                head_light.name = get().getBaseActivity().getString(R.string.activated);
            } else {
                head_light.clickStatu = false;
                head_light.name = get().getBaseActivity().getString(R.string.closed);
            }
        }
        CarBleBean auto_lock = new CarBleBean(get().getBaseActivity().getString(R.string.auto_locking), R.mipmap.icon_auto_lock);
        if (isBLE) {
            auto_lock.value = autoLockCar;
            if (autoLockCar == 1) {
                auto_lock.clickStatu = true;
                auto_lock.name = get().getBaseActivity().getString(R.string.activated);
            } else {
                auto_lock.clickStatu = false;
                auto_lock.name = get().getBaseActivity().getString(R.string.closed);
            }
        }
        CarBleBean speed_unit = new CarBleBean(get().getBaseActivity().getString(R.string.speed_unit), R.mipmap.icon_unit);
        if (isBLE) {
            speed_unit.value = speedUnit;
            speed_unit.clickStatu = true;
            // 0 shows km/h and any other value shows mph.
            if (speedUnit == 0) {
                speed_unit.name = "km/h";
            } else {
                speed_unit.name = "mph";
            }
        }
        CarBleBean power_gear = new CarBleBean(get().getBaseActivity().getString(R.string.boost_level), R.mipmap.icon_assist);
        if (isBLE) {
            power_gear.value = powerGear;
            power_gear.clickStatu = true;
            // Boost level runs from -3 to 3, with 0 shown as off.
            // a 0x31 reply carries -3..-1 as 253..255, block 2 of 0x35 as signed bytes
            switch ((byte) powerGear) {
                // Example: a 0x31 value of 254 becomes (byte) -2 and is shown as "-2".
                case 0:
                    power_gear.name = get().getBaseActivity().getString(R.string.grade_close);
                    break;
                case -1:
                    power_gear.name = "-1";
                    break;
                case -2:
                    power_gear.name = "-2";
                    break;
                case -3:
                    power_gear.name = "-3";
                    break;
                case 1:
                    power_gear.name = "1";
                    break;
                case 2:
                    power_gear.name = "2";
                    break;
                case 3:
                    power_gear.name = "3";
                    break;
            }
        }
        CarBleBean user_weight = new CarBleBean(get().getBaseActivity().getString(R.string.user_weight), R.mipmap.icon_weight);
        if (isBLE) {
            user_weight.value = userWeight;
            user_weight.clickStatu = true;
            // Weight band index from 0 to 10; bands 1 to 9 have fixed labels.
            switch (userWeight) {
                case 0:
                    user_weight.name = get().getBaseActivity().getString(R.string.kg45_and_below);
                    break;
                case 1:
                    user_weight.name = "46-50kg";
                    break;
                case 2:
                    user_weight.name = "51-55kg";
                    break;
                case 3:
                    user_weight.name = "56-60kg";
                    break;
                case 4:
                    user_weight.name = "60-65kg";
                    break;
                case 5:
                    user_weight.name = "66-70kg";
                    break;
                case 6:
                    user_weight.name = "71-75kg";
                    break;
                case 7:
                    user_weight.name = "76-80kg";
                    break;
                case 8:
                    user_weight.name = "81-85kg";
                    break;
                case 9:
                    user_weight.name = "86-90kg";
                    break;
                case 10:
                    user_weight.name = get().getBaseActivity().getString(R.string.more_than_90_kg);
                    break;
            }
        }
        CarBleBean fitness_route = new CarBleBean(get().getBaseActivity().getString(R.string.fitness_route), R.mipmap.icon_route);
        if (isBLE) {
            fitness_route.value = fitnessRoute;
            fitness_route.clickStatu = true;
            // 0 shows the off label and 1 to 4 select the named routes.
            switch (fitnessRoute) {
                case 1:
                    fitness_route.name = get().getBaseActivity().getString(R.string.intermittent);
                    break;
                case 2:
                    fitness_route.name = get().getBaseActivity().getString(R.string.long_range_intermittency);
                    break;
                case 3:
                    fitness_route.name = get().getBaseActivity().getString(R.string.stationarity);
                    break;
                case 4:
                    fitness_route.name = get().getBaseActivity().getString(R.string.power_closed_loop);
                    break;
                case 0:
                    fitness_route.name = get().getBaseActivity().getString(R.string.grade_close);
                    break;
            }
        }
        CarBleBean auto_light = new CarBleBean(get().getBaseActivity().getString(R.string.auto_brightness), R.mipmap.icon_auto_light);
        if (isBLE) {
            auto_light.value = autoBackLight;
            if (autoBackLight == 1) {
                auto_light.clickStatu = true;
                auto_light.name = get().getBaseActivity().getString(R.string.activated);
            } else {
                auto_light.clickStatu = false;
                auto_light.name = get().getBaseActivity().getString(R.string.closed);
            }
        }
        CarBleBean auto_headlight = new CarBleBean(get().getBaseActivity().getString(R.string.auto_headlight), R.mipmap.icon_front_light);
        if (isBLE) {
            auto_headlight.value = autoLight;
            if (autoLight == 1) {
                auto_headlight.clickStatu = true;
                auto_headlight.name = get().getBaseActivity().getString(R.string.activated);
            } else {
                auto_headlight.clickStatu = false;
                auto_headlight.name = get().getBaseActivity().getString(R.string.closed);
            }
        }
        CarBleBean back_light = new CarBleBean(get().getBaseActivity().getString(R.string.manual_brightness), R.mipmap.icon_bright);
        if (isBLE) {
            back_light.value = backLight;
            // Depends on autoBackLight, not backLight. While auto brightness is on, manual
            // brightness is not clickable and gets no label.
            if (autoBackLight == 1) {
                back_light.clickStatu = false;
            } else {
                back_light.clickStatu = true;
                back_light.name = backLight + "";
            }
        }
        CarBleBean boot_mode = new CarBleBean(get().getBaseActivity().getString(R.string.star_tover_zero), R.mipmap.icon_zero);
        if (isBLE) {
            boot_mode.value = bootMode;
            // Inverted compared with the other switches: 0 is shown as activated.
            if (bootMode == 0) {
                boot_mode.clickStatu = true;
                boot_mode.name = get().getBaseActivity().getString(R.string.activated);
            } else {
                boot_mode.clickStatu = false;
                boot_mode.name = get().getBaseActivity().getString(R.string.closed);
            }
        }
        CarBleBean clear_number = new CarBleBean(get().getBaseActivity().getString(R.string.data_clear), R.mipmap.icon_clear_data);
        if (isBLE) {
            // This tile gets a value and is clickable but has no label.
            clear_number.clickStatu = true;
            clear_number.value = clearOneCycleData;
        }
        CarBleBean rescle_power = new CarBleBean(get().getBaseActivity().getString(R.string.electronic_brake), R.mipmap.icon_brake);
        if (isBLE) {
            rescle_power.value = electronicBrake;
            rescle_power.clickStatu = true;
            // 0 is off. Levels 1 to 10 show the numeral plus the grade string; for example, 4
            // gives "4" followed by the grade string.
            switch (electronicBrake) {
                case 0:
                    rescle_power.name = get().getBaseActivity().getString(R.string.grade_close);
                    break;
                case 1:
                    rescle_power.name = "1" + get().getBaseActivity().getString(R.string.grade);
                    break;
                case 2:
                    rescle_power.name = "2" + get().getBaseActivity().getString(R.string.grade);
                    break;
                case 3:
                    rescle_power.name = "3" + get().getBaseActivity().getString(R.string.grade);
                    break;
                case 4:
                    rescle_power.name = "4" + get().getBaseActivity().getString(R.string.grade);
                    break;
                case 5:
                    rescle_power.name = "5" + get().getBaseActivity().getString(R.string.grade);
                    break;
                case 6:
                    rescle_power.name = "6" + get().getBaseActivity().getString(R.string.grade);
                    break;
                case 7:
                    rescle_power.name = "7" + get().getBaseActivity().getString(R.string.grade);
                    break;
                case 8:
                    rescle_power.name = "8" + get().getBaseActivity().getString(R.string.grade);
                    break;
                case 9:
                    rescle_power.name = "9" + get().getBaseActivity().getString(R.string.grade);
                    break;
                case 10:
                    rescle_power.name = "10" + get().getBaseActivity().getString(R.string.grade);
                    break;
            }
        }
        // These two tiles use the other constructor with true and take nothing from BLE data.
        CarBleBean repair = new CarBleBean(get().getBaseActivity().getString(R.string.adjustment_and_repair), true, R.mipmap.icon_fix);
        CarBleBean safe = new CarBleBean(get().getBaseActivity().getString(R.string.safe_driving), true, R.mipmap.icon_safe);
        // The order of these adds is the order the tiles are shown in.
        list.add(car_speed);
        list.add(lock);
        list.add(head_light);
        list.add(auto_lock);
        list.add(user_weight);
        list.add(power_gear);
        list.add(fitness_route);
        list.add(auto_light);
        list.add(auto_headlight);
        list.add(back_light);
        list.add(clear_number);
        list.add(rescle_power);
        list.add(repair);
        list.add(safe);
        return list;
    }


    public void bike_exception(String s) {
        // Posts the string for the current bike id and ignores both result and error.
        BikeExceptionBody bikeExceptionBody = new BikeExceptionBody(get().bikeId(), s);
        mApi.getReq().bike_exception(bikeExceptionBody)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {
            @Override
            protected void onAppErrorCode(int errorCode, String message) {

            }

            @Override
            public void onNext(String s) {
            }
        });
    }

    public void msg_hot() {
        // A non-null result is wrapped in a MsgHotEvent and posted on RxBus rather than passed to
        // the view.
        mApi.getReq().msg_hot()
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<MsgHotBean>() {
            @Override
            public void onNext(MsgHotBean msgHotBean) {
                if (msgHotBean != null) {
                    MsgHotEvent msgHotEvent = new MsgHotEvent();
                    msgHotEvent.msgHotBean = msgHotBean;
                    RxBus.send(msgHotEvent);
                }
            }

            @Override
            protected void onAppErrorCode(int errorCode, String message) {

            }
        });
    }

    public void bike_code() {
        // Needs the ble_06 data from an earlier parsed frame, and does nothing before any frame
        // has been parsed.
        if (bleAnalyseBean == null) return;
        mApi.getReq().bike_code(bleAnalyseBean.ble_06, get().modelId())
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
            protected void onAppErrorCode(int errorCode, String message) {
                Log.e(TAG, "onAppErrorCode: " + errorCode + " " + message);
            }
        });
    }

    public void svs_tights_query() {
        // navQuery gets true only when residueDay is above 0, so a value of 0 gives false.
        mApi.getReq().svs_tights_query()
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<TightsQueryBean>(new LoadingDialog(get().getBaseActivity())) {
            @Override
            public void onNext(TightsQueryBean tightsQueryBean) {
                get().navQuery(tightsQueryBean.residueDay > 0);
            }

            @Override
            protected void onAppErrorCode(int errorCode, String message) {

            }
        });
    }

}
