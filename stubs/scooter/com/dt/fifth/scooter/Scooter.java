// Stand-in for the BLE bike or scooter the car screens pair with (ble/BleApiClient, CmdUtils, BleAnalyseBean,
// M2BleAnalyseBean), built with the tests and not into the app. A bike with state that advertises itself and answers
// over GATT as Robolectric runs android.bluetooth: its advert goes to ShadowBluetoothLeScanner, a connectGatt to its
// MAC gets its services (notify ffe0/ffe4, write ffe5/ffe9), each frame the app writes is answered as a
// characteristic change on ffe4. D-type frames: 55 CMD LEN DATA ~XOR; M2: D7 writes, D5 replies and pushes.
package com.dt.fifth.scooter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dt.fifth.base.common.utils.FileUtils;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Scooter {

    public static final UUID NOTIFY_SERVICE = uuid("ffe0");
    public static final UUID NOTIFY = uuid("ffe4");
    public static final UUID WRITE_SERVICE = uuid("ffe5");
    public static final UUID WRITE = uuid("ffe9");
    private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final String mac;
    public final String name;
    public final String modelCode;
    public final String qrcode;
    /** 20 hex characters, the code on the bike's sticker. */
    public String secret;
    /** An M2 scooter (D5/D7 frames) rather than a D-type bike (55 frames). */
    public final boolean m2;

    // Ride data: speed in 0.1 km/h, trip and total in 0.1 km, ride time in seconds.
    public int battery = 80;
    public int speed;
    public int cadence;
    public int calorie;
    public long rideSeconds;
    public long trip;
    public long total = 1234;
    /**
     * Settings by id 1..17 as 0x30/0x31 number them: 1 head lamp, 2 auto-off minutes, 3 speed limit, 4 unit
     * (0 km), 5 speed gear, 6 lock, 7 auto-lock, 8 power gear, 9 weight band, 10 fitness route, 11 e-brake,
     * 12 auto backlight, 13 backlight, 14 clear trip, 15 cruise, 16 zero start, 17 auto head lamp.
     */
    public final int[] settings = {0, 0, 10, 25, 0, 1, 0, 0, 1, 3, 0, 0, 1, 3, 0, 0, 0, 0};
    /** Fault code pushed by 0x06 (M2: the malfunction bits), 0 for none; faultAcked once the app sent 0x07. */
    public int faultCode;
    public boolean faultAcked;
    /** Self-check result bits answered to 0x32 with no data (0 = all good). */
    public int selfCheck;
    public String instrumentCode;
    public String softVersion = "1.0.0";
    public String hardVersion = "1.0.0";
    public String controlSoftVersion = "1.0.0";
    public String controlHardVersion = "1.0.0";
    // M2 only: battery voltage and current in 0.1 V / 0.1 A, charge cycles.
    public int voltage = 360;
    public int current;
    public int chargeCycles = 12;
    /** Ride summaries waiting to be sent, whole 0x62 (exercise) or 0x64 (aided) frames. */
    public final List<byte[]> rides = new ArrayList<>();
    /** Last navigation (0x36), call (0x38) and clock (0x06) frames' data the app wrote, for the display. */
    public byte[] lastNavigation;
    public byte[] lastCall;
    public byte[] clock;
    /** Every frame the app wrote, in order. */
    public final List<byte[]> received = new ArrayList<>();
    public boolean authenticated;
    /** Firmware blocks (0x24) to drop without an answer, as lost packets. */
    public int dropBlocks;

    private static final ScheduledExecutorService AIR = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "scooter-air");
        thread.setDaemon(true);
        return thread;
    });

    private boolean inRange = true;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final BluetoothGattService notifyService = new BluetoothGattService(NOTIFY_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    private final BluetoothGattService writeService = new BluetoothGattService(WRITE_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    private final BluetoothGattCharacteristic notifyChar = new BluetoothGattCharacteristic(NOTIFY,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
    private volatile Link link;
    private final Runnable push = this::push;
    // Firmware transfer: node, expected CRC and length, blocks taken so far.
    private int otaNode = -1;
    private int otaCrc;
    private long otaLength;
    private int otaNext;
    private final ByteArrayOutputStream otaImage = new ByteArrayOutputStream();

    private Scooter(JSONObject bike) {
        mac = bike.getString("bluetooth");
        name = bike.getString("name");
        modelCode = bike.getString("modelCode");
        qrcode = bike.getString("qrcode");
        secret = bike.getString("secret");
        m2 = "M2".equals(modelCode);
        instrumentCode = modelCode + "0";
        BluetoothGattDescriptor ccc = new BluetoothGattDescriptor(CCC,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE);
        notifyChar.addDescriptor(ccc);
        notifyService.addCharacteristic(notifyChar);
        writeService.addCharacteristic(new BluetoothGattCharacteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
    }

    /** The phone's Bluetooth switched on. */
    public static void bluetoothOn() {
        ((ShadowBluetoothAdapter) Shadow.extract(BluetoothAdapter.getDefaultAdapter())).setEnabled(true);
    }

    /** The bikes of the server stand-in's starting data (stubs/server/data.json, "bikes"). */
    public static List<JSONObject> bikes() {
        try {
            File file = new File(System.getProperty("fifth.server.data", "stubs/server/data.json"));
            return JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                    .getJSONArray("bikes").toJavaList(JSONObject.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Powers on the first bike of that model code in the starting data: it advertises and takes connections. */
    public static Scooter powerOn(String modelCode) {
        for (JSONObject bike : bikes()) {
            if (modelCode.equals(bike.getString("modelCode"))) {
                return new Scooter(bike).start();
            }
        }
        throw new IllegalArgumentException("no bike of model " + modelCode);
    }

    private Scooter start() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter.getBluetoothLeScanner() == null) {
            throw new IllegalStateException("Bluetooth is off");
        }
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        ShadowBluetoothDevice shadow = Shadow.extract(device);
        shadow.setName(name);
        shadow.setGattConnectionInterceptor(gatt -> link = new Link(gatt));
        ((ShadowBluetoothLeScanner) Shadow.extract(adapter.getBluetoothLeScanner()))
                .addScanResult(new ScanResult(device, ScanRecord.parseFromBytes(advert()), -50, 0));
        return this;
    }

    /**
     * 31 bytes of advertisement (flags, name) and 31 of scan response (manufacturer data). A D-type bike ends it
     * with the frame BleSearchPresenter.checkNewRecord looks for: 55, code, type, sequence, CRC8 of those four,
     * length 5, 55. An M2 is known by its name.
     */
    private byte[] advert() {
        byte[] record = new byte[62];
        byte[] text = name.getBytes(StandardCharsets.US_ASCII);
        byte[] head = {2, 1, 6, (byte) (text.length + 1), 9};
        System.arraycopy(head, 0, record, 0, head.length);
        System.arraycopy(text, 0, record, head.length, Math.min(text.length, 31 - head.length));
        byte[] manufacturer = {30, (byte) 0xff, (byte) 0xf5, 0x05};
        System.arraycopy(manufacturer, 0, record, 31, manufacturer.length);
        if (!m2) {
            byte[] payload = {(byte) modelCode.charAt(0), (byte) modelCode.charAt(1), '1', 0};
            byte[] trailer = {0x55, payload[0], payload[1], payload[2], payload[3], FileUtils.calcCrc8(payload), 5, 0x55};
            System.arraycopy(trailer, 0, record, 54, trailer.length);
        }
        return record;
    }

    /** True while the app holds a link with notifications on. */
    public boolean linked() {
        return link != null && link.notifying;
    }

    /** The bike goes out of range: the link drops and connections fail until it is back. */
    public void outOfRange() {
        inRange = false;
        if (link != null && link.connected) {
            link.shadow.notifyDisconnection(mac);
        }
    }

    public void backInRange() {
        inRange = true;
    }

    /** The bike reports a fault (D-type 0x06, acked by 0x07; M2: the malfunction bits of its next 2D frame). */
    public void pushFault(int code) {
        faultCode = code;
        faultAcked = false;
        if (!m2 && authenticated) {
            send(0x06, 0, code);
        }
    }

    /** A ride summary waits until the app asks with 0x61: exercise (0x62) or aided (0x64). */
    public void queueRide(boolean aided, long mileage, long seconds, int maxSpeed, int kcal) {
        byte[] data = new byte[aided ? 40 : 106];
        put(data, 0, mileage, 4);
        put(data, 4, seconds, 4);
        put(data, 8, maxSpeed, 2);
        put(data, 10, kcal, 2);
        // aided: assist level 1 mileage and time; exercise: outdoor mileage and time
        put(data, aided ? 16 : 98, mileage, 4);
        put(data, aided ? 28 : 90, seconds, 4);
        rides.add(frame(aided ? 0x64 : 0x62, data));
    }

    // ---- frames from the app

    private void receive(byte[] v) {
        received.add(v);
        if (m2) {
            if (v.length == 7 && (v[0] & 0xff) == 0xd7 && v[1] == 7 && (sum(v, 1, 6) & 0xff) == (v[6] & 0xff)) {
                m2Command(v[2] & 0xff, ((v[4] & 0xff) << 8) | (v[5] & 0xff));
            }
            return;
        }
        if (v.length < 4 || v[0] != 0x55 || (v[2] & 0xff) != v.length - 4 || v[v.length - 1] != frame(v[1], Arrays.copyOfRange(v, 3, v.length - 1))[v.length - 1]) {
            return;
        }
        int cmd = v[1] & 0xff;
        byte[] d = Arrays.copyOfRange(v, 3, v.length - 1);
        if (cmd == 0x02) {
            authenticated = Arrays.equals(d, hex(secret));
            send(0x03, authenticated ? 1 : 0);
            if (authenticated && !rides.isEmpty()) {
                send(0x60);
            }
            if (authenticated && faultCode != 0 && !faultAcked) {
                send(0x06, 0, faultCode);
            }
        } else if (!authenticated) {
            return;
        } else if (cmd == 0x34 && d.length == 1) {
            send(0x35, block(d[0]));
            send(0x38, d[0]);
        } else if (cmd == 0x30 && d.length == 3 && d[0] >= 1 && d[0] <= 17) {
            int id = d[0];
            if (id == 14) {
                trip = 0;
                rideSeconds = 0;
                calorie = 0;
            } else {
                settings[id] = ((d[1] & 0xff) << 8) | (d[2] & 0xff);
            }
            send(0x31, id, settings[id] >> 8, settings[id]);
        } else if (cmd == 0x32 && d.length == 3 && (d[0] == 1 || d[0] == 6)) {
            settings[d[0]] = ((d[1] & 0xff) << 8) | (d[2] & 0xff);
            send(0x31, d[0], d[1], d[2]);
        } else if (cmd == 0x32 && d.length == 0) {
            send(0x33, selfCheck);
        } else if (cmd == 0x04) {
            byte[] info = new byte[15];
            System.arraycopy(instrumentCode.getBytes(StandardCharsets.US_ASCII), 0, info, 0, 3);
            version(info, 3, softVersion);
            version(info, 6, hardVersion);
            version(info, 9, controlSoftVersion);
            version(info, 12, controlHardVersion);
            send(0x05, info);
        } else if (cmd == 0x06) {
            clock = d;
        } else if (cmd == 0x07) {
            faultAcked = true;
        } else if (cmd == 0x61) {
            sendRide();
        } else if ((cmd == 0x63 || cmd == 0x65) && !rides.isEmpty() && (rides.get(0)[1] & 0xff) == cmd - 1) {
            rides.remove(0);
            sendRide();
        } else if (cmd == 0x36) {
            lastNavigation = d;
        } else if (cmd == 0x38) {
            lastCall = d;
        } else if (cmd >= 0x20 && cmd <= 0x26) {
            firmware(cmd, d);
        }
    }

    /** 0x22 starts a transfer, 0x24 carries block n, 0x26 ends it with the byte sum; the bike checks length, CRC8 and sum. */
    private void firmware(int cmd, byte[] d) {
        if (cmd == 0x20) {
            send(0x21);
        } else if (cmd == 0x22 && d.length == 6) {
            otaNode = d[0];
            otaCrc = d[1];
            otaLength = number(d, 2, 4);
            otaNext = 0;
            otaImage.reset();
            send(0x23, otaNode, 0, 64);
        } else if (cmd == 0x24 && d.length > 5 && d[0] == otaNode) {
            if (dropBlocks > 0) {
                dropBlocks--;
                return;
            }
            long index = number(d, 1, 4);
            if (index == otaNext) {
                otaImage.write(d, 5, d.length - 5);
                otaNext++;
            }
            // a block sent again after a lost answer is acknowledged once more
            send(0x25, otaNode, index == otaNext - 1 ? 0 : 1);
        } else if (cmd == 0x26 && d.length == 3 && d[0] == otaNode) {
            byte[] image = otaImage.toByteArray();
            byte[] sum = FileUtils.calcAndCheck8(image);
            boolean ok = image.length == otaLength && FileUtils.calcCrc8(image) == otaCrc && sum[0] == d[1] && sum[1] == d[2];
            if (ok) {
                // the new version is the last x.y.z written in the image
                Matcher m = Pattern.compile("(\\d+)\\.(\\d+)\\.(\\d+)").matcher(new String(image, StandardCharsets.ISO_8859_1));
                String version = null;
                while (m.find()) {
                    version = m.group();
                }
                if (version != null && otaNode == 0) {
                    softVersion = version;
                } else if (version != null) {
                    controlSoftVersion = version;
                }
            }
            send(0x27, otaNode, ok ? 1 : 0);
            otaNode = -1;
        }
    }

    private void sendRide() {
        if (!rides.isEmpty()) {
            notifyApp(rides.get(0));
        }
    }

    private byte[] block(int n) {
        int[] s = settings;
        if (n == 1) {
            byte[] b = new byte[18];
            b[0] = 1;
            put(b, 1, rideSeconds, 4);
            b[5] = (byte) battery;
            b[6] = (byte) cadence;
            put(b, 7, speed, 2);
            b[9] = (byte) calorie;
            put(b, 10, trip, 4);
            put(b, 14, total, 4);
            return b;
        }
        if (n == 2) {
            return bytes(2, s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], s[10], s[11]);
        }
        return n == 3 ? bytes(3, s[12], s[13], s[15], s[16], s[17]) : bytes(n);
    }

    // ---- M2

    private void m2Command(int cmd, int value) {
        int id = cmd == 0xa3 ? 1 : cmd == 0xab ? 4 : cmd == 0xa4 ? 5 : cmd == 0xa2 ? 6 : cmd == 0xa7 ? 8 : cmd == 0xa6 ? 15 : 0;
        if (id != 0) {
            settings[id] = value;
        }
        notifyApp(m2Frame(cmd, id != 0 ? 0 : 1));
        push();
    }

    /** The live (1D) and backup (2D) frames an M2 sends every second of the app's clock while linked. */
    private void push() {
        main.removeCallbacks(push);
        if (!m2 || !linked()) {
            return;
        }
        int[] s = settings;
        int manufacturer = 0x35;
        int status = (s[1] & 1) | (s[5] & 7) << 1 | (s[4] & 1) << 4;
        notifyApp(m2Frame(0x1d, manufacturer, status, speed >> 8, speed, voltage >> 8, voltage, current >> 8, current,
                voltage * current / 100 >> 8, voltage * current / 100, calorie >> 8, calorie, 12 ^ manufacturer, 34 ^ manufacturer));
        int avgSpeed = rideSeconds > 0 ? (int) (trip * 3600 / rideSeconds) : 0;
        notifyApp(m2Frame(0x2d, faultCode | (s[6] & 1) << 4, 0x10, nibbles(softVersion), (int) trip >> 8, (int) trip,
                (int) (total / 10) >> 8, (int) (total / 10), current, battery, battery / 4, avgSpeed >> 8, avgSpeed, chargeCycles, 0));
        main.postDelayed(push, 1000);
    }

    private static byte[] m2Frame(int type, int... data) {
        byte[] f = new byte[data.length + 4];
        f[0] = (byte) 0xd5;
        f[1] = (byte) f.length;
        f[2] = (byte) type;
        for (int i = 0; i < data.length; i++) {
            f[3 + i] = (byte) data[i];
        }
        f[f.length - 1] = (byte) sum(f, 1, f.length - 1);
        return f;
    }

    // ---- helpers

    private void send(int cmd, int... data) {
        send(cmd, bytes(data));
    }

    private void send(int cmd, byte[] data) {
        notifyApp(frame(cmd, data));
    }

    /** Sends a notification from the radio's thread a round trip (100 ms) later, as Android calls GATT callbacks. */
    private void notifyApp(byte[] value) {
        Link to = link;
        if (linked()) {
            AIR.schedule(() -> {
                if (to == link && to.notifying) {
                    to.app.onCharacteristicChanged(to.gatt, notifyChar, value);
                }
            }, 100, TimeUnit.MILLISECONDS);
        }
    }

    private static byte[] frame(int cmd, byte[] data) {
        byte[] f = new byte[data.length + 4];
        f[0] = 0x55;
        f[1] = (byte) cmd;
        f[2] = (byte) data.length;
        System.arraycopy(data, 0, f, 3, data.length);
        int x = 0;
        for (int i = 0; i < f.length - 1; i++) {
            x ^= f[i];
        }
        f[f.length - 1] = (byte) ~x;
        return f;
    }

    private static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            b[i] = (byte) values[i];
        }
        return b;
    }

    private static void put(byte[] b, int at, long value, int size) {
        for (int i = 0; i < size; i++) {
            b[at + i] = (byte) (value >> (8 * (size - 1 - i)));
        }
    }

    private static long number(byte[] b, int at, int size) {
        long n = 0;
        for (int i = 0; i < size; i++) {
            n = n << 8 | (b[at + i] & 0xff);
        }
        return n;
    }

    private static int sum(byte[] b, int from, int to) {
        int s = 0;
        for (int i = from; i < to; i++) {
            s += b[i] & 0xff;
        }
        return s;
    }

    private static void version(byte[] b, int at, String version) {
        String[] parts = version.split("\\.");
        for (int i = 0; i < 3; i++) {
            b[at + i] = (byte) Integer.parseInt(parts[i]);
        }
    }

    private static int nibbles(String version) {
        String[] parts = version.split("\\.");
        return Integer.parseInt(parts[0]) << 4 | Integer.parseInt(parts[1]) & 0xf;
    }

    private static byte[] hex(String text) {
        byte[] b = new byte[text.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    private static UUID uuid(String shortId) {
        return UUID.fromString("0000" + shortId + "-0000-1000-8000-00805f9b34fb");
    }

    /** One GATT connection of the app: the app's callback, wrapped so the bike sees connection changes and writes. */
    private final class Link extends BluetoothGattCallback {
        final BluetoothGatt gatt;
        final ShadowBluetoothGatt shadow;
        final BluetoothGattCallback app;
        boolean connected;
        volatile boolean notifying;

        Link(BluetoothGatt gatt) {
            this.gatt = gatt;
            shadow = Shadow.extract(gatt);
            app = shadow.getGattCallback();
            shadow.setGattCallback(this);
            shadow.addDiscoverableService(notifyService);
            shadow.addDiscoverableService(writeService);
            shadow.allowCharacteristicNotification(notifyChar);
            main.post(() -> {
                if (inRange && !shadow.isClosed()) {
                    shadow.notifyConnection(mac);
                }
            });
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            connected = newState == BluetoothProfile.STATE_CONNECTED;
            if (!connected) {
                notifying = false;
                authenticated = false;
            }
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(g, descriptor, status);
            notifying = link == this && connected && descriptor.getValue() != null && descriptor.getValue()[0] != 0;
            if (notifying && m2) {
                main.post(push);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            app.onCharacteristicWrite(g, characteristic, status);
            if (link == this && connected && WRITE.equals(characteristic.getUuid())) {
                receive(characteristic.getValue().clone());
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            app.onMtuChanged(g, mtu, status);
        }
    }
}
