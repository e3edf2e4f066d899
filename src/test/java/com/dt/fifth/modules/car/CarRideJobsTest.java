/*
 * Robolectric tests drive the app's car screens against a local AppServer and simulated Scooter
 * objects, checking what the screens show, what the bike receives and what the server stores. Each
 * test starts a fresh server and a powered D1 in setUp, signs a new user in through signedIn
 * (which binds a bike and launches to MainActivity), then usually opens and unlocks the car
 * through authenticated before acting. The userId field, set by signedIn, is what later server
 * queries such as carList and rideApi.rides read, so signedIn must run first. Waiting helpers
 * (waitFor, passing, pause, tapLater) let queued app work and real time advance between taps and
 * assertions.
 */
package com.dt.fifth.modules.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dt.fifth.AppLauncher;
import com.dt.fifth.R;
import com.dt.fifth.SignedIn;
import com.dt.fifth.base.common.greendao.DaoUtilsStore;
import com.dt.fifth.base.common.greendao.NoTrackBean;
import com.dt.fifth.base.common.greendao.RideAidedBean;
import com.dt.fifth.base.common.greendao.RideExerciseBean;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.ble.BleApiClient;
import com.dt.fifth.modules.car.about.AboutCarActivity;
import com.dt.fifth.modules.car.m2car.M2CarActivity;
import com.dt.fifth.modules.car.set.BleSetActivity;
import com.dt.fifth.modules.dialog.ActivateDialog;
import com.dt.fifth.modules.dialog.ConfirmDialog;
import com.dt.fifth.modules.dialog.ErrorDialog;
import com.dt.fifth.modules.dialog.FirmwareOptionDialog;
import com.dt.fifth.modules.dialog.PromptDialog;
import com.dt.fifth.modules.dialog.SelfCheckingSuccessDialog;
import com.dt.fifth.modules.login.nickname.NicknameActivity;
import com.dt.fifth.modules.main.MainActivity;
import com.dt.fifth.scooter.Scooter;
import com.dt.fifth.server.AppServer;
import com.dt.fifth.server.BikeApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The car jobs after the dashboard is up, from the start with the server stand-in and a D1 stand-in: faults the
 * bike reports, ride summaries it pushes, vehicle settings, rename and unbind, versions and firmware update.
 */
@RunWith(RobolectricTestRunner.class)
public class CarRideJobsTest {

    /**
     * Started fresh for every test in setUp and stopped last in tearDown.
     */
    private AppServer server;
    /**
     * Powered on for every test; authenticated always enters this bike's secret, even when another
     * bike is listed.
     */
    private Scooter d1;
    /**
     * Only the M2 test powers this one on, so it stays null elsewhere and tearDown checks it
     * before taking it out of range.
     */
    private Scooter m2;
    /**
     * Id of the user the latest signedIn call created; carList and the ride queries use it.
     */
    private int userId;

    /**
     * The server starts before Bluetooth is on and the D1 is powered, so a bike exists before any
     * test launches the app.
     */
    @Before
    public void setUp() throws Exception {
        server = AppServer.startForApp();
        Scooter.bluetoothOn();
        d1 = Scooter.powerOn("D1");
    }

    @After
    public void tearDown() {
        // the bike goes away first, so the next test's app holds no link to it
        d1.outOfRange();
        if (m2 != null) {
            m2.outOfRange();
        }
        // Idling between the steps lets the app handle the lost link before its activities are
        // finished, and lets the finish work run before the server it may still call is stopped.
        AppLauncher.idle(0);
        ActivityUtils.finishAllActivities();
        AppLauncher.idle(0);
        server.stop();
    }

    @Test
    public void aFaultPushedByTheBikeIsReportedShownAndExplainedOnTap() {
        // The car must be unlocked before the bike's fault push reaches the dashboard.
        CarActivity car = authenticated(signedIn());
        d1.pushFault(2);
        View bar = car.findViewById(R.id.error_layout);
        AppLauncher.waitFor(() -> bar.getVisibility() == View.VISIBLE, 10000);
        // The fault code 2 is expected as the zero-padded "02" inside the formatted error string.
        assertEquals(car.getString(R.string.error_ble_01, "02"), text(car.findViewById(R.id.error_tv)));
        assertTrue(d1.faultAcked);
        // The server's hot record for this user counts one reported fault after a single push.
        assertEquals("1", BikeApi.of(server).hot(userId).getString("bikeErrNum"));
        bar.performClick();
        Fragment dialog = dialog(car, ErrorDialog.class);
        assertEquals("Controller fault", text(dialog.getView().findViewById(R.id.describe)));
        assertEquals("Check the controller cable.", text(dialog.getView().findViewById(R.id.solution)).trim());
    }

