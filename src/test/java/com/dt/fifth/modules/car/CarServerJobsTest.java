/*
 * Runs Robolectric tests that drive the app's car screens against an AppServer started fresh for
 * each test, seeding users and bikes through BikeApi and then tapping through the real UI. setUp
 * resets RxJava schedulers, turns Bluetooth on, grants the car and camera permissions and adds one
 * rider whose id every later call uses. logInAndStart copies the rider's car list into greenDAO,
 * records a signed-in state and launches to MainActivity. The helpers then find the car list
 * fragment, read or tap its rows and open a car screen. page reads what a WebView loaded, and
 * qrFrame paints a QR picture for the scanner; tearDown stops the server.
 */
package com.dt.fifth.modules.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dt.fifth.AppLauncher;
import com.dt.fifth.R;
import com.dt.fifth.SignedIn;
import com.dt.fifth.base.common.greendao.DaoUtilsStore;
import com.dt.fifth.modules.car.DevicesSelect.DevicesSelectFragment;
import com.dt.fifth.modules.car.m2car.M2CarActivity;
import com.dt.fifth.modules.main.MainActivity;
import com.dt.fifth.network.parameter.bean.CarDeviceBean;
import com.dt.fifth.network.parameter.req.LoginBody;
import com.dt.fifth.server.AppServer;
import com.dt.fifth.server.BikeApi;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.net.URL;
import java.util.List;
import java.util.Scanner;

import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

/**
 * Car jobs that run through the server stand-in: the car list, binding by QR code, help documents and guides, and
 * the navigation service.
 */
@RunWith(RobolectricTestRunner.class)
public class CarServerJobsTest {

    /**
     * Device codes the test server accepts: tests bind them through BikeApi or show them to the
     * scanner as QR pictures, and opening the one bound from M2 lands on M2CarActivity.
     */
    private static final String D1 = "FIFTH-D1-000001";
    private static final String M2 = "FIFTH-M2-000002";

    private AppServer server;
    private BikeApi bikes;
    /**
     * Id that addUser returned in setUp; every bind, carList and hot call made for the signed-in
     * rider passes it.
     */
    private int userId;

