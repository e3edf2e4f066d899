/*
 * Runs a Bluetooth update of the connected device's firmware or controller: it reads the device's
 * versions, asks the server what is available, lets the user pick a version, downloads the file
 * and streams it to the device in packets. Each step sends a command through BleApiClient and
 * waits for the reply in onCharacteristicChanged, which picks the next step from the reply code in
 * data[1]. Reply 0x21 leads to 0x22, 0x23 to the first 0x24 packet, each 0x25 to the next packet
 * or to 0x26, and 0x27 ends the run. position, sendBytes and fileBytes are shared between those
 * callbacks and the UpdateComThread watchdog, which rewrites the current packet when no reply
 * comes in time. init must run before sys_version or sys_versions, since both use bleAnalyseBean
 * and newVersionDialog.
 */
package com.dt.fifth.modules.car.about;

import android.app.Dialog;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.dt.fifth.R;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.utils.DataUtils;
import com.dt.fifth.base.common.utils.FileIOUtils;
import com.dt.fifth.base.common.utils.FileUtils;
import com.dt.fifth.base.common.utils.LogUtils;
import com.dt.fifth.base.common.utils.RxBus;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.ble.BleAnalyseBean;
import com.dt.fifth.ble.BleApiClient;
import com.dt.fifth.ble.BleStateChangeListener;
import com.dt.fifth.ble.BleWriteNotifyListener;
import com.dt.fifth.ble.CmdUtils;
import com.dt.fifth.ble.Commands;
import com.dt.fifth.ble.SendDataUtils;
import com.dt.fifth.modules.dialog.FirmwareOptionDialog;
import com.dt.fifth.modules.dialog.LoadingFragmentDialog;
import com.dt.fifth.modules.dialog.PromptDialog;
import com.dt.fifth.modules.record.list.FirmwareVersionAdapter;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.MyDownLoadListener;
import com.dt.fifth.network.MyTask;
import com.dt.fifth.network.parameter.bean.SysVersion;
import com.dt.fifth.send.UploadBleEvent;
import com.liulishuo.okdownload.DownloadTask;
import com.orhanobut.hawk.Hawk;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Listens to BLE writes and notifications, the update prompt dialog and BLE connection changes;
 * onDestroy removes the two BLE listeners.
 */
public class AboutCarPresenter extends BasePresenter<AboutCarView> implements BleWriteNotifyListener, PromptDialog.OnPromptClickListener, BleStateChangeListener {
    private BleAnalyseBean bleAnalyseBean;
    /**
     * Count of rejected 0x25 replies for the current packet; it is reset on each accepted packet
     * and when an update starts.
     */
    private int errorNum = 0;
    private String TAG = "UpdateBle";
    /**
     * Index in sendBytes of the packet now being sent. It is volatile because the watchdog thread
     * reads it to resend, and it advances only on an accepted 0x25 reply.
     */
    private volatile int position;
    /**
     * Instrument model from the last 0x05 reply; it is sent to the server to look up versions, and
     * "LW1" is used when it is empty.
     */
    private String computerModel = "";
    private PromptDialog newVersionDialog;
    private FirmwareOptionDialog firmwareOptionDialog;
    /**
     * Packets built from fileBytes once the 0x23 reply allows the transfer; the watchdog thread
     * also reads them.
     */
    private volatile List<byte[]> sendBytes;
    private LoadingFragmentDialog loadingDialog;
    private MyTask myTask;
    /**
     * Downloaded update file; send_CMD_BLE_22 computes its CRC and check bytes from it.
     */
    private byte[] fileBytes;
    /**
     * Version the user confirmed: its downLink is downloaded, and its versionName is reported
     * after a successful 0x27.
     */
    private SysVersion sysVersion;
    /**
     * Check bytes computed in send_CMD_BLE_22; send_CMD_BLE_26 sends the first two, so 0x26 needs
     * 0x22 to have run first.
     */
    private byte[] andCheck;
    Dialog dialog;
    FirmwareVersionAdapter firmwareVersionAdapter;
    RecyclerView rvFirmwareVersion;
    /**
     * Packet payload size passed to SendDataUtils.cmdFile; a 0x23 reply can change it, and the
     * change stays for later updates on this presenter.
     */
    private int SendUnitFileLength = 64;
    /**
     * 设备节点
     */
    byte deviceNode = 0;
    /**
     * Lock the watchdog thread holds while it decides whether to resend and writes the packet.
     */
    public  Object syncObj = new Object();
    @Inject
    public AboutCarPresenter() {
    }

