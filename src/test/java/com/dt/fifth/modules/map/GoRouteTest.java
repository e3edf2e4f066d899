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

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.NaviInfo;
import com.dt.fifth.AppLauncher;
import com.dt.fifth.R;
import com.dt.fifth.base.common.greendao.DaoUtilsStore;
import com.dt.fifth.base.common.greendao.RideAidedBean;
import com.dt.fifth.base.common.utils.DataUtils;
import com.dt.fifth.ble.BleApiClient;
import com.dt.fifth.ble.CmdUtils;
import com.dt.fifth.modules.main.MainActivity;
import com.dt.fifth.modules.map.hint.GoHintActivity;
import com.dt.fifth.modules.map.navi.BaseNaviActivity;
import com.dt.fifth.modules.map.navi.MapGdRouteActivity;
import com.dt.fifth.modules.map.navi.SearchPoiActivity;
import com.dt.fifth.modules.map.navi.gaode.RideRouteCalculateActivity;
import com.dt.fifth.scooter.Scooter;
import com.dt.fifth.server.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/**
 * The Go tab: the location hint, route planning and ride navigation with the bike's display. AMap's native map and
 * navigation engine do not run here; its location client does, fed by the shadow LocationManager's GPS fixes. The
 * scooter stand-in (a D1) plays the bike.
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

    /**
     * Taps the destination and searches on SearchPoiActivity, which runs AMap's search: its server is out of reach
     * here, so the screen says nothing was found. The place then comes back as a tapped row returns it.
     */
    private static Intent destination(Activity route, Poi poi) {
        route.findViewById(R.id.layout_mapbox_navi_end).performClick();
        AppLauncher.idle(0);
        Intent search = shadowOf(route).peekNextStartedActivityForResult().intent;
        Activity screen = AppLauncher.follow(route, 0);
        assertTrue(screen instanceof SearchPoiActivity);
        ((EditText) screen.findViewById(R.id.search_input)).setText(poi.getName());
        screen.findViewById(R.id.search).performClick();
        AppLauncher.waitFor(() -> screen.findViewById(R.id.search_none).getVisibility() == View.VISIBLE, 30000);
        screen.finish();
        shadowOf(route).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("poi", poi));
        AppLauncher.idle(0);
        return search;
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
    public void aGpsFixAndASearchedDestinationAskAMapNaviForTheRideRoute() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        Activity route = tapGo();
        TextView end = route.findViewById(R.id.tv_mapbox_navi_end);
        Poi park = new Poi("Shenzhen Bay Park", new LatLng(22.5163, 113.9425), "B02F37T2RB");

        // no start yet: the destination is named, and its toast says the start is missing
        destination(route, park);
        assertEquals("Shenzhen Bay Park", end.getText().toString());
        assertEquals("起点未设置", ShadowToast.getTextOfLatestToast());

        // a GPS fix reaches the screen through AMap's location client, which moves it to AMap's (GCJ-02) coordinates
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
        LatLng start = (LatLng) field(route, MapGdRouteActivity.class, "startLat");
        assertEquals(22.537, start.latitude, 0.001);
        assertEquals(113.955, start.longitude, 0.001);

        // the search gets the fix's city (a GPS fix has none without AMap's server); the pick asks for the route
        Intent search = destination(route, park);
        assertEquals("", search.getStringExtra("city"));
        assertEquals(1, search.getIntExtra("poingtType", 0));
        assertEquals(park.getCoordinate(), field(route, MapGdRouteActivity.class, "endLan"));
        // AMapNavi's native engine refuses here: the screen hides its spinner and says so
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("路线计算失败"));
        assertEquals(View.GONE, route.findViewById(R.id.routeLoadingProgressBar).getVisibility());
        assertEquals(View.GONE, route.findViewById(R.id.rl_mapbox_gaiya).getVisibility());
    }

    @Test
    public void eachNavigationUpdateGoesToTheBikeUntilArrivalAndExitAndItsRidesAreAckedAndStored() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        Activity route = tapGo();
        BleApiClient.getInstance().connectToMac(d1.mac, false);
        AppLauncher.waitFor(d1::linked, 10000);
        route.findViewById(R.id.btn_maobox_start_navi).performClick();
        AppLauncher.idle(0);
        Intent start = shadowOf(route).getNextStartedActivity();
        ActivityController<RideRouteCalculateActivity> controller = Robolectric.buildActivity(RideRouteCalculateActivity.class, start).setup();
        AppLauncher.idle(0);
        // the engine calls the listener the screen gave AMapNavi
        AMapNaviListener engine = (AMapNaviListener) field(controller.get(), BaseNaviActivity.class, "naviListener");

        // the bike takes its secret as the car screen sends it, then announces an aided ride of 1234 m:
        // the screen asks for it, acks it and stores it
        d1.queueRide(true, 1234, 600, 250, 30);
        int stored = DaoUtilsStore.getInstance().getRideAidedBeanUtils().queryAll().size();
        BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x02, DataUtils.hexToByteArray(d1.secret)));
        AppLauncher.waitFor(() -> d1.authenticated && d1.rides.isEmpty(), 10000);
        List<RideAidedBean> rides = DaoUtilsStore.getInstance().getRideAidedBeanUtils().queryAll();
        assertEquals(stored + 1, rides.size());
        assertEquals(1234, rides.get(stored).mileage);

        NaviInfo info = new NaviInfo();
        info.setIconType(2);
        info.setPathRetainDistance(1234);
        info.setCurStepRetainDistance(300);
        info.setPathRetainTime(5000);
        engine.onNaviInfoUpdate(info);
        // flag, icon, route metres (4 bytes), step metres (2 bytes), hours, minutes
        byte[] shown = {1, 2, 0, 0, 0x04, (byte) 0xD2, 0x01, 0x2C, 1, 23};
        AppLauncher.waitFor(() -> Arrays.equals(shown, d1.lastNavigation), 5000);

        // arrival and then leaving the screen clear the bike's display
        engine.onArriveDestination();
        AppLauncher.waitFor(() -> Arrays.equals(new byte[10], d1.lastNavigation), 5000);
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        AppLauncher.waitFor(() -> d1.received.stream().filter(f -> f[1] == 0x36).count() == 3, 5000);
        assertArrayEquals(new byte[10], d1.lastNavigation);
    }
}
