/*
 * Decodes reply frames into the public fields of a BleAnalyseBean and its nested holders Ble05,
 * Ble31, Ble62 and Ble64, choosing the decoding by the command byte at index 1. A frame first has
 * to pass CmdUtils.checkData and then a minimum length for its command. After that, values are
 * read from fixed offsets and written into the bean passed in, and the result is logged. The
 * nested holders are created once and updated in place, so each field keeps the latest value seen
 * until a later frame overwrites it. Ble31 is filled both by single-parameter 0x31 replies and by
 * block-wise 0x35 replies.
 */
package com.dt.fifth.ble;

import android.text.TextUtils;

import com.dt.fifth.base.common.utils.DataUtils;
import com.dt.fifth.base.common.utils.LogUtils;

/**
 * Acts as both the decoder and the holder of decoded values. resolvingBleData writes into the
 * instance given as its second argument, which need not be this one, and reads nothing from this
 * except the static log tag.
 */
public class BleAnalyseBean {

    /**
     * Log tag used by every LogUtils.e call in the parser.
     */
    private static final String bleTag = "MainActivity_ble";

    /**
     * Set from bytes[3] of a 0x01 reply. It starts at 0, while the other single-value results
     * start at -1 or "".
     */
    public int ble_01;

    /**
     * Set from bytes[3] of a 0x03 reply as a signed byte, so a device value of 0xFF is stored as
     * -1, the same as the unset default.
     */
    public int ble_03 = -1;

    /**
     * Holds DataUtils.byteTo16 of bytes[4] from a 0x06 reply and stays "" until one arrives.
     */
    public String ble_06 = "";

    public String ble_08 = "";

    /**
     * Set from bytes[4] of a 0x23 reply as a signed byte; -1 until then.
     */
    public int ble_23 = -1;

    /**
     * Set from bytes[4] of a 0x25 reply as a signed byte; -1 until then.
     */
    public int ble_25 = -1;

    /**
     * Set from bytes[4] of a 0x27 reply as a signed byte; -1 until then.
     */
    public int ble_27 = -1;

    /**
     * Starts with an empty model code, version name "V1.0.0" and version code -1. A 0x05 reply
     * overwrites these fields in place rather than replacing the object.
     */
    public Ble05 ble05 = new Ble05("","V1.0.0",-1);

    /**
     * Like the other nested holders, it is created once and mutated in place, so any reference to
     * it sees the values of later parses.
     */
    public Ble31 ble31 = new Ble31();

    public Ble62 ble62 = new Ble62();

    public Ble64 ble64 = new Ble64();