    @Before
    public void setUp() throws Exception {
        // Car screens of earlier tests are never destroyed here, so their polling timers would go on writing Hawk.
        Schedulers.shutdown();
        // Starts the schedulers again after the shutdown, so RxJava work begun by this test gets
        // live threads.
        Schedulers.start();
        server = AppServer.startForApp();
        // Bluetooth is on, so the car screens ask for nothing.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The user granted what the car and QR screens ask for at an earlier start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        bikes = BikeApi.of(server);
        JSONObject user = new JSONObject();
        user.put("nickName", "Rider");
        user.put("email", "rider@example.com");
        // The rider has only a nickname and an email; the returned id is kept in userId.
        userId = server.addUser(user);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Log-in stand-in while the account endpoints are written elsewhere: the state a log-in leaves, plus the
     * LOGIN_BEAN and the greenDAO car list LoginPresenter keeps; then starts the app.
     */
    private MainActivity logInAndStart() throws Exception {
        // Turns the server's fastjson car list into a JSON string and back, so that Gson builds
        // the CarDeviceBean objects the app keeps.
        List<CarDeviceBean> cars = new Gson().fromJson(JSON.toJSONString(bikes.carList(userId)),
                new TypeToken<List<CarDeviceBean>>() { }.getType());
        // The greenDAO table is replaced only when the rider has cars; with none, its rows are
        // left as they are.
        if (!cars.isEmpty()) {
            DaoUtilsStore.getInstance().getCarDeviceBeanUtils().deleteAll();
            DaoUtilsStore.getInstance().getCarDeviceBeanUtils().insertMulti(cars);
        }
        // The last argument is 2 with no cars and 1 otherwise, matching the ACTION_KEY_BIKE_LIST
        // value of 2 that AccountTest reads after a real log-in with no bikes.
        SignedIn.as(server, userId, "Rider", cars.isEmpty() ? 2 : 1);
        Hawk.put("ACTION_KEY_LOGIN_BEAN", new LoginBody("rider@example.com", "", "secret1", ""));
        // Follows the launch for up to 2500 ms to the screen it lands on, which the cast requires
        // to be MainActivity.
        return (MainActivity) AppLauncher.follow(AppLauncher.launch(), 2500);
    }

    /**
     * Returns the visible car list fragment, or null while the car tab shows something else; the
     * QR binding test polls it until it appears.
     */
    private static DevicesSelectFragment devices(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DevicesSelectFragment && fragment.isVisible()) {
                return (DevicesSelectFragment) fragment;
            }
        }
        return null;
    }

    /** The names and tags on the car list's tiles, e.g. "Daily:Bound". */
    private static String tiles(DevicesSelectFragment fragment) {
        // Lays the list out on a 1080x1920 area so that RecyclerView creates the row views; only
        // rows that fit in that height are read.
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View tile = list.getChildAt(i);
            // Puts a comma before every tile except the first, giving "Daily:Bound,Scooter:Bound"
            // for two bound bikes.
            text.append(i == 0 ? "" : ",")
                    .append(((TextView) tile.findViewById(R.id.device_name)).getText())
                    .append(':')
                    .append(((TextView) tile.findViewById(R.id.is_bind)).getText());
        }
        return text.toString();
    }

    /** Lays the list out tall enough to hold every row and taps the row at the position. */
    private static void tapRow(RecyclerView list, int position) {
        // Waits until the adapter holds the row: position 10 needs at least 11 items.
        AppLauncher.waitFor(() -> list.getAdapter().getItemCount() > position, 5000);
        // A 20000 px tall layout gives every row a view holder; a row laid out off screen would
        // have none, and findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Opens the car at the position of the car list. */
    private Activity openCar(MainActivity main, int position) {
        DevicesSelectFragment fragment = devices(main);
        // Waits for the first tiles so the tap does not land on a list that is still empty.
        AppLauncher.waitFor(() -> !tiles(fragment).isEmpty(), 5000);
        tapRow(fragment.getView().findViewById(R.id.recycler_view), position);
        return AppLauncher.follow(main, 500);
    }

    /** The page the web screen loaded, as the server stand-in serves it. */
    private static String page(Activity web) throws Exception {
        // Reads the last URL the WebView loaded and fetches it again from the server to get the
        // page text.
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            // The "\A" delimiter matches only at the start of input, so next() returns the whole
            // body as a single token.
            return in.useDelimiter("\\A").next();
        }
    }

    /**
     * Encodes the text as a 300x300 QR matrix and paints it into a bitmap that the tests hand to
     * ZXingView in place of a camera frame.
     */
    private static Bitmap qrFrame(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap frame = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // Set cells become opaque black and clear cells opaque white.
                frame.setPixel(x, y, matrix.get(x, y) ? 0xff000000 : 0xffffffff);
            }
        }
        return frame;
    }

    @Test
    public void carTabListsTheUsersBikesWithTheOneInUseFirst() throws Exception {
        bikes.bind(userId, D1, "Daily");
        bikes.bind(userId, M2, "Scooter");
        MainActivity main = logInAndStart();
        DevicesSelectFragment fragment = devices(main);
        AppLauncher.waitFor(() -> !tiles(fragment).isEmpty(), 5000);
        assertEquals("Daily:Bound,Scooter:Bound", tiles(fragment));
        assertEquals("2个设备", ((TextView) fragment.getView().findViewById(R.id.devices_count_tv)).getText().toString());
        int userMsgNum = Integer.parseInt(bikes.hot(userId).getString("userMsgNum"));
        // The new-message dot shows only when the server's hot data reports userMsgNum above zero.
        assertEquals(userMsgNum > 0 ? View.VISIBLE : View.GONE, fragment.getView().findViewById(R.id.newDot).getVisibility());

        // Opening the scooter makes it the bike in use; the next load puts it first.
        Activity car = openCar(main, 1);
        assertTrue(car.getClass().getName(), car instanceof M2CarActivity);
        car.finish();
        ((SmartRefreshLayout) fragment.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        AppLauncher.idle(1000);
        AppLauncher.waitFor(() -> tiles(fragment).startsWith("Scooter"), 5000);
        assertEquals("Scooter:" + main.getString(R.string.using) + ",Daily:Bound", tiles(fragment));
    }

    @Test
    public void bindingByQrCodeNamesTheBikeAndListsIt() throws Exception {
        MainActivity main = logInAndStart();
        main.findViewById(R.id.login_binding).performClick();
        Activity choose = AppLauncher.follow(main, 100);
        choose.findViewById(R.id.scanBind).performClick();
        Activity scan = AppLauncher.follow(choose, 100);
        ((ZXingView) scan.findViewById(R.id.zxingview)).setCameraFrame(qrFrame(D1));
        AppLauncher.waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null, 5000);
        Activity name = AppLauncher.follow(scan, 0);
        ((EditText) name.findViewById(R.id.nickname)).setText("Commuter");
        name.findViewById(R.id.binding).performClick();
        AppLauncher.waitFor(() -> name.isFinishing(), 5000);

        // The server now holds exactly one bike for the rider, under the name typed on the naming
        // screen.
        assertEquals(1, bikes.carList(userId).size());
        assertEquals("Commuter", bikes.carList(userId).get(0).getString("carName"));
        AppLauncher.waitFor(() -> devices(main) != null && tiles(devices(main)).equals("Commuter:Bound"), 5000);
        // Binding also finishes the scanner and the choose screen, returning the rider to the car
        // tab.
        assertTrue(scan.isFinishing() && choose.isFinishing());
    }

    @Test
    public void helpDocumentsArePagedAndARowOpensItsPage() throws Exception {
        bikes.bind(userId, D1, "Daily");
        Activity car = openCar(logInAndStart(), 0);
        car.findViewById(R.id.btn_home_course_selector).performClick();
        Activity help = AppLauncher.follow(car, 0);
        RecyclerView list = help.findViewById(R.id.recycler_view);
        AppLauncher.waitFor(() -> list.getAdapter().getItemCount() == 10, 5000);
        ((SmartRefreshLayout) help.findViewById(R.id.refreshLayout)).autoLoadMore();
        AppLauncher.idle(1000);
        AppLauncher.waitFor(() -> list.getAdapter().getItemCount() == 11, 5000);

        tapRow(list, 10);
        Activity page = AppLauncher.follow(help, 0);
        assertEquals(help.getString(R.string.help), page.getTitle().toString());
        assertTrue(page(page).contains("<h1>Winter storage</h1>"));
    }

    @Test
    public void staticGuidesOpenFromTheCarGridAndTheScooterTiles() throws Exception {
        bikes.bind(userId, D1, "Daily");
        bikes.bind(userId, M2, "Scooter");
        MainActivity main = logInAndStart();
        Activity car = openCar(main, 0);
        // Rows 12 and 13 of the bike's grid open the adjustment guide and SafetyActivity; on the
        // scooter, row 7 opens the safe driving manual.
        tapRow(car.findViewById(R.id.ble_recycler_view), 12);
        Activity adjust = AppLauncher.follow(car, 0);
        assertEquals(car.getString(R.string.adjustment_and_repair), adjust.getTitle().toString());
        tapRow(car.findViewById(R.id.ble_recycler_view), 13);
        assertEquals("SafetyActivity", AppLauncher.follow(car, 0).getClass().getSimpleName());
        car.finish();

        Activity scooter = openCar(main, 1);
        tapRow(scooter.findViewById(R.id.ble_recycler_view), 7);
        Activity manual = AppLauncher.follow(scooter, 0);
        assertEquals(scooter.getString(R.string.safe_driving), manual.getTitle().toString());
        assertTrue(page(manual).contains("<h1>Safe driving</h1>"));
    }

    @Test
    public void navigationServiceOrderOpensAPayPageThatStaysUnpaid() throws Exception {
        MainActivity main = logInAndStart();
        ((RadioButton) main.findViewById(R.id.fragment_my)).setChecked(true);
        AppLauncher.idle(500);
        main.findViewById(R.id.nav_service).performClick();
        AppLauncher.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null, 5000);
        Activity open = AppLauncher.follow(main, 0);
        TextView name = open.findViewById(R.id.produce2Name);
        AppLauncher.waitFor(() -> "Navigation 90 days".equals(name.getText().toString()), 5000);
        // The second product's name and price come from the server, so the test waits for the name
        // before reading the price.
        assertEquals("15", ((TextView) open.findViewById(R.id.produce2Price)).getText().toString());

        open.findViewById(R.id.fifteen_layout).performClick();
        open.findViewById(R.id.activate_now).performClick();
        AppLauncher.idle(0);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.immediately_pay).performClick();
        AppLauncher.waitFor(open::isFinishing, 5000);
        Activity pay = AppLauncher.follow(open, 0);
        assertTrue(page(pay).contains("Unpaid"));
        JSONObject order = bikes.orders().get(0);
        assertEquals("102", order.getString("productNo"));
        assertEquals(false, order.getBoolean("paid"));

        // With no paid days the service still offers activation, not renewal.
        pay.finish();
        AppLauncher.idle(0);
        Thread.sleep(600); // the row takes one tap in 500 ms of real time
        main.findViewById(R.id.nav_service).performClick();
        AppLauncher.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null, 5000);
        // The activation screen opens again rather than a renewal screen, because the order was
        // never paid.
        assertEquals("OpenNavServiceingActivity", AppLauncher.follow(main, 0).getClass().getSimpleName());
    }

    @Test
    public void unknownOrAlreadyBoundQrCodesAreRefusedAndScanningGoesOn() throws Exception {
        int other = server.addUser(new JSONObject());
        bikes.bind(other, M2, "Theirs");
        MainActivity main = logInAndStart();
        main.findViewById(R.id.login_binding).performClick();
        Activity choose = AppLauncher.follow(main, 100);
        choose.findViewById(R.id.scanBind).performClick();
        Activity scan = AppLauncher.follow(choose, 100);
        ZXingView camera = scan.findViewById(R.id.zxingview);

        camera.setCameraFrame(qrFrame("NOT-A-BIKE"));
        AppLauncher.waitFor(() -> main.getString(R.string.error_404).equals(ShadowToast.getTextOfLatestToast()), 5000);
        camera.setCameraFrame(qrFrame(M2));
        AppLauncher.waitFor(() -> main.getString(R.string.error_50020).equals(ShadowToast.getTextOfLatestToast()), 5000);
        // Neither refused code opened a screen, so the scanner is still open and can take another
        // code.
        assertEquals(null, shadowOf(scan).peekNextStartedActivity());
        assertEquals(0, bikes.carList(userId).size());
        assertEquals("Theirs", bikes.carList(other).get(0).getString("carName"));
    }
}