    /**
     * A day already marked uploaded is still expected to leave the local table and reach the
     * server once the app starts.
     */
    @Test
    public void rideSummariesFromTheBikeAreStoredUploadedAndFlaggedAndUntrackedDaysGoUpAtStart() {
        NoTrackBean day = new NoTrackBean();
        day.date = System.currentTimeMillis();
        day.isUploadSuccess = true;
        day.historyDataList = new ArrayList<>();
        NoTrackBean.HistoryData hour = new NoTrackBean.HistoryData();
        // One hour entry with mileage 90; it is expected on the server as "not:90".
        hour.timeQuantum = 8;
        hour.mileage = 90;
        hour.duration = 600;
        day.historyDataList.add(hour);
        DaoUtilsStore.getInstance().getNoTrackBeanUtils().insert(day);
        // The first flag false queues an exercise ride of mileage 123, true queues an aided ride
        // of 77; both wait on the bike until the app links.
        d1.queueRide(false, 123, 1800, 250, 40);
        d1.queueRide(true, 77, 900, 200, 20);
        MainActivity main = signedIn();
        // The untracked day goes up right after sign-in, before the car is opened.
        AppLauncher.waitFor(() -> DaoUtilsStore.getInstance().getNoTrackBeanUtils().queryAll().isEmpty(), 10000);
        authenticated(main);
        // Three server rides are expected: the untracked day plus the two queued rides, with the
        // bike's queue empty.
        AppLauncher.waitFor(() -> d1.rides.isEmpty() && server.rideApi.rides(userId).size() == 3, 10000);
        // Lists are read before the upload flags are set; only their mileage is asserted, which
        // does not change.
        List<RideExerciseBean> exercise = DaoUtilsStore.getInstance().getRideExerciseBeanUtils().queryAll();
        List<RideAidedBean> aided = DaoUtilsStore.getInstance().getRideAidedBeanUtils().queryAll();
        AppLauncher.waitFor(() -> DaoUtilsStore.getInstance().getRideExerciseBeanUtils().queryAll().get(0).isUploadSuccess
                && DaoUtilsStore.getInstance().getRideAidedBeanUtils().queryAll().get(0).isUploadSuccess, 5000);
        assertEquals(123, exercise.get(0).mileage);
        assertEquals(77, aided.get(0).mileage);
        List<String> kinds = new ArrayList<>();
        for (JSONObject ride : server.rideApi.rides(userId)) {
            kinds.add(ride.getString("kind") + ":" + ride.getString("mileage"));
        }
        // Sorting gives a stable order to compare, since the uploads may arrive in any order.
        Collections.sort(kinds);
        assertEquals("[aided:77, exercise:123, not:90]", kinds.toString());
    }