    //解析Ble的方法
    public boolean resolvingBleData(byte[] bytes, BleAnalyseBean bleAnalyseBean) {

        // The frame is rejected before any length or command check when CmdUtils.checkData returns
        // false.
        boolean isTrue = CmdUtils.checkData(bytes);

        if (!isTrue) return false;

        // This guard makes the read of bytes[1] below in range; each command then checks its own
        // minimum length.
        if (bytes.length < 2) return false;

        // A single 4-byte buffer is reused for every 4-byte field. Each arraycopy fills all four
        // bytes before parseRidingNum reads them, so no earlier field leaks into the next one.
        byte[] newByte = new byte[4];

        // The whole frame is logged before dispatch; 0x31 frames are logged a second time inside
        // their case.
        LogUtils.e(bleTag, "收到的指令：" + DataUtils.bytes2HexString(bytes));
        // Commands not listed here fall out of the switch with nothing changed and still return
        // true.
        switch (bytes[1]) {
            case (byte) 0x01:
                if (bytes.length < 4) return false;
                // A byte widened to int keeps its sign, so 0x80 becomes -128 here, unlike the
                // fields below that mask with 0xFF.
                bleAnalyseBean.ble_01 = bytes[3];
                LogUtils.e(bleTag, "心跳命令应答：" + bleAnalyseBean.ble_01);
                break;
            case (byte) 0x03:
                if (bytes.length < 4) return false;
                bleAnalyseBean.ble_03 = bytes[3];
                LogUtils.e(bleTag, "鉴权：" + bleAnalyseBean.ble_03);
                break;
            case (byte) 0x21:
                // This command stores nothing and needs only the two bytes checked above.
                LogUtils.e(bleTag, "复位命令");
                break;
            case (byte) 0x05:
                // bytes[2] picks the layout: 15 needs 18 bytes (indices 3 to 17), any other value
                // needs 11 (indices up to 10). For example, a 12-byte frame with bytes[2] == 15 is
                // rejected.
                if (bytes.length < 3 || bytes.length < (bytes[2] == 15 ? 18 : 11)) return false;
                if (bytes[2] == 15) {
                    // Three bytes at indices 3 to 5 are turned into characters and joined into the
                    // model code.
                    bleAnalyseBean.ble05.instrumentListCode = (char) DataUtils.byteToInt(bytes[3]) +
                            String.valueOf((char) DataUtils.byteToInt(bytes[4])) + (char) DataUtils.byteToInt(bytes[5]);
                    // The three bytes are joined with dots; bytes 1, 2, 3 give "1.2.3".
                    bleAnalyseBean.ble05.softVersion = DataUtils.byteToInt(bytes[6]) + "." + DataUtils.byteToInt(bytes[7]) + "." + DataUtils.byteToInt(bytes[8]);
                    // The three bytes are joined with no separator; bytes 1, 0, 2 give "102".
                    bleAnalyseBean.ble05.hardVersion = "" + DataUtils.byteToInt(bytes[9]) + DataUtils.byteToInt(bytes[10]) + DataUtils.byteToInt(bytes[11]);
                    // The controller software version uses the same dotted form from indices 12 to
                    // 14.
                    bleAnalyseBean.ble05.controlSoftVersion = DataUtils.byteToInt(bytes[12]) + "." + DataUtils.byteToInt(bytes[13]) + "." + DataUtils.byteToInt(bytes[14]);
                    // The controller hardware version uses the same unseparated form from indices
                    // 15 to 17.
                    bleAnalyseBean.ble05.controlHordVersion = "" + DataUtils.byteToInt(bytes[15]) + DataUtils.byteToInt(bytes[16]) + DataUtils.byteToInt(bytes[17]);
                } else {
                    // In the short layout indices 3 to 5 are not read. The model code is cleared,
                    // and the name gets a "V" prefix, so bytes 1, 2, 3 give "V1.2.3".
                    bleAnalyseBean.ble05.instrumentListCode = "";
                    bleAnalyseBean.ble05.versionName = "V" + DataUtils.byteToInt(bytes[6]) + "." + (DataUtils.byteToInt(bytes[7])) + "." + DataUtils.byteToInt(bytes[8]);
                    // The version code is DataUtils.toOneByte of indices 9 and 10.
                    bleAnalyseBean.ble05.versionCode = DataUtils.toOneByte(bytes[9], bytes[10]);
                }

                // This log prints only the long-layout fields. After a short reply they still hold
                // whatever an earlier long reply or the defaults left.
                LogUtils.e(bleTag,"询问固件版本命令应答：仪表型号编码：" + bleAnalyseBean.ble05.instrumentListCode + ",软件版本 : " + bleAnalyseBean.ble05.softVersion
                        + ",硬件版本 : " + bleAnalyseBean.ble05.hardVersion + ",控制器软件版本 : " + bleAnalyseBean.ble05.controlSoftVersion + ",控制器硬件版本 : " + bleAnalyseBean.ble05.controlHordVersion);

                break;
            case (byte) 0x06:
                if (bytes.length < 5) return false;
                // Only bytes[4] is decoded; bytes[3] is not read for this command.
                bleAnalyseBean.ble_06 = DataUtils.byteTo16(bytes[4]);
                LogUtils.e(bleTag,DataUtils.bytes2HexString(bytes));
                LogUtils.e(bleTag, "错误代码：" + bleAnalyseBean.ble_06);
                break;
            case (byte) 0x27:
                if (bytes.length < 5) return false;
                // bytes[3] is only logged as the node; bytes[4] is the stored result.
                bleAnalyseBean.ble_27 = bytes[4];
                LogUtils.e(bleTag, "设备节点：" + bytes[3] + ",数据包写入完成结果：" + bleAnalyseBean.ble_27);
                break;
            case (byte) 0x25:
                if (bytes.length < 5) return false;
                bleAnalyseBean.ble_25 = bytes[4];
                LogUtils.e(bleTag, "设备节点：" + bytes[3] + "传送包写入结果：" + bleAnalyseBean.ble_25);
                break;
            case (byte) 0x23:
                // Six bytes are needed because bytes[5] is read for the log, although only
                // bytes[4] is stored.
                if (bytes.length < 6) return false;
                bleAnalyseBean.ble_23 = bytes[4];
                LogUtils.e(bleTag, "设备节点：" + bytes[3] + "是否可以升级：" + bleAnalyseBean.ble_23 + "允许单包最大长度：" + bytes[5]);
                break;
            case (byte) 0x62:  //骑行数据回复
                // The last field, indoorM, occupies indices 105 to 108, hence the minimum of 109
                // bytes.
                if (bytes.length < 109) return false;
                // Each 4-byte counter goes through the shared buffer and parseRidingNum into a
                // long field.
                System.arraycopy(bytes, 3, newByte, 0, 4);
                bleAnalyseBean.ble62.mileage = DataUtils.parseRidingNum(newByte);

                System.arraycopy(bytes, 7, newByte, 0, 4);
                bleAnalyseBean.ble62.ridingTime = DataUtils.parseRidingNum(newByte);

                // The 2-byte values come from DataUtils.toOneByte of two consecutive bytes and are
                // stored as int.
                bleAnalyseBean.ble62.maxSpeed = DataUtils.toOneByte(bytes[11], bytes[12]);
                bleAnalyseBean.ble62.calorie = DataUtils.toOneByte(bytes[13], bytes[14]);
                bleAnalyseBean.ble62.carbonEmission = DataUtils.toOneByte(bytes[15], bytes[16]);

                // Masking with 0xFF gives 0 to 255, so 0xC8 reads as 200 rather than -56.
                bleAnalyseBean.ble62.treadFrequencyMax = bytes[17] & 0xFF;
                bleAnalyseBean.ble62.treadFrequencyAvg = bytes[18] & 0xFF;

                // The 2-byte value at indices 19 and 20 fills recyclePower, which sits between the
                // cadence bytes and the first counter.
                bleAnalyseBean.ble62.recyclePower = DataUtils.toOneByte(bytes[19], bytes[20]);

                System.arraycopy(bytes, 21, newByte, 0, 4);
                // Nine mileage counters follow back to back, from g0M at index 21 to closedLoopM
                // at index 53.
                bleAnalyseBean.ble62.g0M = DataUtils.parseRidingNum(newByte);

                System.arraycopy(bytes, 25, newByte, 0, 4);
                bleAnalyseBean.ble62.g1M = DataUtils.parseRidingNum(newByte);

                System.arraycopy(bytes, 29, newByte, 0, 4);
                bleAnalyseBean.ble62.g2M = DataUtils.parseRidingNum(newByte);

                System.arraycopy(bytes, 33, newByte, 0, 4);
                bleAnalyseBean.ble62.g3M = DataUtils.parseRidingNum(newByte);

                System.arraycopy(bytes, 37, newByte, 0, 4);
                bleAnalyseBean.ble62.wirelessM = DataUtils.parseRidingNum(newByte);

                System.arraycopy(bytes, 41, newByte, 0, 4);
                bleAnalyseBean.ble62.intervalM = DataUtils.parseRidingNum(newByte);

                System.arraycopy(bytes, 45, newByte, 0, 4);
                bleAnalyseBean.ble62.ldistanceIntervalM = DataUtils.parseRidingNum(newByte);

                System.arraycopy(bytes, 49, newByte, 0, 4);
                bleAnalyseBean.ble62.steadyM = DataUtils.parseRidingNum(newByte);

                System.arraycopy(bytes, 53, newByte, 0, 4);
                bleAnalyseBean.ble62.closedLoopM = DataUtils.parseRidingNum(newByte);


                System.arraycopy(bytes, 57, newByte, 0, 4);
                // The nine matching time counters start at index 57 in the same order as the
                // mileages, ending with closedLoopT at 89.
                bleAnalyseBean.ble62.g0T = DataUtils.parseRidingNum(newByte);

                System.arraycopy(bytes, 61, newByte, 0, 4);
                bleAnalyseBean.ble62.g1T = DataUtils.parseRidingNum(newByte);

                System.arraycopy(bytes, 65, newByte, 0, 4);
                bleAnalyseBean.ble62.g2T = DataUtils.parseRidingNum(newByte);

                System.arraycopy(bytes, 69, newByte, 0, 4);
                bleAnalyseBean.ble62.g3T = DataUtils.parseRidingNum(newByte);

                System.arraycopy(bytes, 73, newByte, 0, 4);
                bleAnalyseBean.ble62.wirelessT = DataUtils.parseRidingNum(newByte);

                System.arraycopy(bytes, 77, newByte, 0, 4);
                bleAnalyseBean.ble62.intervalT = DataUtils.parseRidingNum(newByte);

                System.arraycopy(bytes, 81, newByte, 0, 4);
                bleAnalyseBean.ble62.ldistanceIntervalT = DataUtils.parseRidingNum(newByte);

                System.arraycopy(bytes, 85, newByte, 0, 4);
                bleAnalyseBean.ble62.steadyT = DataUtils.parseRidingNum(newByte);

                System.arraycopy(bytes, 89, newByte, 0, 4);
                bleAnalyseBean.ble62.closedLoopT = DataUtils.parseRidingNum(newByte);

                System.arraycopy(bytes, 93, newByte, 0, 4);
                // The outdoor and indoor times come next, then the outdoor and indoor mileages,
                // covering indices 93 to 108.
                bleAnalyseBean.ble62.outdoorT = DataUtils.parseRidingNum(newByte);

                System.arraycopy(bytes, 97, newByte, 0, 4);
                bleAnalyseBean.ble62.indoorT = DataUtils.parseRidingNum(newByte);

                System.arraycopy(bytes, 101, newByte, 0, 4);
                bleAnalyseBean.ble62.outdoorM = DataUtils.parseRidingNum(newByte);

                System.arraycopy(bytes, 105, newByte, 0, 4);
                bleAnalyseBean.ble62.indoorM = DataUtils.parseRidingNum(newByte);


                LogUtils.e(bleTag, "总里程：" + bleAnalyseBean.ble62.mileage + ",骑行时长" + bleAnalyseBean.ble62.ridingTime + ",最高速度 : " + bleAnalyseBean.ble62.maxSpeed
                        + ",卡路里 : " + bleAnalyseBean.ble62.calorie + ",碳排放 : " + bleAnalyseBean.ble62.carbonEmission + ",最高踏频 : " + bleAnalyseBean.ble62.treadFrequencyMax
                        + ",平均踏频 : " + bleAnalyseBean.ble62.treadFrequencyAvg + ",回收电量 : " + bleAnalyseBean.ble62.recyclePower + ",健身0档里程 : " + bleAnalyseBean.ble62.g0M + ",健身1档里程 : " + bleAnalyseBean.ble62.g1M +
                        ",健身2档里程 : " + bleAnalyseBean.ble62.g2M + ",健身3档里程 : " + bleAnalyseBean.ble62.g3M + ",无路线里程 : " + bleAnalyseBean.ble62.wirelessM + ",间歇式线路里程 : " + bleAnalyseBean.ble62.intervalM +
                        ",长距离间歇式里程 : " + bleAnalyseBean.ble62.ldistanceIntervalM + ",平稳式里程 : " + bleAnalyseBean.ble62.steadyM + ",功率闭环式里程 : " + bleAnalyseBean.ble62.closedLoopM +
                        ",健身0档时间 : " + bleAnalyseBean.ble62.g0T + ",健身1档时间 : " + bleAnalyseBean.ble62.g1T + ",健身2档时间 : " + bleAnalyseBean.ble62.g2T + ",健身3档时间 : " + bleAnalyseBean.ble62.g3T + ",无路线时间 : " + bleAnalyseBean.ble62.wirelessT +
                        ",间歇式线路时间 : " + bleAnalyseBean.ble62.intervalT + ",长距离间歇式时间 : " + bleAnalyseBean.ble62.ldistanceIntervalT + ",平稳式时间 : " + bleAnalyseBean.ble62.steadyT + ",功率闭环式时间 : " + bleAnalyseBean.ble62.closedLoopT +
                        ",户外健身时间 : " + bleAnalyseBean.ble62.outdoorT + ",室内健身时间 : " + bleAnalyseBean.ble62.indoorT + ",户外健身里程 : " + bleAnalyseBean.ble62.outdoorM + ",室内健身里程 : " + bleAnalyseBean.ble62.indoorM);


                break;
            case (byte) 0x64:  //骑行数据回复
                // The last field, helpPower3Time, occupies indices 39 to 42, hence the minimum of
                // 43 bytes.
                if (bytes.length < 43) return false;
                System.arraycopy(bytes, 3, newByte, 0, 4);
                bleAnalyseBean.ble64.mileage = DataUtils.parseRidingNum(newByte);

                System.arraycopy(bytes, 7, newByte, 0, 4);
                bleAnalyseBean.ble64.bikeTime = DataUtils.parseRidingNum(newByte);

                bleAnalyseBean.ble64.maxSpeed = DataUtils.toOneByte(bytes[11], bytes[12]);
                bleAnalyseBean.ble64.calorie = DataUtils.toOneByte(bytes[13], bytes[14]);
                bleAnalyseBean.ble64.carbonEmission = DataUtils.toOneByte(bytes[15], bytes[16]);

                // The two cadence bytes are masked to 0 to 255, as in the 0x62 reply.
                bleAnalyseBean.ble64.maxFragment = bytes[17] & 0xFF;
                bleAnalyseBean.ble64.avgFragment = bytes[18] & 0xFF;

                System.arraycopy(bytes, 19, newByte, 0, 4);
                // Three mileage counters come first (indices 19 to 30), then the three matching
                // times (31 to 42).
                bleAnalyseBean.ble64.helpPower1Mileage = DataUtils.parseRidingNum(newByte);

                System.arraycopy(bytes, 23, newByte, 0, 4);
                bleAnalyseBean.ble64.helpPower2Mileage = DataUtils.parseRidingNum(newByte);

                System.arraycopy(bytes, 27, newByte, 0, 4);
                bleAnalyseBean.ble64.helpPower3Mileage = DataUtils.parseRidingNum(newByte);

                System.arraycopy(bytes, 31, newByte, 0, 4);
                bleAnalyseBean.ble64.helpPower1Time = DataUtils.parseRidingNum(newByte);

                System.arraycopy(bytes, 35, newByte, 0, 4);
                bleAnalyseBean.ble64.helpPower2Time = DataUtils.parseRidingNum(newByte);

                System.arraycopy(bytes, 39, newByte, 0, 4);
                bleAnalyseBean.ble64.helpPower3Time = DataUtils.parseRidingNum(newByte);


                LogUtils.e(bleTag, "总里程：" + bleAnalyseBean.ble64.mileage + ",骑行时长" + bleAnalyseBean.ble64.bikeTime + ",最高速度 : " + bleAnalyseBean.ble64.maxSpeed
                        + ",卡路里 : " + bleAnalyseBean.ble64.calorie + ",碳排放 : " + bleAnalyseBean.ble64.carbonEmission + ",最高踏频 : " + bleAnalyseBean.ble64.maxFragment
                        + ",平均踏频 : " + bleAnalyseBean.ble64.avgFragment + ",助力1档里程 : " + bleAnalyseBean.ble64.helpPower1Mileage + ",助力2档里程 : " + bleAnalyseBean.ble64.helpPower2Mileage +
                        ",助力3档里程 : " + bleAnalyseBean.ble64.helpPower3Mileage + ",助力1档时间 : " + bleAnalyseBean.ble64.helpPower1Time + ",助力2档时间 : " + bleAnalyseBean.ble64.helpPower2Time + ",助力3档时间 : " + bleAnalyseBean.ble64.helpPower3Time);

                break;
            //   SPI参数修改应答
            case (byte) 0x31:
                // bytes[3] is the parameter id that the inner switch dispatches on.
                if (bytes.length < 4) return false;
                // Ids 1 to 17 other than 14 read bytes[4] and bytes[5], so they need 6 bytes. Id
                // 14 and ids outside 1 to 17 need only 4.
                if (bytes[3] >= 1 && bytes[3] <= 17 && bytes[3] != 14 && bytes.length < 6) return false;
                LogUtils.e(bleTag, "收到的指令：" + DataUtils.bytes2HexString(bytes));
                // Every 0x31 reply sets this to 1 and only id 14 resets it to 0, so it records
                // whether the latest 0x31 reply was id 14.
                bleAnalyseBean.ble31.clearOneCycleData = 1;
                // Each id stores DataUtils.toOneByte(bytes[4], bytes[5]) into one field. Unknown
                // ids change only clearOneCycleData.
                switch (bytes[3]) {
                    case 1:   //前灯状态
                        bleAnalyseBean.ble31.headLamp = DataUtils.toOneByte(bytes[4], bytes[5]);
                        LogUtils.e(bleTag, "前灯状态：" + bleAnalyseBean.ble31.headLamp);
                        break;
                    case 2:   //自动关机时间
                        bleAnalyseBean.ble31.turnOffTime = DataUtils.toOneByte(bytes[4], bytes[5]);
                        LogUtils.e(bleTag, "自动关机时间：" + bleAnalyseBean.ble31.turnOffTime);
                        break;
                    case 3:   //限速值
                        bleAnalyseBean.ble31.rateLimiting = DataUtils.toOneByte(bytes[4], bytes[5]);
                        LogUtils.e(bleTag, "限速值：" + bleAnalyseBean.ble31.rateLimiting);
                        break;
                    case 4:   //速度单位
                        bleAnalyseBean.ble31.speedUnit = DataUtils.toOneByte(bytes[4], bytes[5]);
                        LogUtils.e(bleTag, "速度单位：" + bleAnalyseBean.ble31.speedUnit);
                        break;
                    case 5:   //速度档位
                        bleAnalyseBean.ble31.speedGrear = DataUtils.toOneByte(bytes[4], bytes[5]);
                        LogUtils.e(bleTag, "速度档位：" + bleAnalyseBean.ble31.speedGrear);
                        break;
                    case 6:   //锁车状态
                        bleAnalyseBean.ble31.lockCarStatus = DataUtils.toOneByte(bytes[4], bytes[5]);
                        LogUtils.e(bleTag, "锁车状态：" + bleAnalyseBean.ble31.lockCarStatus);
                        break;
                    case 7:   //自动锁车
                        bleAnalyseBean.ble31.autoLockCar = DataUtils.toOneByte(bytes[4], bytes[5]);
                        LogUtils.e(bleTag, "自动锁车：" + bleAnalyseBean.ble31.autoLockCar);
                        break;
                    case 8:   //助力等级
                        bleAnalyseBean.ble31.powerGear = DataUtils.toOneByte(bytes[4], bytes[5]);
                        LogUtils.e(bleTag, "助力等级：" + bleAnalyseBean.ble31.powerGear);
                        break;
                    case 9:   //用户体重
                        bleAnalyseBean.ble31.userWeight = DataUtils.toOneByte(bytes[4], bytes[5]);
                        LogUtils.e(bleTag, "用户体重：" + bleAnalyseBean.ble31.userWeight);
                        break;
                    case 10:   //健身路线
                        bleAnalyseBean.ble31.fitnessRoute = DataUtils.toOneByte(bytes[4], bytes[5]);
                        LogUtils.e(bleTag, "健身路线：" + bleAnalyseBean.ble31.fitnessRoute);
                        break;
                    case 11:   //电子刹车
                        bleAnalyseBean.ble31.electronicBrake = DataUtils.toOneByte(bytes[4], bytes[5]);
                        LogUtils.e(bleTag, "电子刹车：" + bleAnalyseBean.ble31.electronicBrake);
                        break;
                    case 12:   //自动背光
                        bleAnalyseBean.ble31.autoBackLight = DataUtils.toOneByte(bytes[4], bytes[5]);
                        LogUtils.e(bleTag, "自动背光：" + bleAnalyseBean.ble31.autoBackLight);
                        break;
                    case 13:   //背光亮度
                        bleAnalyseBean.ble31.backLight = DataUtils.toOneByte(bytes[4], bytes[5]);
                        LogUtils.e(bleTag, "背光亮度：" + bleAnalyseBean.ble31.backLight);
                        break;
                    case 14:   //清除单次骑行数据
                        // Id 14 carries no value bytes; the reset of the flag is its only effect.
                        bleAnalyseBean.ble31.clearOneCycleData = 0;
                        LogUtils.e(bleTag, "清除单次骑行数据：" + bleAnalyseBean.ble31.clearOneCycleData);
                        break;
                    case 15:   //巡航开关
                        bleAnalyseBean.ble31.cruiseMode = DataUtils.toOneByte(bytes[4], bytes[5]);
                        LogUtils.e(bleTag, "巡航开关：" + bleAnalyseBean.ble31.cruiseMode);
                        break;
                    case 16:   //零启动开关
                        bleAnalyseBean.ble31.bootMode = DataUtils.toOneByte(bytes[4], bytes[5]);
                        LogUtils.e(bleTag, "零启动开关：" + bleAnalyseBean.ble31.bootMode);
                        break;
                    case 17:   //自动大灯
                        bleAnalyseBean.ble31.autoLight = DataUtils.toOneByte(bytes[4], bytes[5]);
                        LogUtils.e(bleTag, "自动大灯：" + bleAnalyseBean.ble31.autoLight);
                        break;
                    default:
                        break;
                }
                break;
            //  bytes[3] 为数据块：1 骑行数据，2 参数数据，3 其他参数数据
            case (byte) 0x35:
                // bytes[3] selects the block. Values other than 1, 2 and 3 change nothing and
                // still return true.
                if (bytes.length < 4) return false;
                if (bytes[3] == 1) {
                    if (bytes.length < 21) return false;
                    byte[] newByte1 = new byte[4];
                    // A separate 4-byte buffer is used here. bikeTime comes from indices 4 to 7,
                    // and the block's last field ends at index 20, which needs the 21-byte
                    // minimum.
                    System.arraycopy(bytes, 4, newByte1, 0, 4);
                    bleAnalyseBean.ble31.bikeTime = DataUtils.parseRidingNum(newByte1);
                    // The battery byte is stored signed, so 0x64 gives 100 and anything above 0x7F
                    // turns negative. Cadence and calorie are masked to 0 to 255.
                    bleAnalyseBean.ble31.battery = bytes[8];
                    bleAnalyseBean.ble31.frequency = bytes[9] & 0xFF;
                    // The speed is the 2-byte value at indices 10 and 11.
                    bleAnalyseBean.ble31.currentSpeed = DataUtils.toOneByte(bytes[10], bytes[11]);
                    bleAnalyseBean.ble31.calorie = bytes[12] & 0xFF;

                    byte[] temBytes = new byte[4];
                    // temBytes is filled twice: first the single-ride mileage at 13 to 16, then
                    // the total at 17 to 20.
                    System.arraycopy(bytes, 13, temBytes, 0, 4);
                    bleAnalyseBean.ble31.onceMileage = DataUtils.parseRidingNum(temBytes);

                    System.arraycopy(bytes, 17, temBytes, 0, 4);
                    bleAnalyseBean.ble31.mileage = DataUtils.parseRidingNum(temBytes);

                    // Every value logged comes from the bleAnalyseBean argument, not from this
                    // instance's ble31; the two differ when the argument is another object.
                    LogUtils.e(bleTag, "总里程：" + bleAnalyseBean.ble31.mileage + ",单次里程：" + bleAnalyseBean.ble31.onceMileage
                            + ",单次卡路里：" + bleAnalyseBean.ble31.calorie + "，当前速度：" + bleAnalyseBean.ble31.currentSpeed +
                            ",踏频 : " + bleAnalyseBean.ble31.frequency + "，电量百分比 : " + bleAnalyseBean.ble31.battery + ",骑行时间 : " + bleAnalyseBean.ble31.bikeTime);
                } else if (bytes[3] == 2) {
                    // The eleven settings at indices 4 to 14 each take one signed byte. A 0x31
                    // reply writes the same fields from two bytes, so the two commands can encode
                    // a value differently.
                    if (bytes.length < 15) return false;
                    bleAnalyseBean.ble31.headLamp = bytes[4];
                    bleAnalyseBean.ble31.turnOffTime = bytes[5];
                    bleAnalyseBean.ble31.rateLimiting = bytes[6];
                    bleAnalyseBean.ble31.speedUnit = bytes[7];
                    bleAnalyseBean.ble31.speedGrear = bytes[8];
                    bleAnalyseBean.ble31.lockCarStatus = bytes[9];
                    bleAnalyseBean.ble31.autoLockCar = bytes[10];
                    bleAnalyseBean.ble31.powerGear = bytes[11];
                    bleAnalyseBean.ble31.userWeight = bytes[12];
                    bleAnalyseBean.ble31.fitnessRoute = bytes[13];
                    bleAnalyseBean.ble31.electronicBrake = bytes[14];
                    LogUtils.e(bleTag, "前灯 :" + bleAnalyseBean.ble31.headLamp + "自动关机时间 : " + bleAnalyseBean.ble31.turnOffTime
                            + ",限速值 : " + bleAnalyseBean.ble31.rateLimiting + ",速度单位 : " + bleAnalyseBean.ble31.speedUnit
                            + ",速度档位 : " + bleAnalyseBean.ble31.speedGrear + ",锁车 : " + bleAnalyseBean.ble31.lockCarStatus + ",自动锁车 : " + bleAnalyseBean.ble31.autoLockCar
                            + ",助力等级 : " + bleAnalyseBean.ble31.powerGear + ",用户体重 : " + bleAnalyseBean.ble31.userWeight
                            + ",健身路线 : " + bleAnalyseBean.ble31.fitnessRoute + ",电子刹车 : " + bleAnalyseBean.ble31.electronicBrake);
                } else if (bytes[3] == 3) {
                    // The five remaining settings at indices 4 to 8 are written here. Blocks 2 and
                    // 3 together cover every 0x31 id except 14.
                    if (bytes.length < 9) return false;
                    bleAnalyseBean.ble31.autoBackLight = bytes[4];
                    bleAnalyseBean.ble31.backLight = bytes[5];
                    bleAnalyseBean.ble31.cruiseMode = bytes[6];
                    bleAnalyseBean.ble31.bootMode = bytes[7];
                    bleAnalyseBean.ble31.autoLight = bytes[8];
                    LogUtils.e(bleTag, "自动背光: " + bleAnalyseBean.ble31.autoBackLight + ",背光亮度: " + bleAnalyseBean.ble31.backLight
                            + ",巡航模式 : " + bleAnalyseBean.ble31.cruiseMode + ",启动方式 : " + bleAnalyseBean.ble31.bootMode
                            + ",自动大灯 : " + bleAnalyseBean.ble31.autoLight);
                }
                break;
        }
        // This is reached for any frame that passed the checks, including unknown commands and
        // sub-ids.
        return true;
    }


