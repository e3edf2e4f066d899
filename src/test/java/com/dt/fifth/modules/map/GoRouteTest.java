package com.dt.fifth.modules.map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.AMapNaviPath;
import com.dt.fifth.AppLauncher;
import com.dt.fifth.R;
import com.dt.fifth.SignedIn;
import com.dt.fifth.base.common.greendao.DaoUtilsStore;
import com.dt.fifth.base.common.greendao.RideAidedBean;
import com.dt.fifth.base.common.utils.DataUtils;
import com.dt.fifth.ble.BleApiClient;
import com.dt.fifth.ble.CmdUtils;
import com.dt.fifth.modules.main.MainActivity;
import com.dt.fifth.modules.map.hint.GoHintActivity;
import com.dt.fifth.modules.map.navi.MapGdRouteActivity;
import com.dt.fifth.modules.map.navi.SearchPoiActivity;
import com.dt.fifth.modules.map.navi.gaode.RideRouteCalculateActivity;
import com.dt.fifth.scooter.Scooter;
import com.dt.fifth.server.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Go tab: the location hint, route planning and ride navigation with the bike's display. AMap's location client
 * runs, fed by the shadow LocationManager's GPS fixes; its navigation engine and place search are the stand-ins of
 * stubs/amap. The scooter stand-in (a D1) plays the bike.
 */
@RunWith(RobolectricTestRunner.class)
public class GoRouteTest {

    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private AppServer server;
    private Scooter d1;

    @Before
    public void setUp() throws Exception {
        server = AppServer.startForApp();
        Scooter.bluetoothOn();
        d1 = Scooter.powerOn("D1");
    }

    @After
    public void tearDown() {
        BleApiClient.getInstance().disconnect();
        AppLauncher.idle(0);
        server.stop();
    }

    /** Starts the app and taps the Go tab; the tab selection stays; returns what the tab opened. */
    private static Activity tapGo() {
        Activity main = AppLauncher.follow(AppLauncher.launch(), 2500);
        assertTrue(main instanceof MainActivity);
        main.findViewById(R.id.go).performClick();
        Activity next = AppLauncher.follow(main, 0);
        assertTrue(((RadioButton) main.findViewById(R.id.fragment_car)).isChecked());
        return next;
    }

