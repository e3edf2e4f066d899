package com.dt.fifth.modules.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dt.fifth.AppLauncher;
import com.dt.fifth.R;
import com.dt.fifth.SignedIn;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.ble.BleApiClient;
import com.contrarywind.view.WheelView;
import com.dt.fifth.modules.dialog.ActivateDialog;
import com.dt.fifth.modules.dialog.BrakeChooseDialog;
import com.dt.fifth.modules.login.ble.BleSearchActivity;
import com.dt.fifth.modules.login.nickname.NicknameActivity;
import com.dt.fifth.modules.main.MainActivity;
import com.dt.fifth.scooter.Scooter;
import com.dt.fifth.server.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The car jobs over BLE, from the start, with the server stand-in and two scooter stand-ins powered on (a D1 and an
 * M2): search and bind, the dashboard's link and secret, live data and settings.
 */
@RunWith(RobolectricTestRunner.class)
public class CarBleTest {

    private AppServer server;
    private Scooter d1;
    private Scooter m2;
    /**
     * Session token from signedIn; serverBikes sends it as the SESSION cookie to read the server's
     * data as the same user.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        server = AppServer.startForApp();
        Scooter.bluetoothOn();
        d1 = Scooter.powerOn("D1");
        m2 = Scooter.powerOn("M2");
    }

    @After
    public void tearDown() {
        // screens close as the process ends, so their BLE loops and listeners do not outlive the test
        ActivityUtils.finishAllActivities();
        // Idling lets AppLauncher take the finishing activities down to onDestroy before the
        // server goes away.
        AppLauncher.idle(0);
        server.stop();
    }

    @Test
    public void bleSearchListsBothBikesByModelBindsOneAndThenSaysItIsBound() throws Exception {
        MainActivity main = signedIn();
        BleSearchActivity search = openSearch(main);
        // An unbound bike's row offers the bind button text.
        assertEquals(search.getString(R.string.binding), row(search, "M2 - " + m2.mac, R.id.binding));
        bind(search, "D1 - " + d1.mac, "My D1");
        // The bound D1 is the user's only bike, so it is at index 0.
        assertEquals("My D1", serverBikes().getJSONObject(0).getString("carName"));
        // The main screen's car list picks up the new bike after binding.
        AppLauncher.waitFor(() -> texts(list(main, R.id.recycler_view)).contains("My D1"), 10000);

        search = openSearch(main);
        // After binding, the D1 row reports it is already bound while the M2 row still offers
        // binding.
        assertEquals(search.getString(R.string.already_bound), row(search, "D1 - " + d1.mac, R.id.binding));
        assertEquals(search.getString(R.string.binding), row(search, "M2 - " + m2.mac, R.id.binding));
        // the bound bike's row opens its car screen
        rowView(search, "D1 - " + d1.mac).findViewById(R.id.binding).performClick();
        // follow returns the started activity, here the car screen, and the search screen closes
        // behind it.
        assertTrue(AppLauncher.follow(search, 0) instanceof CarActivity);
        assertTrue(search.isFinishing());
    }

    @Test
    public void carScreenConnectsTakesTheSecretAuthenticatesAndShowsLiveData() throws Exception {
        d1.speed = 253;
        d1.cadence = 61;
        d1.calorie = 12;
        d1.trip = 57;
        d1.battery = 76;
        d1.rideSeconds = 3725;
        CarActivity car = authenticated(signedIn());
        AppLauncher.waitFor(() -> texts(car.findViewById(R.id.viewpager2)).contains("25.3"), 10000);
        assertTrue(texts(car.findViewById(R.id.viewpager2)).containsAll(Arrays.asList("61", "12")));
        assertEquals("76%", text(car, R.id.battery_tv));
        assertEquals("01:02:05", text(car, R.id.bike_time_tv));
        assertEquals(car.getString(R.string.connect), text(car, R.id.ble_status_tv));
        // the secret the bike took is kept with the bike on the server
        AppLauncher.waitFor(() -> d1.secret.equals(serverBikes().getJSONObject(0).getString("secret")), 10000);
    }

    @Test
    public void headLampLockAndEachGridSettingAreWrittenToTheBikeAndItsRepliesUpdateTheTiles() {
        d1.trip = 57;
        CarActivity car = authenticated(signedIn());
        // Grid row 0 shows speed gear 1 once live data arrives.
        AppLauncher.waitFor(() -> tile(car, 0).equals("1" + car.getString(R.string.grade)), 10000);

        car.findViewById(R.id.headLampLayout).performClick();
        AppLauncher.waitFor(() -> d1.settings[1] == 1 && text(car, R.id.headLampTv).equals(car.getString(R.string.on)), 5000);
        String on = car.getString(R.string.activated);
        String off = car.getString(R.string.closed);
        // rows that toggle: lock, auto-lock, auto backlight (on at first), auto head lamp
        int[][] toggles = {{1, 6, 1}, {3, 7, 1}, {7, 12, 0}, {8, 17, 1}};
        for (int[] t : toggles) {
            tap(car, t[0]);
            AppLauncher.waitFor(() -> d1.settings[t[1]] == t[2] && tile(car, t[0]).equals(t[2] == 1 ? on : off), 5000);
        }
        // rows that open a list: speed gear 3, boost -3, fitness route 2, backlight 5
        int[][] picks = {{0, 2, 5, 3}, {5, 0, 8, 253}, {6, 2, 10, 2}, {9, 4, 13, 5}};
        // Each picks entry holds the grid row, the option's position in the popup list, the
        // settings index, and the byte the bike receives; a boost of -3 arrives as 253, the
        // unsigned value of that byte.
        String[] shown = {"3" + car.getString(R.string.grade), "-3", car.getString(R.string.long_range_intermittency), "5"};
        for (int i = 0; i < picks.length; i++) {
            int[] p = picks[i];
            tap(car, p[0]);
            // The options live in the most recent popup window, and layout() measures them so
            // their rows exist before getChildAt is used.
            RecyclerView options = (RecyclerView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                    .getContentView().findViewById(R.id.recyclerview);
            layout(options).getChildAt(p[1]).performClick();
            String tile = shown[i];
            AppLauncher.waitFor(() -> d1.settings[p[2]] == p[3] && tile(car, p[0]).equals(tile), 5000);
        }
        // rows that open a wheel: weight band 5, e-brake 4
        int[][] wheels = {{4, 5, 9}, {11, 4, 11}};
        // Each wheels entry holds the grid row, the wheel position and the settings index; the
        // bike receives the wheel position itself.
        for (int[] w : wheels) {
            tap(car, w[0]);
            Fragment dialog = dialog(car, BrakeChooseDialog.class);
            ((WheelView) dialog.getView().findViewById(R.id.data)).setCurrentItem(w[1]);
            dialog.getView().findViewById(R.id.confirm).performClick();
            AppLauncher.waitFor(() -> d1.settings[w[2]] == w[1], 5000);
        }
        // The tiles are checked once both wheels are set: position 5 shows as 66-70kg, and e-brake
        // 4 shows as "4" plus the gear unit.
        AppLauncher.waitFor(() -> tile(car, 4).equals("66-70kg") && tile(car, 11).equals("4" + car.getString(R.string.grade)), 5000);
        tap(car, 10);
        AppLauncher.waitFor(() -> d1.trip == 0, 5000);
        assertEquals(car.getString(R.string.clear_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSecretMustBeTwentyHexCharactersAndThreeWrongOnesDropTheLink() {
        CarActivity car = linked(signedIn());
        ActivateDialog dialog = activate(car, R.string.input_super_pass);
        // Twenty characters but with a G, so the secret is refused as not hex.
        enter(dialog, "3A5F9C0B7E21D4468B0G");
        TextView error = dialog.getView().findViewById(R.id.input_password_error);
        assertEquals(car.getString(R.string.invalid_super_password), error.getText().toString());
        assertEquals(View.VISIBLE, error.getVisibility());
        // Nineteen hex characters are refused too.
        enter(dialog, "3A5F9C0B7E21D4468B0");
        assertEquals(View.VISIBLE, error.getVisibility());
        // Byte 1 of a frame is its command; no secret frame (0x02) reached the bike for either bad
        // input.
        assertFalse(d1.received.stream().anyMatch(f -> f[1] == 0x02));

        // Two well-formed wrong secrets: after each, the dialog shows the tries left, 2 and then
        // 1.
        for (int tries = 2; tries >= 1; tries--) {
            enter(dialog, "00000000000000000000");
            int left = tries;
            AppLauncher.waitFor(() -> shown(activate(car, R.string.input_super_pass), R.id.hint_password_fail)
                    .equals(car.getString(R.string.password_error_hint, left)), 5000);
        }
        enter(dialog, "00000000000000000000");
        // The third wrong secret drops the link and brings up the certification-failure dialog.
        AppLauncher.waitFor(() -> !d1.linked() && activate(car, R.string.vehicle_certification_failure) != null, 5000);
        assertFalse(d1.authenticated);
        // Only the three well-formed secrets were ever sent to the bike.
        assertEquals(3, d1.received.stream().filter(f -> f[1] == 0x02).count());
    }

    @Test
    public void anOutOfRangeBikeTimesOutSettingsWaitForTheLinkAndTheSecretAndReconnectFindsTheBikeAgain() {
        d1.outOfRange();
        MainActivity main = signedIn();
        bind(openSearch(main), "D1 - " + d1.mac, "My D1");
        CarActivity car = openCar(main);
        tap(car, 1);
        // A setting tapped before any link gives the error_19 toast.
        assertEquals(car.getString(R.string.error_19), ShadowToast.getTextOfLatestToast());
        // six tries about 4 s apart, each given up after 2 s, then the screen offers to reconnect
        View reconnect = car.findViewById(R.id.re_connect_tv);
        // passing lets the app's clock move with real time, so the six connect tries can time out
        // within 40 s.
        passing(() -> text(car, R.id.ble_status_tv).equals(car.getString(R.string.not_connected)), 40000);
        assertEquals(View.VISIBLE, reconnect.getVisibility());
        assertEquals(car.getString(R.string.re_connect), text(car, R.id.re_connect_tv));

        d1.backInRange();
        reconnect.performClick();
        // With the bike back in range, tapping reconnect relinks and the secret dialog appears
        // again.
        passing(() -> d1.linked() && activate(car, R.string.input_super_pass) != null, 15000);
        tap(car, 1);
        // Settings are refused after linking but before the secret is entered.
        assertEquals(car.getString(R.string.not_authoricy), ShadowToast.getTextOfLatestToast());
        enter(activate(car, R.string.input_super_pass), d1.secret);
        AppLauncher.waitFor(() -> d1.authenticated, 5000);
        // No 0x30 frame reached the bike, so neither earlier tap of grid row 1 was sent once the
        // link was up.
        assertFalse(d1.received.stream().anyMatch(f -> f[1] == 0x30));

        // the bike goes away while linked
        d1.outOfRange();
        // Losing the link while connected shows the link-failure dialog, the error_06 toast and
        // the reconnect button.
        AppLauncher.waitFor(() -> activate(car, R.string.link_failure) != null, 5000);
        assertEquals(car.getString(R.string.error_06), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, reconnect.getVisibility());
    }

    // ---- steps

    /**
     * Signed in without the log-in screens (the account endpoints are another helper's), with no bikes yet.
     */
    private MainActivity signedIn() {
        // addUser stores this JSON on the server and returns the id that SignedIn opens the
        // session for.
        JSONObject user = new JSONObject();
        user.put("nickName", "Rider");
        user.put("email", "rider@example.com");
        // Bike list flag 2 means no bikes, so the car tab shows "Search and bind".
        token = SignedIn.as(server, server.addUser(user), "Rider", 2);
        // the user allowed location and Bluetooth when first asked
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        // The 2500 ms wait covers the splash screen before the main screen starts.
        Activity top = AppLauncher.follow(AppLauncher.launch(), 2500);
        assertTrue(top.getClass().getName(), top instanceof MainActivity);
        return (MainActivity) top;
    }

