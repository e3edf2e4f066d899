/*
 * Decodes notification packets from the vehicle into two field groups: real-time status when byte
 * 2 is 29, and backup data when byte 2 is 45. resolvingBleData first validates the packet with
 * CmdUtils.checkData, then overwrites the matching group in place, so callers read the latest
 * values from the real and backups fields of the same instance. Decoding a status packet also
 * stores the mileage unit flag in Hawk under "UNIT".
 */
package com.dt.fifth.ble;

import com.dt.fifth.base.common.utils.DataUtils;
import com.dt.fifth.base.common.utils.LogUtils;
import com.orhanobut.hawk.Hawk;

public class M2BleAnalyseBean {

    /**
     * Filled only by status packets; fields keep their last decoded values between packets.
     */
    public Real real = new Real();
    public Backups backups = new Backups();

    private static final String bleTag = "MainActivity_ble";

    public static class Real {
        public byte manufacturersCode;
        public int headlamp;//大灯状态
        public int speedMode;//速度模式
        public int mileageUnit;//里程单位  0:公里  1:英里
        public int changMode;//修改模式
        public int studyState;//自学习状态
        public int currentSpeed;//当前速度，注意单位
        public int batteryVoltage;//电池电压
        public int batteryElectricity;//电池电流
        public int dischargePower;  //放电功率
        public int wattHour;  //瓦特小时,已消耗电能
        public String userPin;//用户设置pin码
    }

    public static class Backups {
        public byte malfunction;//故障指示
        public String bleVersion;//通讯协议版本号
        public String softVersion;//软件版本号
        public int onceMileage;//单次里程
        public int sumMileage;//累计里程
        public int aveElectricity;//平均电流
        public int surplusBattery;//剩余电量
        public int surplusMileage;//剩余里程
        public int aveSpeed;//平均时速
        public int chargeCount;//充电循环次数
        public int dischargeCount;//过放次数
    }


