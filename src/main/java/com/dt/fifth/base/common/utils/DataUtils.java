/*
 * Static helpers with no shared state that convert between hex strings, byte arrays, bit strings
 * and big-endian integers, pack integers with extra bytes before or after them, and format or
 * parse time. A second group scales stored ride values, mostly kept in tenths, into display units
 * with one decimal place. A few methods delegate to others: hexToByteArray to hexToByte,
 * getCarbonEmission to changeCarbonEmission, getMileage and getMph to changeMile, the byte-arg
 * int2Byte to the array-arg one, and byteTo16(byte) to its two-arg form.
 */
package com.dt.fifth.base.common.utils;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

/**
 * 数据转换的类
 */
public class DataUtils {

    //	将hex字符串装换成byte数组
    public static byte[] hexString2Bytes(String hexString) {
        // The length is halved, so an odd final character is dropped: "0A1" gives one byte, 0x0A.
        // A non-hex pair throws NumberFormatException.
        byte[] ret = new byte[hexString.length() / 2];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = Integer.valueOf(hexString.substring(i * 2, i * 2 + 2), 16).byteValue();
        }
        return ret;
    }


    /**
     * 将hex字符串转换成byte数组
     *
     * @param string 原始的hex字符串
     * @return 转换后的byte数组
     */
    public static byte[] hexToByteArray(String string) {
        byte[] hexBytes;
        int byteCount = string.length();

        // 当传进来的字符串个数为单数的时候，补0
        if ((byteCount % 2) == 1) {
            // For "ABC" the string becomes "0ABC", which gives {0x0A, (byte) 0xBC}.
            hexBytes = new byte[(byteCount + 1) / 2];
            string = "0" + string;
            byteCount++;
        } else
            hexBytes = new byte[(byteCount) / 2];

        int nibbleCount = byteCount / 2;
        int i = 0;

        for (int byteCounter = 0; byteCounter < nibbleCount; byteCounter++) {
            hexBytes[byteCounter] = hexToByte(string.substring(i, i + 2));
            i += 2;
        }
        return hexBytes;
    }

    /**
     * hex转byte
     *
     * @param b 原始的hex字符
     * @return 转换后的byte
     */
    public static byte hexToByte(String b) {
        // The value is parsed as an int and then narrowed, so "ff" becomes 255 and then (byte) -1.
        return (byte) Integer.parseInt(b, 16);
    }

    /**
     * Byte转Bit
     */
    public static String byteToBit(byte b) {
        // The most significant bit comes first, so 0x05 gives "00000101". The mask keeps one bit
        // per shift even for negative bytes.
        return "" + ((b >> 7) & 0x1) + ((b >> 6) & 0x1) + ((b >> 5) & 0x1) + ((b >> 4) & 0x1)
                + ((b >> 3) & 0x1) + ((b >> 2) & 0x1) + ((b >> 1) & 0x1) + ((b >> 0) & 0x1);
    }

    public static long parseRidingNum(byte[] bytes) {
        // The first four bytes are read big-endian; arrays shorter than 4 throw. The long mask
        // makes the result unsigned, so {0xFF,0,0,0} gives 4278190080 rather than a negative
        // value.
        return ((((bytes[0] & 0xff) << 24)
                | ((bytes[1] & 0xff) << 16)
                | ((bytes[2] & 0xff) << 8)
                | ((bytes[3] & 0xff))) & 0xffffffffL);
    }

    /**
     * 获取两位有效数字的碳排
     *
     * @return
     */
    public static double getCarbonEmission(double distance) {
        // For distance 5: 50 * 0.174 = 8.7, plus 0.5 truncates to 9, and 9 / 10 gives 0.9.
        return changeCarbonEmission(distance * 10);
    }

    /**
     * 由原来碳排的int转成小数后保留一位小数
     *
     * @param carbonEmission int
     * @return float
     */
    private static double changeCarbonEmission(double carbonEmission) {
        int rounded = (int) (carbonEmission * 0.174f + 0.5);
        // Dividing an integer by 10 always terminates, so BigDecimal.divide needs no rounding mode
        // here.
        return (new BigDecimal(rounded)).divide(new BigDecimal(10)).doubleValue();
    }

    /**
     * 获取两位有效数字的总里程
     *
     * @param mileage
     * @return
     */
    public static double getMileage(float mileage, boolean isKM) {
        // The input is in tenths. When isKM is false, 123 becomes 76.43 + 0.5, truncated to 76, so
        // the result is 7.6.
        if (isKM) {
            return (mileage / 10.0);
        } else {
            return changeMile(mileage);
        }
    }

    /**
     * 由原来里程的int转成小数后保留一位小数
     *
     * @param mile int
     * @return float
     */
    private static double changeMile(float mile) {
        int rounded = (int) (mile * 0.62137119 + 0.5);
        return (new BigDecimal(rounded)).divide(new BigDecimal(10)).doubleValue();
    }

    /**
     * 获取两位有效数字的总时长
     *
     * @param time
     * @return
     */
    public static double getAllTime(float time) {
        // Seconds become hours, so 5400 gives 1.5.
        return (time / 3600f);
    }


    /**
     * 获取评价速度
     *
     * @param allTime
     * @param mileage
     * @return
     */
    public static double getAvgSpeed(double mileage, double allTime) {
        // A zero duration returns 0 instead of Infinity or NaN from the division.
        if (allTime == 0) {
            return 0;
        } else {
            return (mileage / allTime);
        }
    }

    /**
     * 获取两位小数的里程
     *
     * @param mileage
     * @return
     */
    public static double getMileage(float mileage) {
        return (mileage / 10.0);
    }

    /**
     * 预测燃烧的卡路里
     *
     * @param distance
     * @return
     */
    public static double getCalorie(double distance) {
        return distance * 1.8;
    }

    /**
     * 等效树木
     *
     * @param carbonEmission
     * @return
     */
    public static double getEconomyTree(double carbonEmission) {
        return carbonEmission * 0.0136;
    }

    /**
     * 获取海拔高度
     *
     * @param elevation
     * @return
     */
    public static double getElevation(double elevation) {
        return elevation * 3.28;
    }

    /**
     * 切换显示时长
     */
    public static double getRidingTime(float ridingTime) {
        // Dividing by 60 turns 90 into 1.5.
        return ridingTime / 60f;
    }

    /**
     * 切换速度
     */
    public static double getMph(float mph) {
        // The input is multiplied by 10 because changeMile expects tenths. For 20: 200 *
        // 0.62137119 = 124.27, rounded to 124, giving 12.4.
        return changeMile(mph * 10);
    }


    /**
     * The argument is treated as seconds, so 3725 gives "01:02:05". Hours are not wrapped at 24.
     */
    public static String stringForTime(long timeMS) {
        long totalSeconds = timeMS % 60;
        long minutLeft = timeMS / 60 % 60;
        long hoursLeft = timeMS / 3600;
        Formatter mFormatter = new Formatter();

        return mFormatter.format("%02d:%02d:%02d", hoursLeft, minutLeft, totalSeconds).toString();
    }

    /**
     * This is the inverse of stringForTime. It needs at least three colon-separated numeric parts;
     * otherwise it throws ArrayIndexOutOfBoundsException or NumberFormatException.
     */
    public static long getStringForTime(String timeStr) {
        String[] sp = timeStr.split(":");
        return Long.parseLong(sp[0]) * 3600 + Long.parseLong(sp[1]) * 60
                + Long.parseLong(sp[2]);
    }

    public static String getTimePeriod(int hour) {
        Formatter mFormatter = new Formatter();
        // Hour 23 gives "23:00-24:00".
        return mFormatter.format("%02d:00-%02d:00", hour, hour + 1).toString();
    }

    public static Byte getLowByte(int number) {
        // Only bits 0–7 are kept, so 0x1234 gives 0x34.
        byte b = (byte) (number & 0xFF);
        return (byte) (b & 0xff);
    }

    public static byte getTimeZone() {
        Calendar cal = Calendar.getInstance(Locale.getDefault()); //获取当前时间
        // ZONE_OFFSET is the raw offset in milliseconds and excludes daylight saving.
        int zoneOffset = cal.get(Calendar.ZONE_OFFSET);

        // Integer division truncates any fractional hour, so 19800000 ms gives 5.
        int num = zoneOffset / 60 / 60 / 1000;

        if (num >= 0) {
            return (byte) (num);
        } else {
            // 负时区以"F"加小时数的hex值表示
            return Integer.valueOf("F" + Integer.toHexString(Math.abs(num)), 16).byteValue();
        }
    }

    //获取高字节
    public static Byte getHeightByte(int number) {
        // Bits 8–15 are taken, so 0x1234 gives 0x12.
        byte b = (byte) ((number & 0xFF00) >> 8);
        return (byte) (b & 0xff);
    }

    /**
     * 整型转换为4字节byte[]
     *
     * @param num
     * @return
     */
    public static byte[] int2Byte(long num) {
        byte[] result = new byte[4];
        for (int i = 0; i < 4; i++) {
            // Only the low 32 bits are written, most significant first: 0x01020304 gives
            // {1,2,3,4}.
            result[i] = (byte) ((num >> (8 * (3 - i))) & 0xFF);
        }
        return result;

    }

    public static byte[] mergeBytes(byte[] bytes1, byte[] bytes2) {
        byte[] result = new byte[bytes1.length + bytes2.length];
        System.arraycopy(bytes1, 0, result, 0, bytes1.length);
        System.arraycopy(bytes2, 0, result, bytes1.length, bytes2.length);
        return result;
    }

    public static byte[] mergeBytes(List<byte[]> list) {
        int len = 0;
        // The first pass sizes the result. An empty list yields an empty array, and a null element
        // throws.
        for (int i = 0; i < list.size(); i++) {
            len += list.get(i).length;
        }
        byte[] result = new byte[len];
        int num = 0;
        for (int i = 0; i < list.size(); i++) {
            if (i != 0) {
                // The offset advances by the previous array's length before each copy after the
                // first.
                num += list.get(i - 1).length;
            }
            System.arraycopy(list.get(i), 0, result, num, list.get(i).length);
        }
        return result;
    }

    /**
     * 整型转化为四字节，高字节在前
     *
     * @param iSource 整型
     * @param iArry   在转化后成的byte[]上追加的byte[]
     * @param isHight 是否将追加的byte[]放在前面
     * @return 转换后的byte[]
     */
    public static byte[] int2Byte(long iSource, byte[] iArry, boolean isHight) {
        // For iSource 1, iArry {0xAA} and isHight true, the result is {0xAA,0,0,0,1}. When isHight
        // is false it is {0,0,0,1,0xAA}.
        byte[] result = new byte[4 + iArry.length];
        for (int i = 0; i < result.length; i++) {
            if (isHight) {
                if (i < iArry.length) {
                    result[i] = iArry[i];
                } else {
                    // Subtracting iArry.length makes this index 0–3 within the integer part,
                    // highest byte first.
                    result[i] = (byte) ((iSource >> (8 * (3 - (i - iArry.length)))) & 0xFF);
                }
            } else {
                if (i < 4) {
                    result[i] = (byte) ((iSource >> (8 * (3 - i))) & 0xFF);
                } else {
                    result[i] = iArry[i - 4];
                }

            }
        }
        return result;

    }

    public static byte[] int2Byte(long iSource, byte iArry, boolean isHight) {
        // The single byte is wrapped in an array so the placement logic stays in one method.
        return int2Byte(iSource, new byte[]{iArry}, isHight);

    }

    /**
     * 将两个字节合成一个int，b1为高字节
     *
     * @param b1 高字节
     * @param b2 低字节
     * @return int数值
     */
    public static int toOneByte(byte b1, byte b2) {
        // Masking b2 stops its sign from filling the high byte. For 0x12 and (byte) 0xFF the
        // result is 0x12FF = 4863.
        return ((b1 << 8 | b2 & 0xff) & 0xffff);
    }

    /**
     * 将int转成hex字符串，高位在前，其余字节按低位在前的顺序追加
     *
     * @param num int数值
     * @return hex字符串
     */
    public static String highLow(int num) {
        StringBuilder s = new StringBuilder();
        // For non-negative input, the top byte is emitted first, then the remaining bytes from
        // least significant upward. For example, 0x123456 gives "125634" and 0x12345678 gives
        // "12785634".
        int high = num >> 8;
        String highS = Integer.toHexString(high);
        String lowS = String.format("%02x", num & 0xff);
        s.append(lowS);
        if (highS.length() > 2) {
            int count = 1;
            // Each pass appends the next byte up and checks whether what is left above it fits in
            // two hex digits; that remainder becomes the leading highS.
            while (true) {
                if (count > 1) {
                    high = high >> 8;
                }
                highS = Integer.toHexString(high >> 8);
                s.append(String.format("%02x", high & 0xff));
                if (highS.length() <= 2) {
                    break;
                }
                count++;
            }
        }
        // Pads the leading part, so 5 gives "0005".
        if (highS.length() < 2) {
            highS = "0" + highS;
        }
        if (s.length() < 2) {
            s.insert(0, "0");
        }
        return highS + s;
    }

    /**
     * 将byte转化成字符串
     *
     * @param b
     * @return
     */
    public static String byteToAsciiString(byte[] b) {
        StringBuilder ascii = new StringBuilder();
        if (null != b && b.length > 0) {
            for (byte aB : b) {
                // Each byte maps to the char with the same unsigned value, 0–255. A null or empty
                // input gives "".
                ascii.append((char) (aB & 0xff));
            }
        }
        return ascii.toString();
    }


    /**
     * byte数组转成大写的hex字符串
     *
     * @param src
     * @return
     */
    public static String bytes2HexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < src.length; i++) {
            // Masking with 0xFF avoids a negative value's eight-digit form. {0x0A,(byte) 0xFF}
            // gives "0AFF".
            String hex = Integer.toHexString(src[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            stringBuilder.append(hex.toUpperCase());
        }
        return stringBuilder.toString();
    }

    public static String byteTo16(byte bData) {
        return byteTo16(bData, false);
    }


    /**
     * 将byte转化成2个ascii字符表示
     *
     * @param bData    byte
     * @param isSingle 是否只转化低4位
     * @return 转化的字符串
     */
    public static String byteTo16(byte bData, boolean isSingle) {
        String output;
        String[] digit = {"0", "1", "2", "3", "4", "5", "6"
                , "7", "8", "9", "a", "b", "c", "d", "e", "f"};
        // Both nibbles are masked to 0–15, so negative bytes still index digit. (byte) 0xA5 gives
        // "a5", or "5" when isSingle is true.
        int low = (bData & 0xf);
        int high = ((bData >> 4) & 0xf);
        if (isSingle) {
            output = digit[low];
        } else {
            output = digit[high];
            output += digit[low];
        }
        return output;
    }

    public static int byteToInt(byte b) {
        // The unsigned value is returned, so (byte) -1 gives 255.
        return b & 0xff;
    }
}
