/*
 * Builds the byte payloads for commands sent to the device. Each CMD_BLE_ method packs its int
 * arguments into a fixed layout by casting, which keeps only the low 8 bits of each value. cmdFile
 * instead cuts a file into numbered 64-byte blocks, each already wrapped by CmdUtils.cmdSum with
 * command 36.
 */
package com.dt.fifth.ble;

import android.util.Log;

import com.dt.fifth.base.common.utils.DataUtils;
import com.dt.fifth.base.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 发送指令工具类
 */
public class SendDataUtils {
    /**
     * 设置时间指令
     */
    public static byte[] CMD_BLE_06() {
        // Seven bytes: the DataUtils.getTimeZone byte, then year modulo 2000, month, day, hour,
        // minute and second of the phone's current local time.
        Calendar calendar = Calendar.getInstance();
        byte[] date = {
                DataUtils.getTimeZone(),
                (byte) (calendar.get(Calendar.YEAR) % 2000), //年
                (byte) (calendar.get(Calendar.MONTH) + 1), //月 (从0算起，所以需要加1)
                (byte) calendar.get(Calendar.DAY_OF_MONTH), //日
                (byte) calendar.get(Calendar.HOUR_OF_DAY), //时
                (byte) calendar.get(Calendar.MINUTE), //分
                (byte) calendar.get(Calendar.SECOND)  //秒
        };
        return date;
    }

    /**
     * 设置厂家代码
     */
    public static byte[] CMD_BLE_30(int date, int sn) {
        // sn goes out as two bytes, DataUtils.getHeightByte's result before getLowByte's.
        byte[] codeData = new byte[]{
                (byte) date,
                DataUtils.getHeightByte(sn),
                DataUtils.getLowByte(sn)
        };
        return codeData;
    }

    /**
     * 设置允许反向控制
     */
    public static byte[] CMD_BLE_32(int date, int sn) {
        byte[] codeData = new byte[]{
                (byte) date,
                DataUtils.getHeightByte(sn),
                DataUtils.getLowByte(sn)
        };
        return codeData;
    }

    /**
     * 修改pin码指令
     * 最后一个参数以秒计，拆分为小时和分钟
     */
    public static byte[] CMD_BLE_39(int date, int pinA1, int pinA2, int pinB1, int pinB2) {
        // Ten bytes: date, pinA1, pinA2 as four bytes most significant first, pinB1 as its low two
        // bytes, then whole hours and leftover minutes of pinB2; e.g. 5430 seconds gives 1 and 30,
        // and the remaining 30 seconds are dropped.
        byte[] cmd = new byte[]{
                (byte) date,
                (byte) pinA1,
                (byte) ((pinA2 >> 24) & 0xFF),
                (byte) ((pinA2 >> 16) & 0xFF),
                (byte) ((pinA2 >> 8) & 0xFF),
                (byte) (pinA2 & 0xFF),
                (byte) ((pinB1 >> 8) & 0xFF),
                (byte) (pinB1 & 0xFF),
                (byte) (pinB2 / 3600),
                (byte) (pinB2 / 60 % 60),
        };
        return cmd;
    }

    /**
     * 恢复出厂设置
     */
    public static byte[] CMD_BLE_34(int date) {
        byte[] cmd = new byte[]{
                (byte) date
        };
        return cmd;
    }

    /**
     * 解锁
     */
    public static byte[] CMD_BLE_37(int date) {
        byte[] cmd = new byte[]{
                (byte) date
        };
        return cmd;
    }

    /**
     * 获取升级设备名称
     */
    public static byte[] CMD_BLE_3A(int date) {
        byte[] cmd = new byte[]{
                (byte) date
        };
        return cmd;
    }

    public static List<byte[]> cmdFile(byte fileName, byte[] content, int cmd) {
        List<byte[]> cmdValue = new ArrayList<>();
        int blockSize = 64;//每块大小
        // Rounds up so a partial tail gets its own block, e.g. 150 bytes gives 3 blocks of 64, 64
        // and 22; empty content gives 0 blocks and an empty list.
        int count = (int) Math.ceil((content.length) / (blockSize * 1.0f));//块儿个数
        LogUtils.e("SendDataUtils", "长度：" + content.length + ",分的次数：" + count);
        for (int i = 0; i < count; i++) {
            int length = blockSize;
            if (i == count - 1) {//最后一块
                // The last block takes whatever remains, a full 64 bytes when the length is an
                // exact multiple.
                length = content.length - i * blockSize;
            }
            byte[] index = DataUtils.int2Byte(i);
            byte[] item = new byte[length + index.length];
            System.arraycopy(index, 0, item, 0, index.length);
            System.arraycopy(content, i * blockSize, item, index.length, length);
            // Each item is laid out as fileName, then the index bytes from DataUtils.int2Byte(i),
            // then the block data.
            item = DataUtils.mergeBytes(new byte[]{fileName}, item);
            Log.e("", "" + DataUtils.bytes2HexString(CmdUtils.cmdSum((byte) 36, item)));
            cmdValue.add(CmdUtils.cmdSum((byte) 36, item));
        }
        return cmdValue;
    }

    public static byte[] CMD_BLE_3D(int pattern) {
        // PhoneBroadcastReceiver sends its call-state codes 0, 1 and 2 through this one-byte
        // payload.
        byte[] cmd = new byte[]{
                (byte) pattern
        };
        return cmd;
    }

    public static byte[] CMD_BLE_39(int pinA1, int pinA2, int pinB1, int pinB2) {
        // Eight bytes, laid out differently from the five-argument overload: pinA1 and pinA2 one
        // byte each, pinB1 as four bytes most significant first, pinB2 as its low two bytes.
        byte[] cmd = new byte[]{
                (byte) pinA1,
                (byte) pinA2,
                (byte) ((pinB1 >> 24) & 0xFF),
                (byte) ((pinB1 >> 16) & 0xFF),
                (byte) ((pinB1 >> 8) & 0xFF),
                (byte) (pinB1 & 0xFF),
                (byte) ((pinB2 >> 8) & 0xFF),
                (byte) (pinB2 & 0xFF),
        };
        return cmd;
    }
}