    //构造一个Ble05 软件版本的类
    public static class Ble05{
        /**
         * Holds both 0x05 layouts. The four long-layout strings and versionCode with versionName
         * are never filled by the same reply.
         */
        public String  instrumentListCode = "";    //仪表型号编码
        public String softVersion = "";           //软件版本
        public String hardVersion = "";           //硬件版本
        public String controlSoftVersion = "";    //控制器软件版本
        public String controlHordVersion = "";    //控制器硬件版本
        /**
         * versionCode and versionName are written only by the short 0x05 layout.
         */
        public int versionCode;                //版本号
        public String versionName = "";        //版本名

        /**
         * Sets only these three fields; the other strings keep "".
         */
        public Ble05(String instrumentListCode, String versionName, int versionCode) {
            this.instrumentListCode = instrumentListCode;
            this.versionName = versionName;
            this.versionCode = versionCode;
        }
    }

    /**
     * Filled only by 0x62 replies. The 4-byte counters are long, and the 2-byte and 1-byte values
     * are int.
     */
    public static class Ble62{
        public long mileage;          //总里程
        public long ridingTime;       //总骑行时间
        public int maxSpeed;          //最高速度
        public int calorie;           //卡路里
        public int carbonEmission;    //碳排放
        public int treadFrequencyMax; //最高踏频
        public int treadFrequencyAvg; //平均踏频
        public long g0M;               //健身0档
        public long g1M;               //健身1档
        public long g2M;                //健身2档
        public long g3M;               //健身3档
        public long wirelessM;         //无路线
        public long intervalM;          //间歇式
        public long ldistanceIntervalM; //长距离间歇式
        public long steadyM;            //平稳式
        public long closedLoopM;        //功率闭环式
        public long g0T;              //健身0档时间
        public long g1T;              //健身1档时间
        public long g2T;              //健身2档时间
        public long g3T;              //健身3档时间
        public long wirelessT;        //无路线骑行时间
        public long intervalT;        //间歇式骑行时间
        public long ldistanceIntervalT;  //长距离间歇式时间
        public long steadyT;             //平稳式
        public long closedLoopT;         //闭环式
        public long outdoorT;       //户外健身时间
        public long indoorT;        //室内健身时间
        public long outdoorM;       //户外健身使用里程
        public long indoorM;         //室内健身使用里程
        public int recyclePower;     //回收电力
    }