    public void init() {
        this.bleAnalyseBean = new BleAnalyseBean();
        // The confirm button of this dialog leads to onPromptConfirm, which starts the download.
        newVersionDialog = new PromptDialog(get().getBaseActivity()).setConfirmStr(get().getBaseActivity().getString(R.string.update_firmware_hint)).setOnPromptClickListener(this);
    }

    /**
     * 04获取版本号
     */
    public void send_CMD_BLE_04() {
        // Sends command 0x04 with no payload; onConnectSuccess and sys_version call it to refresh
        // the version data.
        BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x04, null));
    }

    /**
     * 20升级的第一步
     */
    public void send_CMD_BLE_20() {
        // A 0x21 reply to this command makes onCharacteristicChanged continue with
        // send_CMD_BLE_22; onPromptConfirm skips this step and starts at 0x22.
        BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x20, null));
    }

    /**
     * Write failures since the last notification from the device; onCharacteristicChanged resets
     * it, and onWriteFailure resends while it is at most 3.
     */
    int failCount = 0;
    /**
     * 22升级的第二步
     */
    public void send_CMD_BLE_22() {
        // Needs fileBytes from the finished download: the CRC goes into this payload, and the
        // check bytes are kept for the closing 0x26 command.
        byte fileCrc = FileUtils.calcCrc8(fileBytes);
        andCheck = FileUtils.calcAndCheck8(fileBytes);
        Log.e(TAG, "send_CMD_BLE_22: " + (fileCrc & 0xff));
        // Payload is deviceNode followed by the bytes DataUtils.int2Byte builds from the file
        // length and CRC.
        BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x22, DataUtils.mergeBytes(new byte[]{deviceNode}, DataUtils.int2Byte(fileBytes.length, fileCrc, true))));
    }
    /**
     * 24升级的第3，4步
     */
    public synchronized void send_CMD_BLE_24() {
        LogUtils.e(TAG, "次数："+position);
        get().getBaseActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    if (loadingDialog.getDialog() != null) {
                        if (!loadingDialog.getDialog().isShowing()) {
                            loadingDialog.show();
                        }
                    }
                    // Percent done is position * (100 / packet count), truncated; for example,
                    // packet 10 of 40 gives 10 * 2.5 = 25.
                    loadingDialog.onUpdateTimer((int) (position * (100.f / sendBytes.size())));
                }
            }
        });
        // The first packet starts the watchdog thread and later packets reuse it.
        // setSendSuccess(false) restarts its timer, so the 2-second wait counts from this write.
        if (updateComThread==null){
            updateComThread=new UpdateComThread();
            updateComThread.setSendSuccess(false);
            updateComThread.start();
        }else {
            updateComThread.setSendSuccess(false);
        }

        // Guards against position being at or past the end, such as a resend after the last
        // packet.
        if (position < sendBytes.size()) {
            BleApiClient.getInstance().write(sendBytes.get(position));
        }
    }



    /**
     * 26结束升级
     */
    public void send_CMD_BLE_26() {
        LogUtils.e(TAG,"写入完成");
        // Payload is the node plus the first two check bytes from send_CMD_BLE_22.
        byte[] datasum = {deviceNode, andCheck[0], andCheck[1]};
        BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x26, datasum));
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        BleApiClient.getInstance().removeBleWriteNotifyListener(this);
        BleApiClient.getInstance().removeBleStateChangeListener(this);
        // versionCode -1 is the value sys_version treats as "no version read yet".
        if (bleAnalyseBean != null) {
            if (bleAnalyseBean.ble05 != null)
                bleAnalyseBean.ble05.versionCode = -1;
        }
        // Clearing the field ends the watchdog loop, which runs only while updateComThread is
        // non-null.
        if (updateComThread != null) {
            updateComThread = null;
        }
        super.onDestroy(owner);

        // Cancels a download that is still in progress.
        if (myTask!=null){
            myTask.cancelDown();
        }
    }

    @Override
    public void onWriteFailure(BleException exception, int cmd) {
        LogUtils.e(TAG, "写入失败："+cmd);
        // With the link down, nothing is resent: the loading dialog closes and the counters stay
        // as they are.
        if (!get().isConnectBle()) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            return;
        }
        // One counter covers all commands. For example, a 0x22 that keeps failing is resent at
        // counts 1, 2 and 3, and the fourth failure ends the attempt with the error toast.
        failCount++;
        if (cmd == Commands.CMD_BLE_20 || cmd == Commands.CMD_BLE_22) {
            if (failCount <= 3) {
                if (cmd == Commands.CMD_BLE_20) {
                    send_CMD_BLE_20();
                } else {
                    send_CMD_BLE_22();
                }
            } else {

                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showLong(get().getBaseActivity().getString(R.string.error_16));
            }
        }
        // When a packet goes past the limit, stopResend also stops the watchdog from rewriting it.
        if (cmd == Commands.CMD_BLE_24) {
            if (get().isConnectBle() && failCount <= 3) {
                send_CMD_BLE_24();
            } else {
                stopResend();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showLong(get().getBaseActivity().getString(R.string.error_16));
            }
        }
        if (cmd == Commands.CMD_BLE_26) {
            if (get().isConnectBle() && failCount <= 3) {
                send_CMD_BLE_26();
            } else {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showLong(get().getBaseActivity().getString(R.string.error_16));
            }
        }
    }

    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {
    }

    @Override
    public void onCharacteristicChanged(byte[] data) {
        // Any reply from the device clears the write-failure count.
        failCount = 0;
        // Parses the reply into bleAnalyseBean; a reply that fails to parse closes the loading
        // dialog and is otherwise ignored.
        if (!bleAnalyseBean.resolvingBleData(data, bleAnalyseBean)) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            return;
        }
        // data[1] holds the reply code that picks the next step.
        if (data[1] == 0x05) {
            //软件版本号
            this.computerModel = bleAnalyseBean.ble05.instrumentListCode;
            // Both version strings are stored with Hawk under keys the view supplies, so they
            // outlive this screen.
            Hawk.put(get().getActionKeyBleSoftVersion(), bleAnalyseBean.ble05.softVersion);
            Hawk.put(get().getActionKeyContrlVersion(), bleAnalyseBean.ble05.controlSoftVersion);
            get().CMD_BLE_05_success(bleAnalyseBean.ble05.softVersion, bleAnalyseBean.ble05.controlSoftVersion);
        } else if (data[1] == 0x21) {
            send_CMD_BLE_22();
        } else if (data[1] == 0x23) { //可以继续升级
            // ble_23 of 0 means the device accepts the transfer; any other value aborts with an
            // error toast.
            if (bleAnalyseBean.ble_23 == 0) {
                BleApiClient.getInstance().setContinueSend(true);

                // data[5] can set the packet size. As a signed byte, only 2 to 127 replace it, so
                // 0, 1 and bytes 0x80 and above keep the current size.
                if (data[5] > 1){
                    this.SendUnitFileLength=data[5];
                }
               // Packets are rebuilt here, so the size taken from this reply applies to the whole
               // file.
               sendBytes = SendDataUtils.cmdFile(deviceNode, fileBytes,SendUnitFileLength);
               send_CMD_BLE_24();
            } else {
                ToastUtils.showLong(get().getBaseActivity().getString(R.string.error_16));
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

        } else if (data[1] == 0x25) { // 开始分包发送升级文件结果
            // ble_25 of 0 accepts the packet at position.
            if (bleAnalyseBean.ble_25 == 0) {
                //成功继续发送下一包
                errorNum = 0;
                position++;
                // If packets remain, the last one is marked delivered and the next is written,
                // which arms the timer again; after the last packet, 0x26 closes the transfer.
                if (position < sendBytes.size()) {

                    if (updateComThread!=null){
                        updateComThread.setSendSuccess(true);
                    }

                    send_CMD_BLE_24();
                } else {
                    send_CMD_BLE_26();
                }
            } else {
                // A rejected packet is resent while errorNum is below 3. Because errorNum rises
                // after the check, three resends follow the first rejection and the fourth
                // rejection stops the update.
                if (errorNum < 3) {
                    send_CMD_BLE_24();
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    ToastUtils.showLong(get().getBaseActivity().getString(R.string.error_16));
                    stopResend();
                }
                errorNum++;
            }
        } else if (data[1] == 0x27) { //根据结果升级的状态
            // The 0x27 result closes the loading dialog and tells RxBus listeners the upload is
            // over, whatever the outcome.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            sendUploadBleEvent(false);
            // ble_27 of 1 is success. Node 0 reports a firmware update and any other node a
            // controller update, both with the confirmed versionName.
            if (bleAnalyseBean.ble_27 == 1) {
                BleApiClient.getInstance().setContinueSend(false);

                if (deviceNode==0){
                    get().updateSuccess(sysVersion.versionName);
                }else {
                    get().updateControlSuccess(sysVersion.versionName);
                }
            } else {
                get().updateFail();
            }
        }
    }

    /**
     * 版本号接口
     */
    public void sys_version(int deviceNode, String version) {
        // The int argument is narrowed to a byte and stored for the update commands.
        this.deviceNode =(byte)deviceNode;
        // -1 means no version has been read from the device, so the version request is sent and
        // this call ends; the user has to try again.
        if (bleAnalyseBean.ble05.versionCode==-1){
            // 没有获取到仪表型号，先发指令获取
            send_CMD_BLE_04();
            ToastUtils.showLong(R.string.error_23);
            return;
        }

        if (TextUtils.isEmpty(computerModel)) {
            computerModel="LW1";
        }
        // Results arrive on the main thread, and the request is bound to the activity's lifecycle.
        mApi.getReq().sys_version(computerModel)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<SysVersion>>() {
                    @Override
                    public void onNext(List<SysVersion> sysVersions) {
                        LogUtils.e("蓝牙类型" + computerModel);

                        // A choice is offered when there is more than one version or the only one
                        // differs from the device's versionCode. Entries equal to the current code
                        // are removed from the end backwards so removals don't shift unvisited
                        // indexes; for example, codes [3,5,3] with current 3 leave [5].
                        if ((sysVersions.size() == 1 && bleAnalyseBean.ble05.versionCode != sysVersions.get(0).getVersionCode())
                                || sysVersions.size() > 1) {
                            for (int i = sysVersions.size() - 1; i >= 0; i--) {
                               if (bleAnalyseBean.ble05.versionCode==sysVersions.get(i).getVersionCode()){
                                   sysVersions.remove(i);
                               }
                            }
                            firmwareOptionDialog = new FirmwareOptionDialog(get().getBaseActivity());
                            firmwareOptionDialog.create(sysVersions);
                            firmwareOptionDialog.setOnItemChildClickListener(new FirmwareOptionDialog.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(SysVersion sysVersion) {
                                    firmwareOptionDialog.dismiss();
                                    if (sysVersion == null) {
                                        ToastUtils.showLong(get().getBaseActivity().getString(R.string.now_new_version_hint));
                                    } else {
                                        // The chosen version is offered only if it differs from
                                        // the device and has a download link; sysVersion is set
                                        // before the prompt so onPromptConfirm downloads it.
                                        if (bleAnalyseBean.ble05.versionCode != sysVersion.getVersionCode()) {
                                            if (sysVersion.downLink == null) {
                                                ToastUtils.showLong(R.string.error_33);
                                            } else {
                                                setSysVersion(sysVersion);
                                                newVersionDialog.setMsg(get().getBaseActivity().getString(R.string.new_version_hint, sysVersion.versionName));
                                                newVersionDialog.show();
                                            }
                                        } else {
                                            ToastUtils.showLong(get().getBaseActivity().getString(R.string.now_new_version_hint));
                                        }
                                    }
                                }

                                @Override
                                public void onItemLongClick(SysVersion sysVersion) {

                                }
                            });
                            firmwareOptionDialog.show();
                        } else {
                            // With nothing to offer (an empty list or only the installed version),
                            // the first entry whose getType() is false is stored, but only a toast
                            // is shown and no update starts.
                            for (int i = 0; i < sysVersions.size(); i++) {
                                if (!sysVersions.get(i).getType()) {
                                    setSysVersion(sysVersions.get(i));
                                    break;
                                }
                            }

                            if (sysVersion == null) {
                                ToastUtils.showLong(get().getBaseActivity().getString(R.string.now_new_version_hint));
                                return;
                            }
                            ToastUtils.showLong(get().getBaseActivity().getString(R.string.now_new_version_hint));
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String msg) {

                    }
                });
    }

    public void sys_versions(String version) {
        mApi.getReq().sys_versions(computerModel, version)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<SysVersion>() {
                    @Override
                    public void onNext(SysVersion sysVersions) {
                        LogUtils.e("蓝牙类型" + computerModel);
                        Log.e(TAG, "onNext: " + sysVersions);

                        //这里添加一个固件一个控制器
                        List<SysVersion> list = new ArrayList<>();
                        // Firmware entry copied from softUpdate, added only when a soft version is
                        // reported; updateType 0 sends it to node 0.
                        if (!TextUtils.isEmpty(sysVersions.getSoftVersion())){
                            SysVersion item = new SysVersion();
                            item.createTime = sysVersions.softUpdate.createTime;
                            item.desc = "固件 "+(sysVersions.softUpdate.desc==null?"":sysVersions.softUpdate.desc);
                            item.downLink = sysVersions.softUpdate.downLink;
                            item.status = sysVersions.softUpdate.status;
                            item.type = sysVersions.softUpdate.type;
                            item.versionCode = sysVersions.softUpdate.getVersionCode();
                            item.versionName = sysVersions.softUpdate.versionName;
                            item.updateType=0;
                            list.add(item);
                        }
                        // Controller entry copied from controllerUpdate, with type fixed to "1"
                        // and updateType 1.
                        if (!TextUtils.isEmpty(sysVersions.getControllerVersion())){
                            SysVersion item = new SysVersion();
                            item.createTime = sysVersions.controllerUpdate.createTime;
                            item.desc = "控制器 "+(sysVersions.controllerUpdate.desc==null?"":sysVersions.controllerUpdate.desc);
                            item.downLink = sysVersions.controllerUpdate.downLink;
                            item.status = sysVersions.controllerUpdate.status;
                            item.type = "1";
                            item.versionCode = sysVersions.controllerUpdate.getVersionCode();
                            item.versionName = sysVersions.controllerUpdate.versionName;
                            item.updateType=1;
                            list.add(item);
                        }

                        // If neither entry was added, the user only sees the up-to-date toast.
                        if (list.size()>0){
                            firmwareOptionDialog = new FirmwareOptionDialog(get().getBaseActivity());
                            firmwareOptionDialog.create(list);
                            firmwareOptionDialog.setOnItemChildClickListener(new FirmwareOptionDialog.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(SysVersion sysVersion) {
                                    firmwareOptionDialog.dismiss();
                                    if (sysVersion == null) {
                                        ToastUtils.showLong(get().getBaseActivity().getString(R.string.now_new_version_hint));
                                    } else {
                                        if (sysVersion.downLink == null) {
                                            ToastUtils.showLong(R.string.error_33);
                                        }else {
                                            // An entry is refused when its versionName equals the
                                            // installed firmware or controller version string,
                                            // chosen by updateType.
                                            if (sysVersion.updateType==0 &&TextUtils.equals(bleAnalyseBean.ble05.softVersion,sysVersion.versionName) ){
                                                ToastUtils.showLong(get().getBaseActivity().getString(R.string.now_new_version_hint));
                                            }else if (sysVersion.updateType==1 &&TextUtils.equals(bleAnalyseBean.ble05.controlSoftVersion,sysVersion.versionName)){
                                                ToastUtils.showLong(get().getBaseActivity().getString(R.string.now_new_version_hint));
                                            }else {
                                                // updateType becomes the node used in commands 0x22
                                                // to 0x26, and it picks updateSuccess or
                                                // updateControlSuccess after 0x27.
                                                deviceNode=(byte)sysVersion.updateType;
                                                setSysVersion(sysVersion);

                                                newVersionDialog.setMsg(get().getBaseActivity().getString(R.string.new_version_hint, sysVersion.versionName));
                                                newVersionDialog.show();

                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onItemLongClick(SysVersion sysVersion) {

                                }
                            });
                            firmwareOptionDialog.show();
                        }else {
                            ToastUtils.showLong(get().getBaseActivity().getString(R.string.now_new_version_hint));
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String msg) {

                    }
                });
    }

    @Override
    public void onPromptCancel() {

    }

    @Override
    public void onPromptConfirm() {
        // Each update gets a new loading dialog; send_CMD_BLE_24 updates its progress, and the
        // reply handlers close it.
        loadingDialog = new LoadingFragmentDialog(get().getBaseActivity());
        loadingDialog.show();
        // Stops any watchdog left from an earlier transfer before position is reset, so it can't
        // resend an old packet.
        stopResend();
        position = 0;
        errorNum = 0;

        // The timestamp gives each download its own local file name.
        String localPath = System.currentTimeMillis() + "_bikeWise_meter";
        // Tells RxBus listeners an upload is starting; the 0x27 reply and onConnectSuccess send
        // the matching false.
        sendUploadBleEvent(true);
        LogUtils.e("地址"+sysVersion.downLink);
        myTask = new MyTask(sysVersion.downLink, localPath);
        myTask.enqueue(new MyDownLoadListener() {
            @Override
            public void completed(DownloadTask task) {
                // When the download finishes, the handshake starts directly with 0x22, and the
                // 0x23 reply then drives the packet transfer.
                fileBytes = FileIOUtils.readFile2BytesByStream(task.getFile());
                send_CMD_BLE_22();
            }

            @Override
            public void progress(DownloadTask task, float seek) {

            }

            @Override
            public void error() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showLong(R.string.error_16);
            }
        });
    }
    private void sendUploadBleEvent(boolean upload){
        UploadBleEvent uploadBleEvent = new UploadBleEvent();
        uploadBleEvent.isUpload = upload;
        RxBus.send(uploadBleEvent);
    }
    @Override
    public void onStartConnect(boolean b) {

    }

    @Override
    public void onConnectFail(boolean success, BleDevice bleDevice) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice) {
        // A new connection reads the version again, announces that no upload is running and turns
        // continuous sending off.
        this.send_CMD_BLE_04();
        sendUploadBleEvent(false);
        BleApiClient.getInstance().setContinueSend(false);
    }

    @Override
    public void onDisConnected(boolean resetState, BleDevice bleDevice) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtils.showLong(R.string.error_06);
    }


    private void setSysVersion(SysVersion version) {
        this.sysVersion = version;
    }

    private void stopResend() {
        // A local copy keeps the field from changing between the null check and the call.
        UpdateComThread thread = updateComThread;
        if (thread != null) {
            thread.setSendSuccess(true);
        }
    }

   /**
    * 未收到应答时每 2 秒重发当前数据包
    */
   public class UpdateComThread extends Thread {
        /**
         * False from each send_CMD_BLE_24 until setSendSuccess(true) is called; only while it is
         * false does the loop consider resending.
         */
        public volatile boolean sendSuccess = true;
        /**
         * Set when the thread is first armed; from then on each loop pass sleeps 50 ms between
         * checks.
         */
        public boolean isSend = false;
        public long starTime = System.currentTimeMillis();

        @Override
        public void run() {
            super.run();
            // Loops until onDestroy clears the outer field; a thread that is no longer the current
            // one keeps looping but skips writes.
            while (updateComThread != null) {
                if (isSend) {
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                synchronized (syncObj) {
                    if (!sendSuccess && updateComThread == this) {
                        if (System.currentTimeMillis() - starTime > 2000) {
                            // Reads sendBytes and position once, so the bounds check and the write
                            // use the same values even if a reply changes them meanwhile.
                            List<byte[]> bytes = sendBytes;
                            int pos = position;
                            if (pos < bytes.size()) {
                                BleApiClient.getInstance().write(bytes.get(pos));
                                starTime = System.currentTimeMillis();
                            }
                        }
                    }
                }
            }
        }

        /**
         * Arming with false also resets starTime, so the wait is measured from the latest write.
         */
        public synchronized void setSendSuccess(boolean sendSuccess) {
            this.sendSuccess = sendSuccess;
            if (!sendSuccess) {
                isSend = true;
                starTime = System.currentTimeMillis();
            }
        }
    }
   public volatile UpdateComThread updateComThread;

    /**
     * True on the main thread, found by comparing this thread's Looper with the main Looper.
     */
    public boolean isMainThread() {
        return (Looper.getMainLooper() == Looper.myLooper());
    }
}
