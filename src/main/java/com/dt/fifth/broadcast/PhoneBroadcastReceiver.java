/*
 * Forwards phone call state changes to the connected device over BLE. Each broadcast reads
 * TelephonyManager's call state, maps it to a device code, builds a payload (for an incoming call,
 * the state byte plus the caller's digits) and writes it wrapped by CmdUtils.cmdSum under
 * Commands.CMD_BLE_38. Static fields tie all receiver instances together: the first instance that
 * sends becomes the write listener, and later failures resend the newest instance's payload
 * through sCurrent.
 */
package com.dt.fifth.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.clj.fastble.exception.BleException;
import com.dt.fifth.ble.BleApiClient;
import com.dt.fifth.ble.BleWriteNotifyListener;
import com.dt.fifth.ble.CmdUtils;
import com.dt.fifth.ble.Commands;
import com.dt.fifth.ble.SendDataUtils;

/**
 * 通话广播
 */
public class PhoneBroadcastReceiver extends BroadcastReceiver implements BleWriteNotifyListener {

    private final static String TAG = "message";


    /**
     * These are static, so the listener is added only once per process, with the first instance
     * that sends. Failure callbacks are then passed to the most recent receiver's codeData and counter.
     */
    private static boolean mIncomingFlag = false;
    private static String mIncomingNumber = null;
    private static boolean isInit = false;
    private static PhoneBroadcastReceiver sCurrent = null;

    /**
     * These device codes are not TelephonyManager's own values; the switch in onReceive translates
     * each platform state into one of them.
     */
    private final int CALL_STATE_IDLE = 2; // 挂断或无任何状态
    private final int CALL_STATE_OFFHOOK = 1; // 接起电话
    private final int CALL_STATE_RINGING = 0; // 来电 ui响起状态
    private int SEND_CALL_STATE = CALL_STATE_IDLE;
    /**
     * Reset to 0 on every broadcast, so each new call state gets a fresh allowance of three
     * resends.
     */
    public int send_fail_cound = 0;
    /**
     * Starts as the idle-state payload and is replaced on each broadcast before sending, so a
     * resend repeats the latest payload.
     */
    byte[] codeData = SendDataUtils.CMD_BLE_3D(0x02);


    @Override
    public void onReceive(Context context, Intent intent) {
        TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        send_fail_cound = 0;
        // Set before writing so a failure callback for this write resolves to this receiver's
        // payload and counter.
        sCurrent = this;

        switch (tManager.getCallState()) {
            case TelephonyManager.CALL_STATE_RINGING: // 来电 ui响起状态
                SEND_CALL_STATE = CALL_STATE_RINGING;
                mIncomingNumber = intent.getStringExtra("incoming_number");

                // TextUtils.isEmpty also covers a missing extra; then only the state byte is sent.
                if (TextUtils.isEmpty(mIncomingNumber)) {
                    codeData = SendDataUtils.CMD_BLE_3D(SEND_CALL_STATE);
                } else {
                    Log.e(TAG, "onReceive: 电话号码 " + mIncomingNumber);
                    // Payload is the state byte, then one byte per digit, e.g. "+138" gives {0, 1,
                    // 3, 8}: other characters such as '+' are not sent.
                    String digits = mIncomingNumber.replaceAll("[^0-9]", "");
                    codeData = new byte[digits.length() + 1];
                    codeData[0] = (byte) SEND_CALL_STATE;
                    for (int i = 0; i < digits.length(); i++) {
                        codeData[i + 1] = Byte.parseByte(digits.substring(i, i + 1));
                    }
                }
                System.out.println("有来电" + mIncomingNumber);
                CallDevices(codeData);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK: // 接起电话
                SEND_CALL_STATE = CALL_STATE_OFFHOOK;
                codeData = SendDataUtils.CMD_BLE_3D(SEND_CALL_STATE);
                CallDevices(codeData);
                break;

            case TelephonyManager.CALL_STATE_IDLE: // 挂断或无任何状态
                SEND_CALL_STATE = CALL_STATE_IDLE;
                codeData = SendDataUtils.CMD_BLE_3D(SEND_CALL_STATE);
                CallDevices(codeData);
                break;
        }

        // If the call state matched no case, nothing is sent and this logs the value the instance
        // already held.
        Log.e(TAG, "onReceive: " + SEND_CALL_STATE);

    }


    private void CallDevices(byte[] codeData) {
        // Registration happens once per process, on whichever instance sends first; that instance
        // then receives every later write result.
        if (!isInit) {
            /**添加蓝牙监听**/
            BleApiClient.getInstance().addBleWriteNotifyListener(this);
            isInit = true;
        }
        BleApiClient.getInstance().write(CmdUtils.cmdSum(Commands.CMD_BLE_38, codeData));
    }

    @Override
    public void onWriteSuccess(int total, int current, byte[] args) {

    }

    @Override
    public void onWriteFailure(BleException exception, int cmd) {
        // Resends the most recent receiver's codeData up to 3 times.
        PhoneBroadcastReceiver current = sCurrent != null ? sCurrent : this;
        // Only CMD_BLE_38 failures are retried; since the counter is checked before it is
        // incremented, failures at counts 0, 1 and 2 resend, so at most three resends follow one
        // broadcast.
        if (cmd == Commands.CMD_BLE_38 && current.send_fail_cound < 3) {
            //发送失败  回调这里
            current.CallDevices(current.codeData);
            current.send_fail_cound++;

        }
    }

    @Override
    public void onCharacteristicChanged(byte[] resultData) {
        // Runs CmdUtils.checkData on each notification; its boolean result is not used here.
        CmdUtils.checkData(resultData);

    }

}