    /**
     * Filled only by 0x64 replies, using the same offsets as Ble62 for fields up to index 18.
     */
    public static class Ble64{
        public long mileage;          //总里程
        public long bikeTime;         //骑行时间
        public int maxSpeed;           //最高速度
        public int calorie;             //卡路里
        public int carbonEmission;   //碳排放
        public int maxFragment;        //最高踏频
        public int avgFragment;       //平均踏频
        public long helpPower1Mileage;   //助力1档里程
        public long helpPower1Time;      //助力1档时间
        public long helpPower2Mileage;  //助力2档里程
        public long helpPower2Time;      //助力2档时间
        public long helpPower3Mileage;   //助力3档里程
        public long helpPower3Time;      //助力3档时间
    }

    //骑行数据应答
    public static class Ble31{
        /**
         * Written by 0x31 replies one field per id and by 0x35 replies one block at a time.
         */
        public long mileage;         //总里程
        public long onceMileage;     //单次里程
        public int  battery;         //电池
        public long bikeTime;        //骑行时间
        public int calorie;         //卡路里
        public int frequency;       //踏频
        public int currentSpeed;    //当前速度
        public int powerGear;       //助力档位
        public int speedGrear;      //速度档位
        public int speedUnit;       //速度单位
        public int autoBackLight;   //自动背光
        public int backLight;       //背光

