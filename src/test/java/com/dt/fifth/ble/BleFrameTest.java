/*
 * Exercises the BLE frame rules. CmdUtils.cmdSum builds frames that start with 0x55 and end in an
 * inverted XOR checksum, and checkData validates them. BleApiClient.checkData splits a
 * notification holding one frame plus the start of the next. BleAnalyseBean fills a bean from
 * 0x03, 0x31 and 0x35 replies. SendDataUtils encodes the time zone into a byte. M2BleAnalyseBean
 * decodes a 0xd5 live-state frame checked by a byte sum.
 */
package com.dt.fifth.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

/**
 * The BLE frame rules: building a command, checking a reply, and parsing the replies the car screens read.
 */
@RunWith(RobolectricTestRunner.class)
public class BleFrameTest {

    /**
     * The data is given as ints so that values above 0x7F, such as 0xC8, can be written without
     * casts; cmdSum then adds the head, command, length and checksum.
     */
    private static byte[] frame(int cmd, int... data) {
        byte[] bytes = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            bytes[i] = (byte) data[i];
        }
        return CmdUtils.cmdSum((byte) cmd, bytes);
    }

    @Test
    public void cmdSumFramesTheDataAndCheckDataAcceptsOnlyIntactFrames() {
        // For command 0x32 with data 01 02, the XOR of 55 32 02 01 02 is 0x66, so the checksum
        // byte is its inverse, 0x99.
        byte[] bytes = frame(0x32, 0x01, 0x02);
        // head, command, data length, data, then the inverted XOR of everything before it
        assertArrayEquals(new byte[]{0x55, 0x32, 0x02, 0x01, 0x02, (byte) ~(0x55 ^ 0x32 ^ 0x02 ^ 0x01 ^ 0x02)}, bytes);
        assertTrue(CmdUtils.checkData(bytes));

        byte[] corrupted = bytes.clone();
        // Changing one data byte leaves the old checksum in place, so the frame no longer checks.
        corrupted[3] = 0x07;
        assertFalse(CmdUtils.checkData(corrupted));
        // A frame with head, command and zero length but no checksum byte is refused.
        assertFalse(CmdUtils.checkData(new byte[]{0x55, 0x32, 0x00}));
        byte[] wrongHead = bytes.clone();
        wrongHead[0] = 0x56;
        assertFalse(CmdUtils.checkData(wrongHead));
        // an empty command still carries head, command, length and checksum
        assertTrue(CmdUtils.checkData(CmdUtils.cmdSum((byte) 0x02, null)));
    }

    @Test
    public void aNotificationWithAFrameAndTheStartOfTheNextGivesTheFrameAndKeepsTheRest() {
        BleApiClient client = BleApiClient.getInstance();
        // The client is a shared instance, so its frame buffers are replaced by reflection to keep
        // bytes left by other tests out of the join.
        ReflectionHelpers.setField(client, "list", new ArrayList<byte[]>());
        ReflectionHelpers.setField(client, "tempList", new ArrayList<byte[]>());
        byte[] auth = frame(0x03, 0x01);
        byte[] setting = frame(0x31, 0x03, 0x01, 0x2C);
        // The first notification is the whole five-byte auth frame followed by the first three
        // bytes of the setting frame.
        byte[] first = Arrays.copyOf(auth, auth.length + 3);
        System.arraycopy(setting, 0, first, auth.length, 3);

        List<byte[]> frames = client.checkData(first, true);
        assertEquals(1, frames.size());
        assertArrayEquals(auth, frames.get(0));
        // The second notification carries the rest of the setting frame; joined with the three
        // kept bytes, it yields the whole frame.
        frames = client.checkData(Arrays.copyOfRange(setting, 3, setting.length), true);
        assertEquals(1, frames.size());
        assertArrayEquals(setting, frames.get(0));
    }

    @Test
    public void authReplyAndSingleSettingReplyFillTheGivenBean() {
        BleAnalyseBean parser = new BleAnalyseBean();
        // The parser and the target are separate objects, which shows the reply fills the bean
        // passed in.
        BleAnalyseBean bean = new BleAnalyseBean();

        assertTrue(parser.resolvingBleData(frame(0x03, 0x01), bean));
        assertEquals(1, bean.ble_03);

        // setting 3 (speed limit) carries a two-byte value
        assertTrue(parser.resolvingBleData(frame(0x31, 0x03, 0x01, 0x2C), bean));
        // The two value bytes 0x01 0x2C are read high byte first: 1 × 256 + 44 = 300.
        assertEquals(300, bean.ble31.rateLimiting);
        assertEquals(1, bean.ble31.clearOneCycleData);
        // setting 14 clears the single ride instead of carrying a value
        assertTrue(parser.resolvingBleData(frame(0x31, 0x0E), bean));
        assertEquals(0, bean.ble31.clearOneCycleData);
        // a value setting too short for its two bytes changes nothing
        assertFalse(parser.resolvingBleData(frame(0x31, 0x01), bean));
        // headLamp keeps its default 0 because the refused frame wrote nothing.
        assertEquals(0, bean.ble31.headLamp);
        // a broken checksum is refused before any field moves
        byte[] broken = frame(0x03, 0x00);
        // Flipping the lowest bit of the checksum byte is enough to break the frame.
        broken[broken.length - 1] ^= 0x01;
        assertFalse(parser.resolvingBleData(broken, bean));
        // ble_03 is still the 1 from the first reply, although the broken frame carried 0x00.
        assertEquals(1, bean.ble_03);
    }

    @Test
    public void blockRepliesFillRideAndSettingValues() {
        BleAnalyseBean bean = new BleAnalyseBean();
        // block 1: ride time, battery, cadence, speed, calorie, single and total mileage
        assertTrue(bean.resolvingBleData(frame(0x35, 0x01,
                0x00, 0x00, 0x0E, 0x10,
                0x50, 0x5A, 0x00, 0xC8, 0xF0,
                0x00, 0x00, 0x03, 0xE8,
                0x00, 0x01, 0x00, 0x00), bean));
        // Four bytes read high byte first: 0x00000E10 = 3600 seconds.
        assertEquals(3600, bean.ble31.bikeTime);
        // The single bytes 0x50, 0x5A and 0xF0 give 80, 90 and 240, and the two-byte speed 0x00C8
        // gives 200.
        assertEquals(80, bean.ble31.battery);
        assertEquals(90, bean.ble31.frequency);
        assertEquals(200, bean.ble31.currentSpeed);
        assertEquals(240, bean.ble31.calorie);
        // 0x000003E8 is 1000, and 0x00010000 is 65536, which shows the total mileage uses all four
        // bytes.
        assertEquals(1000, bean.ble31.onceMileage);
        assertEquals(65536, bean.ble31.mileage);

        // block 2: eleven one-byte settings
        assertTrue(bean.resolvingBleData(frame(0x35, 0x02, 1, 10, 25, 1, 3, 0, 1, 2, 70, 4, 1), bean));
        // headLamp takes the block's first byte, rateLimiting its third (25), and userWeight its
        // ninth (70).
        assertEquals(1, bean.ble31.headLamp);
        assertEquals(25, bean.ble31.rateLimiting);
        assertEquals(70, bean.ble31.userWeight);
        assertEquals(1, bean.ble31.electronicBrake);

        // block 3: five more settings; a short block is refused
        assertFalse(bean.resolvingBleData(frame(0x35, 0x03, 1, 2), bean));
        assertTrue(bean.resolvingBleData(frame(0x35, 0x03, 1, 5, 1, 0, 1), bean));
        // backLight takes the block's second byte, 5.
        assertEquals(5, bean.ble31.backLight);
        assertEquals(1, bean.ble31.autoLight);
    }

    @Test
    public void timeFrameSendsNegativeZonesAsFPlusTheHourInHex() {
        // The default time zone is shared by the whole JVM, so the finally block puts it back for
        // the other tests.
        TimeZone saved = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("GMT-10:00"));
            // For GMT-10 the byte is 0xF0 plus the hour, 10 = 0xA, giving 0xFA; GMT-5 gives 0xF5;
            // a positive zone such as +8 is sent as the plain hour.
            assertEquals((byte) 0xFA, SendDataUtils.CMD_BLE_06()[0]);
            TimeZone.setDefault(TimeZone.getTimeZone("GMT-05:00"));
            assertEquals((byte) 0xF5, SendDataUtils.CMD_BLE_06()[0]);
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
            assertEquals(8, SendDataUtils.CMD_BLE_06()[0]);
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void m2LiveStateFrameIsDecoded() {
        // Hawk must be initialised because decoding this frame stores the mileage unit under
        // "UNIT".
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        // 0xd5, total length, type 0x1D, maker code, status bits, five two-byte values, two pin bytes, sum
        byte[] bytes = {(byte) 0xd5, 18, 0x1D, 0x11, 0b0110_0111, 0x00, 0x7B, 0x01, (byte) 0xA4, 0x00, 0x0A,
                0x00, 0x64, 0x00, 0x05, 0x11 ^ 5, (byte) (0x11 ^ 200), 0};
        // The sum covers every byte from the length through the last pin byte, skipping the 0xd5
        // head and the sum byte itself; only its low byte is kept.
        int sum = 0;
        for (int i = 1; i < bytes.length - 1; i++) {
            sum += bytes[i] & 0xff;
        }
        bytes[bytes.length - 1] = (byte) sum;

        M2BleAnalyseBean bean = new M2BleAnalyseBean();
        assertTrue(bean.resolvingBleData(bytes, bean));
        // The status bits 0b0110_0111 supply the expected headlamp, speed mode, mileage unit,
        // change mode and study state. The value pairs 0x007B and 0x01A4 give 123 and 420. The pin
        // bytes XORed with the maker code 0x11 give 5 and 200, which the expected userPin "05200"
        // joins.
        assertEquals(0x11, bean.real.manufacturersCode);
        assertEquals(1, bean.real.headlamp);
        assertEquals(3, bean.real.speedMode);
        assertEquals(0, bean.real.mileageUnit);
        // With mileageUnit 0, the decoder is expected to store true under "UNIT".
        assertTrue(Hawk.get("UNIT", false));
        assertEquals(3, bean.real.changMode);
        assertEquals(0, bean.real.studyState);
        assertEquals(123, bean.real.currentSpeed);
        assertEquals(420, bean.real.batteryVoltage);
        assertEquals("05200", bean.real.userPin);

        // Changing the speed's low byte without updating the sum makes the frame fail its check.
        bytes[6] = 0x7C;
        assertFalse(new M2BleAnalyseBean().resolvingBleData(bytes, bean));
    }
}