    /**
     * Returns false only when CmdUtils.checkData rejects the packet. A valid packet with any other
     * value in byte 2 still returns true and changes nothing. Decoding reads indices 3 through 16
     * of receiverData.
     */
    public boolean resolvingBleData(byte[] receiverData, M2BleAnalyseBean bleAnalyse) {
        if (!CmdUtils.checkData(receiverData)) return false;
        LogUtils.e(bleTag, "收到的指令：" + DataUtils.bytes2HexString(receiverData));

        if (receiverData[2] == 29) {
            // 实时状态数据
            real.manufacturersCode = receiverData[3];
            // Byte 4 is a bit field: it becomes a binary string left-padded with zeros to 8
            // characters, so index 0 is the top bit and index 7 the lowest, e.g. 0x25 becomes
            // "00100101".
            String msg = Integer.toBinaryString(DataUtils.byteToInt(receiverData[4]));
            StringBuilder stringbuider = new StringBuilder();
            for (int i = 0; i < 8 - msg.length(); i++) {
                stringbuider.append("0");
            }
            stringbuider.append(msg);
            msg = stringbuider.toString();

            // Bit groups are parsed as decimal text, so for "00100101" headlamp is 1, speedMode
            // reads "010" as 10 and becomes 2, mileageUnit is 0, changMode reads "01" as 1, and
            // studyState is 0.
            real.headlamp = Integer.valueOf(msg.substring(7));
            real.speedMode = Integer.valueOf(msg.substring(4, 7));
            // Groups "010" and "011" parse as the decimal numbers 10 and 11, so they are mapped
            // back to their binary values 2 and 3; "000" and "001" already parse as 0 and 1.
            if (real.speedMode == 10) {
                real.speedMode = 2;
            } else if (real.speedMode == 11) {
                real.speedMode = 3;
            }

            real.mileageUnit = Integer.valueOf(msg.substring(3, 4));
            // Stores true when the unit bit is 0 (kilometres per the field comment), false
            // otherwise.
            Hawk.put("UNIT", real.mileageUnit == 0);
            real.changMode = Integer.valueOf(msg.substring(1, 3));
            // Same mapping for the two-bit group: "10" gives 10 then 2, "11" gives 11 then 3.
            if (real.changMode == 10) {
                real.changMode = 2;
            } else if (real.changMode == 11) {
                real.changMode = 3;
            }
            real.studyState = Integer.valueOf(msg.substring(0, 1));
            // The byte pairs 5–6, 7–8, 9–10, 11–12 and 13–14 each go through DataUtils.toOneByte,
            // lower index first.
            real.currentSpeed = DataUtils.toOneByte(receiverData[5], receiverData[6]);
            real.batteryVoltage = DataUtils.toOneByte(receiverData[7], receiverData[8]);
            real.batteryElectricity = DataUtils.toOneByte(receiverData[9], receiverData[10]);
            real.dischargePower = DataUtils.toOneByte(receiverData[11], receiverData[12]);
            real.wattHour=DataUtils.toOneByte(receiverData[13],receiverData[14]);
            // pin码两字节与厂家代码异或，每字节补足两位
            real.userPin = "";
            // manufacturersCode must already hold byte 3 of this packet. Each result is masked to
            // 0–255, so values of 100 and up give three characters; e.g. byte 0x25 with code 0x20
            // gives 5, written "05".
            real.userPin += ((receiverData[15] ^ real.manufacturersCode) & 0xff) < 10 ? "0" + ((receiverData[15] ^ real.manufacturersCode) & 0xff) : "" + ((receiverData[15] ^ real.manufacturersCode) & 0xff);
            real.userPin += ((receiverData[16] ^ real.manufacturersCode) & 0xff) < 10 ? "0" + ((receiverData[16] ^ real.manufacturersCode) & 0xff) : "" + ((receiverData[16] ^ real.manufacturersCode) & 0xff);

            LogUtils.e(bleTag, "实时状态数据：" +
                    "厂家代码：" + real.manufacturersCode +
                    ",大灯状态 : " + real.headlamp +
                    ",速度模式 : " + real.speedMode +
                    ",单位 : " + real.mileageUnit +
                    ",修改模式 : " + real.changMode +
                    ",自学习状态 : " + real.studyState +
                    ",当前速度 : " + real.currentSpeed +
                    ",电池电压 : " + real.batteryVoltage +
                    ",电池电流 : " + real.batteryElectricity +
                    ",放电功率 : " + real.dischargePower +
                    ",瓦特小时,消耗的电量 : " + real.wattHour +
                    ",用户pin码 : " + real.userPin);
        } else if (receiverData[2] == 45) {
            // 备用数据
            backups.malfunction = receiverData[3];
            // Each version byte is split into its high and low nibble, printed in hex, so 0x1A
            // gives "V1.a".
            backups.bleVersion = "V" + Integer.toHexString((receiverData[4] & 0xf0) >> 4) + "." + Integer.toHexString((receiverData[4] & 0xf));
            backups.softVersion = "V" + Integer.toHexString((receiverData[5] & 0xf0) >> 4) + "." + Integer.toHexString((receiverData[5] & 0xf));
            backups.onceMileage = DataUtils.toOneByte(receiverData[6], receiverData[7]);
            backups.sumMileage = DataUtils.toOneByte(receiverData[8], receiverData[9]);
            // Single-byte fields are masked with 0xff so they read as 0 to 255 rather than
            // negative.
            backups.aveElectricity = receiverData[10] & 0xff;
            backups.surplusBattery = receiverData[11] & 0xff;
            backups.surplusMileage = receiverData[12] & 0xff;
            backups.aveSpeed = DataUtils.toOneByte(receiverData[13], receiverData[14]);
            backups.chargeCount = receiverData[15] & 0xff;
            backups.dischargeCount = receiverData[16] & 0xff;

            LogUtils.e(bleTag, "备用数据：" +
                    "故障指示：" + backups.malfunction +
                    ",通讯协议版本号 : " + backups.bleVersion +
                    ",软件版本号 : " + backups.softVersion +
                    ",单次里程 : " + backups.onceMileage +
                    ",累计里程 : " + backups.sumMileage +
                    ",平均电流 : " + backups.aveElectricity +
                    ",剩余电量 : " + backups.surplusBattery +
                    ",剩余里程 : " + backups.surplusMileage +
                    ",平均时速 : " + backups.aveSpeed +
                    ",充电循环 : " + backups.chargeCount +
                    ",过放次数 : " + backups.dischargeCount);
        }
        return true;
    }
}