        public int headLamp;         //前灯
        public int turnOffTime;      //关机时间
        public int rateLimiting;     //限速
        /**
         * Starts at 1 until a 0x31 id 6 reply or a 0x35 block 2 overwrites it.
         */
        public int lockCarStatus = 1;      //是否锁车
        public int autoLockCar;     //自动锁车
        public int userWeight;      //用户体重
        public int fitnessRoute;     //健身路线

        public int cruiseMode;        //巡航模式开关
        public int bootMode;          //启动方式
        public int autoLight;         //自动大灯
        public int electronicBrake;  //电子刹车

        /**
         * 1 after any 0x31 reply other than id 14, 0 after id 14, and 0 before any 0x31 reply.
         */
        public int clearOneCycleData;

        //构造方法
        public Ble31(int rateLimiting) {
            // The parser uses the no-argument constructor; this one presets only the rate limit.
            this.rateLimiting = rateLimiting;
        }

        public Ble31() {
        }

        public int batteryCharge;   //骑行总电量
        public int batteryLoss;      //骑行总能耗
        public int surplusVolume;    //剩余容量
        public int wallyVolume;      //全满容量
        public String batteryOrder; //电池订单
        public String bikeId;       //自行车唯一ID
        public int setUpVolume;     //设置音量


        public String getBatteryOrder() {
            // Returns "" when batteryOrder is null or empty, so callers never get null.
            return TextUtils.isEmpty(batteryOrder) ? "" : batteryOrder;
        }

        public boolean isKm() {
            // Only 0 counts as kilometres; 1, -1 or any other value returns false.
            return speedUnit == 0 ;
        }

        //获取前灯的状态
        public boolean getHeadLamp(){
            // Any nonzero value, including negatives from a signed 0x35 byte, counts as on.
            return headLamp != 0;
        }
    }

}
