/*
 * Builds and checks two kinds of command frames. cmdSum frames are 0x55, command, payload length,
 * payload, then the complement of the XOR of all earlier bytes. m2CmdSum frames are 0xd6, payload
 * length, command, payload, then the low byte of the sum of every byte after the head. checkData
 * accepts frames headed 0x55 or 0xd5 and recomputes the matching checksum; BleApiClient.checkData
 * relies on it to validate each frame it cuts.
 */
package com.dt.fifth.ble;

public class CmdUtils {
    public static byte CMD_HEAD = 0x55;
    public static byte M2_CMD_HEAD = (byte) 0xd5;
    public static byte M2_CMD_SEND_HEAD = (byte) 0xd6;

    /**
     * For example, cmd 0x01 with payload {0x02} gives 55 01 01 02 A8: the XOR of the first four
     * bytes is 0x57, and its complement is 0xA8. A null payload gives a 4-byte frame.
     */
    public static byte[] cmdSum(byte cmd, byte[] data) {
        int len = (data != null) ? (1 + data.length) : 1;
        byte[] bytes = new byte[len + 3];
        bytes[0] = CMD_HEAD;
        bytes[1] = cmd;
        bytes[2] = (byte) ((data != null) ? data.length : 0);
        if (data != null && data.length > 0) {
            System.arraycopy(data, 0, bytes, 3, data.length);
        }
        int sum = 0;
        for (int i = 0; i < bytes.length - 1; i++) {
            sum ^= bytes[i];
        }
        bytes[bytes.length - 1] = (byte) (~sum);
        return bytes;
    }

    public static byte[] m2CmdSum(byte cmd, byte[] data) {
        // A null payload still reserves one byte, so the frame is 5 bytes: a zero length byte, the
        // command, a zero byte and a checksum equal to the command.
        int len = (data != null) ? data.length : 1;
        byte[] bytes = new byte[len + 4];
        bytes[0] = M2_CMD_SEND_HEAD;
        bytes[1] = (byte) ((data != null) ? data.length : 0);
        bytes[2] = cmd;
        if (data != null && data.length > 0) {
            System.arraycopy(data, 0, bytes, 3, data.length);
        }
        int sum = 0;
        for (int i = 1; i < bytes.length - 1; i++) {
            sum += (bytes[i] & 0xff);
        }
        bytes[bytes.length-1] = (byte) (sum & 0xff);
        return bytes;
    }


    //检验通过返回 true，否则返回 false
    public static boolean checkData(byte[] data) {
        if (data.length < 4) {
            return false;
        }

        if ((data[0] != CMD_HEAD) && (data[0] != M2_CMD_HEAD)) {
            return false;
        }

        // A frame passes when either the third byte equals the payload length or the second byte
        // equals the total length, whatever its header.
        if (data[2] != data.length - 4 && data[1] != data.length) {
            return false;
        }
        //校验
        if ((data[0] == CMD_HEAD)) {
            int sum = 0;
            for (int i = 0; i < data.length - 1; i++) {
                sum ^= data[i];
            }
            if (!(data[data.length - 1] == ~sum)) {
                return false;
            }
        }else if ((data[0] == M2_CMD_HEAD)){
            int sum = 0;
            for (int i = 1; i < data.length - 1; i++) {
                sum += (data[i] & 0xff);
            }
            if (!(data[data.length - 1] == (byte) (sum & 0xff))) {
                return false;
            }
        }
        return true;
    }

    public static Byte[] crcChk(Byte[] data) {
        int sum = 0;
        int len = data.length;
        for (int i = 0; i < len - 1; i++) {
            sum = sum ^ data[i];
        }
        int sum1 = sum;
        int order = len - 1;
        // Overwrites the last element in place and returns the same array. Every earlier element
        // must be non-null, because each is unboxed.
        data[order] = (byte) ~sum1;
        return data;
    }
}