    /** Answers the activity's permission request as the system dialog would: through the result of the intent it started. */
    private static void answer(Activity activity, boolean grant) {
        // Other screens may have started something for result too; the permission request is the one answered here.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        while (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(request.getAction())) {
            request = shadowOf(activity).getNextStartedActivityForResult().intent;
        }
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        AppLauncher.idle(0);
    }

    /** Taps the destination: SearchPoiActivity opens for the route screen's result. */
    private static Activity openSearch(Activity route) {
        route.findViewById(R.id.layout_mapbox_navi_end).performClick();
        AppLauncher.idle(0);
        Activity screen = AppLauncher.follow(route, 0);
        assertTrue(screen instanceof SearchPoiActivity);
        return screen;
    }

    /** Types the keyword and taps search; AMap's search stand-in answers from its list of places. */
    private static RecyclerView searchFor(Activity screen, String keyword) {
        ((EditText) screen.findViewById(R.id.search_input)).setText(keyword);
        screen.findViewById(R.id.search).performClick();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        AppLauncher.waitFor(() -> list.getAdapter().getItemCount() > 0
                || screen.findViewById(R.id.search_none).getVisibility() == View.VISIBLE, 5000);
        return list;
    }

    /** Taps the first row; the route screen gets the place the search screen finishes with. */
    private static void pickFirst(Activity route, Activity screen, RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(screen.isFinishing());
        shadowOf(route).receiveResult(shadowOf(route).getNextStartedActivityForResult().intent,
                shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        AppLauncher.idle(0);
    }

    /** GPS fixes until the route screen has its start: AMap's location client moves it to AMap's (GCJ-02) coordinates. */
    private static LatLng fix(Activity route) throws Exception {
        LocationManager manager = (LocationManager) route.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        for (int i = 0; i < 60 && field(route, MapGdRouteActivity.class, "startLat") == null; i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(22.54);
            fix.setLongitude(113.95);
            fix.setAccuracy(5);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(manager).simulateLocation(fix);
            AppLauncher.idle(1000);
            Thread.sleep(100);
        }
        return (LatLng) field(route, MapGdRouteActivity.class, "startLat");
    }

    /** The starting data's rider signed in, the fix, then Shenzhen Bay Park searched and picked: the route is planned. */
    private Activity plannedRoute() throws Exception {
        SignedIn.as(server, 1, "Rider", 2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        Activity route = tapGo();
        fix(route);
        Activity screen = openSearch(route);
        pickFirst(route, screen, searchFor(screen, "Shenzhen Bay"));
        return route;
    }

    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void withLocationTheGoTabOpensTheRouteScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        Activity route = tapGo();
        assertTrue(route.getClass().getName(), route instanceof MapGdRouteActivity);
    }

    @Test
    public void withoutLocationTheHintAsksSaysWhenRefusedAndOpensTheRouteScreenOnGrant() throws Exception {
        Activity hint = tapGo();
        assertTrue(hint.getClass().getName(), hint instanceof GoHintActivity);

        hint.findViewById(R.id.go_hint_grant).performClick();
        AppLauncher.idle(0);
        answer(hint, false);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String name = hint.getString(R.string.permission_location);
        assertEquals(hint.getString(R.string.permission_to_setting_notice, name, name),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppLauncher.idle(600);
        assertFalse(hint.isFinishing());

        Thread.sleep(600); // the button takes one tap in 500 ms of real time
        hint.findViewById(R.id.go_hint_grant).performClick();
        AppLauncher.idle(0);
        answer(hint, true);
        Activity route = AppLauncher.follow(hint, 0);
        assertTrue(route.getClass().getName(), route instanceof MapGdRouteActivity);
        assertEquals(hint.getIntent().getExtras().keySet(), route.getIntent().getExtras().keySet());
        assertTrue(hint.isFinishing());
    }

    @Test
    public void aGpsFixAndASearchedPlaceGiveTheRideRouteCardAndASearchWithoutMatchSaysSo() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        Activity route = tapGo();
        TextView end = route.findViewById(R.id.tv_mapbox_navi_end);

        // a keyword no place holds: the screen says nothing was found
        Activity screen = openSearch(route);
        assertEquals(0, searchFor(screen, "Eiffel Tower").getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.search_none).getVisibility());

        // no start yet: the destination is named, and its toast says the start is missing
        Thread.sleep(600); // the search button takes one tap in 500 ms of real time
        pickFirst(route, screen, searchFor(screen, "shenzhen bay"));
        assertEquals("Shenzhen Bay Park", end.getText().toString());
        assertEquals("起点未设置", ShadowToast.getTextOfLatestToast());

        LatLng start = fix(route);
        assertEquals(22.537, start.latitude, 0.001);
        assertEquals(113.955, start.longitude, 0.001);

        // the search gets the fix's city (a GPS fix has none without AMap's server); the pick plans the ride route
        screen = openSearch(route);
        Intent search = shadowOf(route).peekNextStartedActivityForResult().intent;
        assertEquals("", search.getStringExtra("city"));
        assertEquals(1, search.getIntExtra("poingtType", 0));
        pickFirst(route, screen, searchFor(screen, "Shenzhen Bay"));
        assertEquals(new LatLng(22.5163, 113.9425), field(route, MapGdRouteActivity.class, "endLan"));

        // the card shows the route's length (the way from the fix to the place) and its time at a riding speed
        AMapNaviPath path = AMapNavi.getInstance(route).getNaviPath();
        float[] metres = new float[1];
        Location.distanceBetween(start.latitude, start.longitude, 22.5163, 113.9425, metres);
        assertEquals(metres[0], path.getAllLength(), metres[0] / 100);
        assertEquals(path.getAllLength() / (15 / 3.6), path.getAllTime(), 1);
        assertEquals(String.format("%.1f", path.getAllLength() / 1000.0) + "km",
                ((TextView) route.findViewById(R.id.tv_mapbox_gaiyao_distance1)).getText().toString());
        assertEquals(MapGdRouteActivity.formatTime(path.getAllTime()),
                ((TextView) route.findViewById(R.id.tv_mapbox_gaiyao_time1)).getText().toString());
        assertEquals(View.GONE, route.findViewById(R.id.routeLoadingProgressBar).getVisibility());
        assertTrue(route.findViewById(R.id.btn_maobox_start_navi).isShown());
    }

    @Test
    public void eachNavigationUpdateGoesToTheBikeUntilArrivalAndExitAndItsRidesAreAckedAndStored() throws Exception {
        Activity route = plannedRoute();
        AMapNaviPath path = AMapNavi.getInstance(route).getNaviPath();
        BleApiClient.getInstance().connectToMac(d1.mac, false);
        AppLauncher.waitFor(d1::linked, 10000);
        route.findViewById(R.id.btn_maobox_start_navi).performClick();
        Activity navi = AppLauncher.follow(route, 0);
        assertTrue(navi.getClass().getName(), navi instanceof RideRouteCalculateActivity);

        // the bike takes its secret as the car screen sends it, then announces an aided ride of 1234 m:
        // the screen asks for it, acks it and stores it
        d1.queueRide(true, 1234, 600, 250, 30);
        int stored = DaoUtilsStore.getInstance().getRideAidedBeanUtils().queryAll().size();
        BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x02, DataUtils.hexToByteArray(d1.secret)));
        AppLauncher.waitFor(() -> d1.authenticated && d1.rides.isEmpty(), 10000);
        List<RideAidedBean> rides = DaoUtilsStore.getInstance().getRideAidedBeanUtils().queryAll();
        assertEquals(stored + 1, rides.size());
        assertEquals(1234, rides.get(stored).mileage);

        // the first update, a second into the ride:
        // flag, icon (straight on), route metres (4 bytes), step metres (2 bytes), hours, minutes
        int left = (int) Math.round(path.getAllLength() - 15 / 3.6);
        int time = (int) Math.round(left / (15 / 3.6));
        byte[] shown = {1, 9, 0, 0, (byte) (left >> 8), (byte) left, (byte) (left >> 8), (byte) left, 0, (byte) (time / 60)};
        AppLauncher.waitFor(() -> !navigation().isEmpty(), 5000);
        assertArrayEquals(shown, navigation().get(0));

        // the ride goes on to the end: the last update shows under a second's ride left, and arrival clears the display
        AppLauncher.idle(path.getAllTime() * 1000L);
        AppLauncher.waitFor(() -> Arrays.equals(new byte[10], d1.lastNavigation), 5000);
        List<byte[]> frames = navigation();
        byte[] last = frames.get(frames.size() - 2);
        assertEquals(1, last[0]);
        assertTrue(((last[4] & 0xff) << 8 | last[5] & 0xff) <= 5);

        // leaving the screen clears it again
        navi.onBackPressed();
        AppLauncher.idle(0);
        AppLauncher.waitFor(() -> navigation().size() == frames.size() + 1, 5000);
        assertArrayEquals(new byte[10], d1.lastNavigation);
    }

    /** What the app has sent the bike's display so far (0x36 frames' data). */
    private List<byte[]> navigation() {
        List<byte[]> frames = new ArrayList<>();
        for (byte[] f : new ArrayList<>(d1.received)) {
            if (f[1] == 0x36) {
                frames.add(Arrays.copyOfRange(f, 3, f.length - 1));
            }
        }
        return frames;
    }
}