    @Test
    public void vehicleSettingsShowTheModelRowsWriteEachEditSelfCheckRenameAndUnbind() {
        MainActivity main = signedIn();
        CarActivity car = authenticated(main);
        car.findViewById(R.id.setting).performClick();
        BleSetActivity set = (BleSetActivity) AppLauncher.follow(car, 0);
        // The unit row showing means the bike's settings have been read into the screen.
        AppLauncher.waitFor(() -> set.findViewById(R.id.unitLayout).getVisibility() == View.VISIBLE, 10000);
        // Every one of these rows must be visible for this model.
        for (int id : new int[]{R.id.gearLayout, R.id.rateLimitingLayout, R.id.autoOffLayout, R.id.lightLayout,
                R.id.starToverLayout, R.id.cruiseLayout, R.id.self_checking, R.id.batteryLayout}) {
            assertEquals(View.VISIBLE, set.findViewById(id).getVisibility());
        }
        // unit miles, kick start, power gear 1 up to 2, speed limit up, cruise on: each written and answered
        tapLater(set.findViewById(R.id.miles));
        AppLauncher.waitFor(() -> d1.settings[4] == 1, 5000);
        tapLater(set.findViewById(R.id.star_tover_not_zero));
        AppLauncher.waitFor(() -> d1.settings[16] == 1, 5000);
        tapLater(set.findViewById(R.id.add_gear));
        AppLauncher.waitFor(() -> d1.settings[8] == 2 && text(set.findViewById(R.id.powerGear)).equals("2"), 5000);
        tapLater(set.findViewById(R.id.add_speed));
        // One tap is expected to leave the limit at 26, both on the bike and in the label.
        AppLauncher.waitFor(() -> d1.settings[3] == 26 && text(set.findViewById(R.id.rate_limiting)).equals("26km/h"), 5000);
        // held down, the button steps the limit on, each step written and answered, until it is let go
        View addSpeed = set.findViewById(R.id.add_speed);
        addSpeed.performLongClick();
        // At least a few steps past 26 prove that holding keeps stepping.
        AppLauncher.waitFor(() -> d1.settings[3] >= 29, 5000);
        // An ACTION_UP touch ends the hold; the first pause lets any step already in flight land,
        // the second shows no further step comes.
        addSpeed.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        pause(500);
        int held = d1.settings[3];
        pause(500);
        assertEquals(held, d1.settings[3]);
        assertEquals(held + "km/h", text(set.findViewById(R.id.rate_limiting)));
        tapLater(set.findViewById(R.id.cruiseBut));
        AppLauncher.waitFor(() -> d1.settings[15] == 1, 5000);

        // self-check: the first of six items is faulty
        d1.selfCheck = 0x20;
        set.findViewById(R.id.self_checking).performClick();
        Fragment check = dialog(set, SelfCheckingSuccessDialog.class);
        TextView count = check.getView().findViewById(R.id.exceptionCuontTv);
        // The check can take long, hence a 30 s wait for the count line.
        AppLauncher.waitFor(() -> count.getVisibility() == View.VISIBLE, 30000);
        assertEquals("1 " + set.getString(R.string.abnormal), text(count));
        check.getView().findViewById(R.id.i_know).performClick();

        set.findViewById(R.id.carNickNameLayout).performClick();
        NicknameActivity nickname = (NicknameActivity) AppLauncher.follow(set, 0);
        ((EditText) nickname.findViewById(R.id.nickname)).setText("Weekend");
        nickname.findViewById(R.id.binding).performClick();
        // The new name must come back to the settings screen and, per the next check, be saved on
        // the server.
        AppLauncher.waitFor(() -> text(set.findViewById(R.id.carNickName)).equals("Weekend"), 10000);
        assertEquals("Weekend", carList().get(0).getString("carName"));

        // Unbinding ends both settings and car screens, removes the bike from the server list and
        // drops the link.
        tapLater(set.findViewById(R.id.unbund_car));
        dialog(set, PromptDialog.class).getView().findViewById(R.id.confirm).performClick();
        AppLauncher.waitFor(() -> set.isFinishing() && car.isFinishing(), 10000);
        assertTrue(carList().isEmpty());
        assertFalse(d1.linked());
    }

    @Test
    public void aboutCarShowsTheVersionsAndUpdatesTheFirmwareEvenWhenABlockIsLost() {
        CarActivity car = authenticated(signedIn());
        // The banner is laid out square so its item exists; the image itself may hold no listener,
        // so the loop climbs parents until one does.
        View item = find(car.findViewById(R.id.banner), R.id.car_img);
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        AboutCarActivity about = (AboutCarActivity) AppLauncher.follow(car, 0);
        RecyclerView rows = layout(about.findViewById(R.id.recycler_view));
        // The rows are laid out again before reading so they reflect the versions the bike
        // reported.
        AppLauncher.waitFor(() -> texts(layout(rows)).contains(d1.controlSoftVersion) && texts(rows).contains(d1.softVersion), 10000);

        // The bike loses one firmware block; the update is expected to finish regardless and the
        // counter to be used up, as the last check shows.
        d1.dropBlocks = 1;
        about.findViewById(R.id.update_firmware).performClick();
        Fragment options = dialog(about, FirmwareOptionDialog.class);
        // Two firmware versions are expected in the option list before the first is picked.
        AppLauncher.waitFor(() -> layout(options.getView().findViewById(R.id.rv_firmware_version)).getChildCount() == 2, 10000);
        ((RecyclerView) options.getView().findViewById(R.id.rv_firmware_version)).getChildAt(0).performClick();
        AppLauncher.idle(0);
        dialog(about, PromptDialog.class).getView().findViewById(R.id.confirm).performClick();
        // The new version appears only after the bike takes all blocks, so up to 60 s is allowed.
        AppLauncher.waitFor(() -> d1.softVersion.equals("1.0.5"), 60000);
        Fragment done = dialog(about, ConfirmDialog.class);
        AppLauncher.waitFor(() -> texts(done.getView()).contains(about.getString(R.string.update_firmware_success)), 5000);
        AppLauncher.waitFor(() -> texts(layout(rows)).contains("1.0.5"), 5000);
        assertEquals(0, d1.dropBlocks);
    }