    /** Waits as time passes for the app too, so that its own time-outs run out. */
    private static void passing(BooleanSupplier condition, long timeoutMillis) {
        // Unlike AppLauncher.waitFor, there is no 20 s floor, and each step lets 50 ms pass for
        // the app.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            // The deadline is checked before each step, so running out of time fails the test with
            // an assertion.
            assertTrue("waited " + timeoutMillis + " ms in vain", System.currentTimeMillis() < end);
            AppLauncher.idle(50);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Binds the D1 through the BLE search and opens its car screen, which links to the bike and asks for its secret. */
    private CarActivity linked(MainActivity main) {
        bind(openSearch(main), "D1 - " + d1.mac, "My D1");
        CarActivity car = openCar(main);
        AppLauncher.waitFor(() -> d1.linked() && activate(car, R.string.input_super_pass) != null, 10000);
        return car;
    }

    /** Then types the bike's secret in the dialog that asks for it. */
    private CarActivity authenticated(MainActivity main) {
        CarActivity car = linked(main);
        enter(activate(car, R.string.input_super_pass), d1.secret);
        // Waits for both the bike's side and the app's static flag to report authentication.
        AppLauncher.waitFor(() -> d1.authenticated && BleApiClient.isAuthentication, 10000);
        return car;
    }

    private static void enter(ActivateDialog dialog, String secret) {
        ((EditText) dialog.getView().findViewById(R.id.input_password_ed)).setText(secret);
        // a user's next tap comes later than the 500 ms in which the app drops repeated taps
        try {
            // 550 ms is longer than the 500 ms in which repeated taps are dropped, so this confirm
            // counts.
            Thread.sleep(550);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        dialog.getView().findViewById(R.id.confirm).performClick();
        // Runs the main thread so that the work posted by the click takes effect.
        AppLauncher.idle(0);
    }

    /**
     * The BLE search, which lists both bikes once the model list has come: with no bikes the car tab's "Search and
     * bind" asks how to bind, and the search is one choice; with bikes the car list's add button opens it.
     */
    private BleSearchActivity openSearch(MainActivity main) {
        Activity from = main;
        // The add button exists only when the car list already shows bikes.
        if (main.findViewById(R.id.icon_add) == null) {
            TextView searchAndBind = main.findViewById(R.id.login_binding);
            assertEquals(main.getString(R.string.ble_search_bind), searchAndBind.getText().toString());
            searchAndBind.performClick();
            // The bind choice screen is started from main; the search is then started from that
            // screen, so from follows it.
            from = AppLauncher.follow(main, 0);
            from.findViewById(R.id.searchBind).performClick();
        } else {
            main.findViewById(R.id.icon_add).performClick();
        }
        BleSearchActivity search = (BleSearchActivity) AppLauncher.follow(from, 0);
        AppLauncher.waitFor(() -> list(search, R.id.recycler_view).getChildCount() >= 2, 10000);
        return search;
    }

    /** Taps the row's bind button, names the bike and binds it, which closes both screens. */
    private void bind(BleSearchActivity search, String rowName, String carName) {
        rowView(search, rowName).findViewById(R.id.binding).performClick();
        NicknameActivity nickname = (NicknameActivity) AppLauncher.follow(search, 0);
        ((EditText) nickname.findViewById(R.id.nickname)).setText(carName);
        nickname.findViewById(R.id.binding).performClick();
        // The nickname screen finishing marks the bind as done.
        AppLauncher.waitFor(nickname::isFinishing, 10000);
    }

    private CarActivity openCar(MainActivity main) {
        RecyclerView devices = list(main, R.id.recycler_view);
        // The first row of the car list is the bike that was just bound.
        AppLauncher.waitFor(() -> devices.getChildCount() > 0, 10000);
        devices.getChildAt(0).performClick();
        return (CarActivity) AppLauncher.follow(main, 0);
    }

    // ---- looking at screens

    private static RecyclerView list(Activity activity, int id) {
        return layout(activity.findViewById(id));
    }

    private static RecyclerView layout(RecyclerView list) {
        // A fixed 1080 × 1920 measure and layout make the list create and bind its rows as
        // children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static View rowView(Activity activity, String name) {
        RecyclerView list = list(activity, R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows match on the whole name text, such as "D1 - " followed by the bike's MAC.
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static String row(Activity activity, String name, int id) {
        return ((TextView) rowView(activity, name).findViewById(id)).getText().toString();
    }

    /** The value a tile of the car screen's grid shows, "" when it shows none. */
    private static String tile(Activity car, int row) {
        TextView name = list(car, R.id.ble_recycler_view).getChildAt(row).findViewById(R.id.name);
        // A hidden value counts as "", so a tile that shows nothing compares equal to the empty
        // string.
        return name.getVisibility() == View.VISIBLE ? name.getText().toString() : "";
    }

    private static void tap(Activity car, int row) {
        list(car, R.id.ble_recycler_view).getChildAt(row).performClick();
        // Idles so that the tile click's effects run before the caller checks anything.
        AppLauncher.idle(0);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Collects only TextView leaves (EditText and Button included); groups are walked depth
        // first.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The user's bikes as the server lists them. */
    private JSONArray serverBikes() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + "/bike/user/list").openConnection();
            // Sends the same session token the app holds, so the server lists this user's bikes.
            connection.setRequestProperty("Cookie", "SESSION=" + token);
            try (InputStream in = connection.getInputStream()) {
                // The bikes are the "data" array of the JSON reply.
                return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("data");
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The car screen's secret dialog showing this title, if one shows. */
    private static ActivateDialog activate(FragmentActivity activity, int title) {
        // Idles first so that pending fragment transactions are committed before the search.
        AppLauncher.idle(0);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The same dialog class serves several titles, so the match is on the shown title
            // text.
            if (fragment instanceof ActivateDialog && fragment.isAdded()
                    && shown(fragment, R.id.title).equals(activity.getString(title))) {
                return (ActivateDialog) fragment;
            }
        }
        // null lets callers poll with != null until the dialog appears.
        return null;
    }

    /** A text of a dialog, "" when hidden. */
    private static String shown(Fragment dialog, int id) {
        // A null dialog is allowed, so the result of activate can be passed in directly while
        // polling.
        TextView view = dialog == null ? null : dialog.getView().findViewById(id);
        return view == null || view.getVisibility() != View.VISIBLE ? "" : view.getText().toString();
    }

    private static Fragment dialog(FragmentActivity activity, Class<?> type) {
        AppLauncher.idle(0);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return fragment;
            }
        }
        // Fails the test at once when no added fragment of the type is found.
        throw new AssertionError("no " + type.getSimpleName());
    }
}