    @Test
    public void m2DashboardShowsLiveAndBackupDataPostsTheRecordAndWritesEachTile() {
        // Raw values are set before sign-in so the first frames carry them.
        m2 = Scooter.powerOn("M2");
        m2.speed = 153;
        m2.trip = 57;
        m2.battery = 64;
        MainActivity main = signedIn(m2);
        RecyclerView devices = main.findViewById(R.id.recycler_view);
        AppLauncher.waitFor(() -> layout(devices).getChildCount() > 0, 10000);
        devices.getChildAt(0).performClick();
        M2CarActivity car = (M2CarActivity) AppLauncher.follow(main, 0);
        // the scooter pushes its frames every second while linked
        passing(() -> texts(car.findViewById(R.id.viewpager2)).containsAll(Arrays.asList("15.3", "5.7"))
                && text(car.findViewById(R.id.battery_tv)).equals("64%"));
        String bikeId = carList().get(0).getString("id");
        AppLauncher.waitFor(() -> server.rideApi.rides(userId).size() == 1, 5000);
        assertEquals(bikeId, server.rideApi.rides(userId).get(0).getString("bikeId"));
        // The server record's total mileage is the bike's total divided by ten, in integer
        // division.
        assertEquals(m2.total / 10, server.rideApi.rides(userId).get(0).getLongValue("totalMileage"));

        // lock and head lamp toggle; speed mode, unit and cruise are picked from a list
        RecyclerView tiles = car.findViewById(R.id.ble_recycler_view);
        // Each pair is a tile position and the bike settings slot that tile should set to 1, with
        // the success toast as confirmation.
        int[][] toggles = {{1, 6}, {3, 1}};
        for (int[] t : toggles) {
            tapLater(layout(tiles).getChildAt(t[0]));
            passing(() -> m2.settings[t[1]] == 1 && car.getString(R.string.success).equals(ShadowToast.getTextOfLatestToast()));
        }
        // Each row gives tile position, option row in the popup, bike settings slot and the value
        // that slot should hold after the pick.
        int[][] picks = {{0, 2, 5, 2}, {2, 1, 4, 1}, {4, 1, 15, 6}};
        for (int[] p : picks) {
            tapLater(layout(tiles).getChildAt(p[0]));
            // The options come from the newest popup window, so it must be read right after the
            // tile opens it.
            RecyclerView options = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                    .getContentView().findViewById(R.id.recyclerview);
            layout(options).getChildAt(p[1]).performClick();
            passing(() -> m2.settings[p[2]] == p[3]);
        }
        // the cruise tile takes the value the scooter accepted
        passing(() -> texts(layout(tiles).getChildAt(4)).contains("3s"));

        // self-check reads the malfunction bits of the next backup frame, once frames carry the motor's fault
        m2.faultCode = 1;
        long since = System.currentTimeMillis();
        passing(() -> System.currentTimeMillis() > since + 1500);
        tapLater(layout(tiles).getChildAt(5));
        // The count of abnormal items shows once the dialog has read a frame; one faulty item is
        // expected.
        TextView count = dialog(car, SelfCheckingSuccessDialog.class).getView().findViewById(R.id.exceptionCuontTv);
        passing(() -> count.getVisibility() == View.VISIBLE);
        assertEquals("1 " + car.getString(R.string.abnormal), text(count));
    }

    @Test
    public void anIncomingCallIsShownOnTheBikeDisplay() {
        // The bike must be linked and unlocked for call frames to reach it.
        authenticated(signedIn());
        // Without this permission the receiver may not read the number.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager phone = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        // an international number: its digits go to the display
        Shadows.shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "+13800");
        phoneState(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "+13800"));
        // The expected frame is a leading 0 followed by the digits 1, 3, 8, 0, 0, one per byte,
        // with the plus sign left out.
        AppLauncher.waitFor(() -> Arrays.equals(new byte[]{0, 1, 3, 8, 0, 0}, d1.lastCall), 5000);
        Shadows.shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        phoneState(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        // When the state goes back to idle, the bike's last call frame is expected to be the
        // single byte 2.
        AppLauncher.waitFor(() -> Arrays.equals(new byte[]{2}, d1.lastCall), 5000);
    }

    // ---- steps

    /**
     * The system hands a phone-state broadcast to the receivers the app's manifest declares for it (Robolectric
     * registers none from a binary manifest, so this does what the system does: find them and call each).
     */
    private static void phoneState(Intent intent) {
        // Exactly one receiver must match; it is built by class name and handed the intent on the
        // main thread, as the system would.
        List<ResolveInfo> receivers = RuntimeEnvironment.getApplication().getPackageManager().queryBroadcastReceivers(intent, 0);
        assertEquals(1, receivers.size());
        try {
            ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance())
                    .onReceive(RuntimeEnvironment.getApplication(), intent);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets real time pass while the main thread runs on. */
    private static void pause(long millis) {
        // The deadline is taken before waiting, so the wait runs at least millis of real time with
        // waitFor's limit set to the same span.
        long end = System.currentTimeMillis() + millis;
        AppLauncher.waitFor(() -> System.currentTimeMillis() > end, millis);
    }

    /** Lets the app's clock run, as the scooter's pushes follow it, until the condition holds. */
    private static void passing(BooleanSupplier condition) {
        // Each round idles the app for 200 ms of its clock and sleeps 50 ms of real time, failing
        // after 30 s of real time if the condition never holds.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("waited in vain", System.currentTimeMillis() < end);
            AppLauncher.idle(200);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Signed in with the D1 bound on the server. */
    private MainActivity signedIn() {
        return signedIn(d1);
    }

    /**
     * A new user is created on each call and its id replaces userId; the bike is bound under the
     * name "My " plus its model code.
     */
    private MainActivity signedIn(Scooter bike) {
        JSONObject user = new JSONObject();
        user.put("nickName", "Rider");
        user.put("email", "rider@example.com");
        userId = server.addUser(user);
        try {
            BikeApi.of(server).bind(userId, bike.qrcode, "My " + bike.modelCode);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // The session is set and permissions granted before launch, so the app starts on the main
        // screen without asking.
        SignedIn.as(server, userId, "Rider", 1);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        return (MainActivity) AppLauncher.follow(AppLauncher.launch(), 2500);
    }

    /** Opens the car from the list and types the bike's secret in the dialog that asks for it. */
    private CarActivity authenticated(MainActivity main) {
        // The device list fills only after the car list loads; the first row is the bound bike.
        RecyclerView devices = main.findViewById(R.id.recycler_view);
        AppLauncher.waitFor(() -> layout(devices).getChildCount() > 0, 10000);
        devices.getChildAt(0).performClick();
        CarActivity car = (CarActivity) AppLauncher.follow(main, 0);
        View dialog = dialog(car, ActivateDialog.class).getView();
        ((EditText) dialog.findViewById(R.id.input_password_ed)).setText(d1.secret);
        tapLater(dialog.findViewById(R.id.confirm));
        // Both the bike's flag and the app's are waited on, so the link is unlocked from both
        // sides before the caller goes on.
        AppLauncher.waitFor(() -> d1.authenticated && BleApiClient.isAuthentication, 10000);
        return car;
    }

    /** Taps after the 500 ms in which the app drops repeated taps. */
    private static void tapLater(View view) {
        // Sleeping 550 ms of real time clears the 500 ms guard even after an earlier tap.
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
        // Idling once lets the click's queued work run before the caller checks results.
        AppLauncher.idle(0);
    }

    private List<JSONObject> carList() {
        try {
            return BikeApi.of(server).carList(userId);
        } catch (AppServer.ApiError e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- looking at screens

    private static RecyclerView layout(RecyclerView list) {
        // A RecyclerView only creates child views during layout, so measuring at 1080 by 1920 and
        // laying out is needed before reading its children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Collects every TextView's text in the tree, depth first; other leaf views add nothing.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The first view with this id in the tree, after laying it out. */
    private static View find(View root, int id) {
        // Laid out at 1080 by 1080 so the children exist before the lookup; the assert fails the
        // test if no view has this id.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1080);
        View view = root.findViewById(id);
        assertTrue(view != null);
        return view;
    }

    /** The dialog of this type once it shows. */
    private static Fragment dialog(FragmentActivity activity, Class<?> type) {
        // A one-slot array lets the lambda store its find; among several matches the last added,
        // showing one in manager order wins.
        Fragment[] shown = new Fragment[1];
        AppLauncher.waitFor(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.isAdded() && fragment.getView() != null) {
                    shown[0] = fragment;
                }
            }
            return shown[0] != null;
        }, 10000);
        return shown[0];
    }
}
