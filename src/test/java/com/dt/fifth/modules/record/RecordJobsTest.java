/*
 * Exercises the record screens of the launched app with Robolectric on a 360×1000 dp screen,
 * against an AppServer started for each test. Rides reach the server through its own upload
 * endpoints, sent with OkHttp and a session cookie from openSession, or are written to the app's
 * greenDAO store as data the bike left on the phone. The tests then open the record tab, charts,
 * monthly lists, trail detail and ranking, and compare the shown figures with what the server
 * holds. Mileage is uploaded in tenths of a kilometre: 125 shows as "12.5". MapCalls replaces
 * AMap's marker and polyline calls in one test, so the points a screen gives the map can be read.
 */
package com.dt.fifth.modules.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alibaba.fastjson.JSONObject;
import com.dt.fifth.AppLauncher;
import com.dt.fifth.R;
import com.dt.fifth.SignedIn;
import com.dt.fifth.base.common.greendao.DaoUtilsStore;
import com.dt.fifth.base.common.greendao.NoTrackBean;
import com.dt.fifth.base.common.greendao.RideExerciseBean;
import com.dt.fifth.base.common.utils.CalendarUtil;
import com.dt.fifth.base.common.utils.RxBus;
import com.dt.fifth.modules.dialog.ChooseDialog;
import com.dt.fifth.modules.dialog.DelShareDialog;
import com.dt.fifth.modules.main.MainActivity;
import com.dt.fifth.modules.record.chart.ChartActivity;
import com.dt.fifth.modules.record.details.GaodeHaveTrailActivity;
import com.dt.fifth.send.RideExerciseEvent;
import com.dt.fifth.server.AppServer;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The record jobs from the start: the record tab, ride charts, monthly lists, trail detail and ranking, against the
 * server stand-in, on a tall screen (the record tab's list sits under a long header).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class RecordJobsTest {

    /**
     * Reassigned when a test restarts the server, so tearDown stops the current instance.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppServer.startForApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Built by string concatenation, so the nickname goes in unescaped and must not contain a
     * quote; headImg is empty.
     */
    private void rider(int id, String nickName) {
        server.users.put(id, JSON.parseObject("{\"id\":" + id + ",\"nickName\":\"" + nickName + "\",\"headImg\":\"\"}"));
    }

    /** Signs rider 7 in without the account screens (their endpoints are another area's). */
    private void logIn() {
        // Seeds rider 7 and signs in as that id.
        rider(7, "Rider");
        SignedIn.as(server, 7, "Rider", 2);
    }

    /** Uploads rides as rider 7 through the server's own upload endpoints. */
    private void upload(String path, String json) throws Exception {
        upload(7, path, json);
    }

    /**
     * Posts the JSON text as application/json to the server's base URL plus "/" plus path, as the
     * given user.
     */
    private void upload(int userId, String path, String json) throws Exception {
        send(userId, new Request.Builder().url(server.getBaseUrl() + "/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)));
    }

    private void send(int userId, Request.Builder request) throws Exception {
        // The session opened for userId goes into the cookie, so the upload counts for that rider
        // and not for whoever is signed in to the app.
        request.header("Cookie", AppServer.SESSION_COOKIE + "=" + server.openSession(userId));
        // Synchronous; the reply text is the assertion message when it lacks code 200.
        String reply = new OkHttpClient().newCall(request.build()).execute().body().string();
        assertTrue(reply, reply.contains("\"code\":200"));
    }

    /** Starts the app and opens the record tab; returns the tab's view. */
    private static View recordTab() {
        MainActivity main = (MainActivity) AppLauncher.follow(AppLauncher.launch(), 2500);
        main.findViewById(R.id.fragment_record).performClick();
        AppLauncher.idle(500);
        // The record tab's view is found by fragment type; an AssertionError is thrown if none is
        // attached.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewRecordFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no record tab");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View row(View root, int position) {
        RecyclerView list = root.findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition returns only laid-out holders, so this waits up to 5000
        // ms for the layout; the tall screen config keeps rows under the long header in reach.
        AppLauncher.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rows(View root) {
        // Counts the adapter's data list, so rows not on screen count too.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(R.id.recycler_view)).getAdapter()).getData().size();
    }

    private static long time(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // Calendar months start at 0, so time(2021, 0, 15) is 15 January 2021 at 12:00 local time;
        // seconds and milliseconds stay as they were when getInstance ran.
        calendar.set(year, month, day, 12, 0);
        return calendar.getTimeInMillis();
    }

    @Test
    public void recordTabShowsTotalsTheChosenMonthsRidesDeletesADayAndRefreshesOnAnUpload() throws Exception {
        logIn();
        // 125 tenths of a kilometre with 40 calories.
        upload("bike/ride/exercise", "[{\"mileage\":125,\"ridingTime\":1800,\"calorie\":40}]");
        // Dated 15 January 2021, so it is listed under that month only.
        upload("bike/ride/exercise", "[{\"mileage\":80,\"ridingTime\":900,\"createTime\":\"" + time(2021, 0, 15) + "\"}]");
        upload("bike/ride/aided", "[{\"mileage\":60,\"ridingTime\":600,\"calorie\":10}]");
        View main = recordTab();
        FragmentActivity activity = (FragmentActivity) main.getContext();
        // 125 + 80 + 60 = 265 tenths gives a total of "26.5", while the current month's list holds
        // one exercise ride.
        AppLauncher.waitFor(() -> text(main, R.id.sumMileage).equals("26.5") && rows(main) == 1, 5000);
        // 40 + 10 calories from the two rides that give one.
        assertEquals("50", text(main, R.id.sumCalorie));
        // The rides without trail show first; then the aided ones.
        assertEquals("12.5", ((TextView) row(main, 0).findViewById(R.id.mileage)).getText().toString());
        main.findViewById(R.id.have_trail_rad).performClick();
        // The aided tab shows the 60 as "6.0".
        AppLauncher.waitFor(() -> ((TextView) row(main, 0).findViewById(R.id.mileage)).getText().toString().equals("6.0"), 5000);
        main.findViewById(R.id.no_trail_rad).performClick();

        // January 2021: the year from the wheel (flung to its top), then the month.
        main.findViewById(R.id.month_tv).performClick();
        AppLauncher.idle(500);
        ChooseDialog years = (ChooseDialog) activity.getSupportFragmentManager().findFragmentByTag("ChooseDialog");
        View wheel = years.getView().findViewById(R.id.data);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // obtain takes down time, event time, action, x, y and meta state: a press at y 0
            // dragged to y 5000 pulls the wheel far down.
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, action == MotionEvent.ACTION_DOWN ? 0 : 5000, 0));
        }
        years.getView().findViewById(R.id.confirm).performClick();
        // The year "2021" with no month chosen lists no rows.
        AppLauncher.waitFor(() -> text(main, R.id.month_tv).equals("2021") && rows(main) == 0, 5000);
        ((RadioGroup) main.findViewById(R.id.month_group)).getChildAt(0).performClick();
        AppLauncher.waitFor(() -> rows(main) == 1, 5000);

        // A long press deletes the day.
        row(main, 0).performLongClick();
        AppLauncher.idle(500);
        ((DelShareDialog) activity.getSupportFragmentManager().findFragmentByTag("DelShareDialog")).getView()
                .findViewById(R.id.del).performClick();
        AppLauncher.waitFor(() -> rows(main) == 0, 5000);
        // Three uploads less the deleted day leaves two rides on the server.
        assertEquals(2, server.rideApi.rides(7).size());

        // A ride the bike reported (stored as CarPresenter stores it) is uploaded and the totals follow.
        RideExerciseBean ride = new RideExerciseBean();
        ride.mileage = 35;
        ride.ridingTime = 600;
        ride.userId = "7";
        // Written to the app's store with no upload flag set; the event below sets off its upload.
        DaoUtilsStore.getInstance().getRideExerciseBeanUtils().insert(ride);
        RxBus.send(new RideExerciseEvent());
        // After the January ride's deletion: 125 + 60 + 35 = 220 tenths, shown as "22.0".
        AppLauncher.waitFor(() -> text(main, R.id.sumMileage).equals("22.0"), 5000);
        // The stored ride is marked uploaded once the server has it.
        assertTrue(DaoUtilsStore.getInstance().getRideExerciseBeanUtils().queryAll().get(0).isUploadSuccess);
    }

    private static PieData pie(Activity activity, int id) {
        return ((PieChart) activity.findViewById(id)).getData();
    }

    @Test
    public void chartsShowTheDaysExerciseAndAidedDetails() throws Exception {
        logIn();
        // Two exercise rides on the same day: 150 + 50 = 200 tenths in 2700 + 900 = 3600 s, so
        // 20.0 km in one hour.
        upload("bike/ride/exercise", "[{\"mileage\":150,\"ridingTime\":2700,\"maxSpeed\":250,\"g0M\":50,\"g0T\":900,"
                + "\"g1M\":100,\"g1T\":1800,\"intervalM\":150,\"intervalT\":2700},{\"mileage\":50,\"ridingTime\":900,\"g1M\":50,\"g1T\":900}]");
        // One aided ride: 60 tenths in 600 s.
        upload("bike/ride/aided", "[{\"mileage\":60,\"ridingTime\":600,\"g2M\":60,\"g2T\":600}]");
        View main = recordTab();
        row(main, 0).performClick();
        // 0 ms: the chart is reached without running the clock first.
        Activity chart = AppLauncher.follow((Activity) main.getContext(), 0);
        AppLauncher.waitFor(() -> text(chart.findViewById(android.R.id.content), R.id.mileage).equals("20.0"), 5000);
        // the average speed tile: 20 km in an hour
        assertEquals("20.0", text(row(chart.findViewById(android.R.id.content), 1), R.id.name));
        // Gears 0-3 by time, the day's two rides added up; the five modes in the second pie.
        PieDataSet gears = pie(chart, R.id.chart1).getDataSetByIndex(0);
        assertEquals(4, gears.getEntryCount());
        // The second gear entry adds 1800 + 900 = 2700 s from the two rides' g1T.
        assertEquals(2700f, gears.getEntryForIndex(1).getValue(), 0);
        // The centre shows the day's 3600 s as 01:00:00.
        assertEquals("01:00:00\nTotal time", ((PieChart) chart.findViewById(R.id.chart1)).getCenterText().toString());
        // The second pie's first entry equals the first ride's intervalT, 2700.
        assertEquals(2700f, pie(chart, R.id.chart2).getDataSetByIndex(0).getEntryForIndex(0).getValue(), 0);
        chart.finish();

        main.findViewById(R.id.have_trail_rad).performClick();
        AppLauncher.waitFor(() -> ((TextView) row(main, 0).findViewById(R.id.mileage)).getText().toString().equals("6.0"), 5000);
        row(main, 0).performClick();
        Activity aided = AppLauncher.follow((Activity) main.getContext(), 0);
        AppLauncher.waitFor(() -> text(aided.findViewById(android.R.id.content), R.id.mileage).equals("6.0"), 5000);
        // 6.0 km in 600 s, ten minutes, is 36.0 km/h.
        assertEquals("36.0", text(row(aided.findViewById(android.R.id.content), 1), R.id.name));
        gears = pie(aided, R.id.chart1).getDataSetByIndex(0);
        // The aided chart has three gear entries, and its second holds the one ride's 600 s.
        assertEquals(3, gears.getEntryCount());
        assertEquals(600f, gears.getEntryForIndex(1).getValue(), 0);
    }

    /** A day of rides the bike kept without a track, as its history leaves them for the upload at start. */
    private static void untrackedDay(long date, int... hourMileage) {
        // Each pair of arguments is an hour and its mileage; an odd count throws at hourMileage[i
        // + 1]. Every hour gets 600 s of riding.
        NoTrackBean day = new NoTrackBean();
        day.date = date;
        day.userId = "7";
        // Saved as already uploaded; the record tab still sends it at start and removes it from
        // the phone.
        day.isUploadSuccess = true;
        day.historyDataList = new ArrayList<>();
        for (int i = 0; i < hourMileage.length; i += 2) {
            NoTrackBean.HistoryData hour = new NoTrackBean.HistoryData();
            hour.timeQuantum = hourMileage[i];
            hour.mileage = hourMileage[i + 1];
            hour.duration = 600;
            day.historyDataList.add(hour);
        }
        DaoUtilsStore.getInstance().getNoTrackBeanUtils().insert(day);
    }

    /** The text of the state view (empty, error) shown, or "". */
    private static String state(View root) {
        View steps = root.findViewById(R.id.steps);
        // A state view that exists but is hidden gives "", the same as no state view.
        return steps != null && steps.isShown() ? ((TextView) steps).getText().toString() : "";
    }

    /** Long-presses the first row and confirms the delete. */
    private static void deleteFirstRow(View root) {
        row(root, 0).performLongClick();
        // Lets the delete dialog show before it is looked up by tag.
        AppLauncher.idle(500);
        ((FragmentActivity) root.getContext()).getSupportFragmentManager().findFragmentByTag("DelShareDialog").getView()
                .findViewById(R.id.del).performClick();
    }

    @Test
    public void monthlyListsShowOpenAndDeleteBothKinds() throws Exception {
        logIn();
        long today = System.currentTimeMillis();
        // Hours 8 and 17 with 90 and 40 tenths: 13.0 km in 1200 s, twenty minutes.
        untrackedDay(today, 8, 90, 17, 40);
        upload("bike/track", "{\"mileage\":\"3.5\",\"ridingTime\":\"00:20:00\",\"startTime\":\"" + today + "\",\"pointImg\":\"\","
                + "\"pointList\":[{\"latitude\":\"22.54\",\"longitude\":\"113.93\"},{\"latitude\":\"22.55\",\"longitude\":\"113.95\"}]}");
        View main = recordTab();
        // The untracked day went up at the start and left the phone.
        AppLauncher.waitFor(() -> DaoUtilsStore.getInstance().getNoTrackBeanUtils().queryAll().isEmpty(), 5000);
        Activity activity = (Activity) main.getContext();

        main.findViewById(R.id.no_trail).performClick();
        Activity untracked = AppLauncher.follow(activity, 600);
        View list = untracked.findViewById(android.R.id.content);
        AppLauncher.waitFor(() -> rows(list) == 1, 5000);
        // 90 + 40 = 130 tenths, shown with two spaces before "km".
        assertEquals("13.0  km", text(list, R.id.all_km));
        // 13 km in 20 minutes
        assertEquals("39.0", text(row(list, 0), R.id.average));
        row(list, 0).performClick();
        Activity chart = AppLauncher.follow(untracked, 0);
        assertTrue(chart instanceof ChartActivity);
        // The chart gets the day as local midnight in epoch milliseconds, in string form, not the
        // time the day was saved with.
        assertEquals(String.valueOf(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()), chart.getIntent().getStringExtra("date"));
        chart.finish();
        deleteFirstRow(list);
        AppLauncher.waitFor(() -> state(list).equals(untracked.getString(R.string.empty_data)), 5000);
        // No ride of kind "not" is left on the server for rider 7.
        assertTrue(server.rideApi.rides(7).stream().noneMatch(r -> r.getString("kind").equals("not")));
        untracked.finish();

        main.findViewById(R.id.have_trail).performClick();
        Activity tracks = AppLauncher.follow(activity, 600);
        View trackList = tracks.findViewById(android.R.id.content);
        AppLauncher.waitFor(() -> rows(trackList) == 1, 5000);
        // The riding time shows as uploaded.
        assertEquals("00:20:00", text(row(trackList, 0), R.id.ridingTime));
        row(trackList, 0).performClick();
        Activity trail = AppLauncher.follow(tracks, 0);
        assertTrue(trail instanceof GaodeHaveTrailActivity);
        trail.finish();
        deleteFirstRow(trackList);
        AppLauncher.waitFor(() -> state(trackList).equals(tracks.getString(R.string.empty_data)), 5000);
        // After both deletes, rider 7 has no rides left on the server.
        assertTrue(server.rideApi.rides(7).isEmpty());
    }

    /** Records what a screen hands the map; AMap's engine, which would draw it, does not run here. */
    @Implements(AMap.class)
    public static class MapCalls {
        /**
         * Static, so the shadow instances add to one list; the test reads it by index from its
         * first entry.
         */
        static final List<Object> calls = new ArrayList<>();

        @Implementation
        protected Marker addMarker(MarkerOptions options) {
            calls.add(options);
            // The screen gets null back in place of a Marker.
            return null;
        }

        @Implementation
        protected Polyline addPolyline(PolylineOptions options) {
            calls.add(options);
            return null;
        }
    }

    @Test
    @Config(shadows = MapCalls.class, instrumentedPackages = "com.amap.api.maps")
    public void trailDetailShowsTheTracksFiguresAndHandsItsPointsToTheMap() throws Exception {
        // the starting data's rider has two rides with a track this month
        SignedIn.as(server, 1, "Rider", 2);
        View main = recordTab();
        main.findViewById(R.id.have_trail).performClick();
        Activity tracks = AppLauncher.follow((Activity) main.getContext(), 600);
        View list = tracks.findViewById(android.R.id.content);
        AppLauncher.waitFor(() -> rows(list) == 2, 5000);
        // the later one first
        row(list, 0).performClick();
        Activity trail = AppLauncher.follow(tracks, 0);
        View root = trail.findViewById(android.R.id.content);
        AppLauncher.waitFor(() -> text(root, R.id.nickName).equals("Rider"), 5000);
        // The latest ride time of rider 1 is the one row 0 shows.
        long start = server.rideApi.rides(1).stream().mapToLong(r -> r.getLongValue("time")).max().getAsLong();
        assertEquals(CalendarUtil.formatYearMonthDayHourDay(start), text(root, R.id.createTime));
        RecyclerView top = root.findViewById(R.id.ble_recycler_view_01);
        assertEquals("6.8", text(top.findViewHolderForAdapterPosition(0).itemView, R.id.name));
        assertEquals("15.0", text(top.findViewHolderForAdapterPosition(1).itemView, R.id.name));
        // Start and end markers, then the line through every point.
        assertEquals(new LatLng(22.5333, 113.9366), ((MarkerOptions) MapCalls.calls.get(0)).getPosition());
        assertEquals(new LatLng(22.534, 113.981), ((MarkerOptions) MapCalls.calls.get(1)).getPosition());
        // The line carries four points, while the two markers above each take one position.
        assertEquals(4, ((PolylineOptions) MapCalls.calls.get(2)).getPoints().size());
    }

    @Test
    public void rankingByDayWeekMonthAndAllWithTheUsersOwnRow() throws Exception {
        logIn();
        rider(8, "Fast");
        rider(9, "Old");
        // the starting data's rider is out of this count: its rides go, as the app deletes a track
        for (JSONObject track : server.rideApi.rides(1)) {
            send(1, new Request.Builder().url(server.getBaseUrl() + "/bike/track/" + track.getString("id")).delete());
        }
        // Rider 7: 125 tenths today; rider 8 has 300 today, and rider 9 has 500 only in January
        // 2021.
        upload("bike/ride/exercise", "[{\"mileage\":125,\"ridingTime\":1800}]");
        upload(8, "bike/ride/aided", "[{\"mileage\":300,\"ridingTime\":3600}]");
        upload(9, "bike/ride/exercise", "[{\"mileage\":500,\"ridingTime\":7200,\"createTime\":\"" + time(2021, 0, 15) + "\"}]");
        View main = recordTab();
        main.findViewById(R.id.no_trail).performClick();
        Activity list = AppLauncher.follow((Activity) main.getContext(), 600);
        list.findViewById(R.id.ctv_title_bar_right).performClick();
        Activity ranking = AppLauncher.follow(list, 600);
        View root = ranking.findViewById(android.R.id.content);
        for (int period : new int[]{R.id.day_ranking, R.id.week_ranking, R.id.month_ranking, R.id.all_ranking}) {
            // Real time between taps, as each period's list loads before the next tap.
            Thread.sleep(600); // a user's taps, each after the last period's list
            root.findViewById(period).performClick();
            // Day, week and month count riders 7 and 8; all time adds rider 9.
            int riders = period == R.id.all_ranking ? 3 : 2;
            // Rider 7 has the least distance, so its rank equals the number of riders: 2, then 3
            // for all time.
            AppLauncher.waitFor(() -> rows(root) == riders && text(root, R.id.rank).equals(String.valueOf(riders)), 5000);
            // Top row: "Fast" with 300 while rider 9's ride is out of the period, "Old" with 500
            // over all time.
            assertEquals(riders == 3 ? "Old" : "Fast", text(row(root, 0), R.id.nickName));
        }
        // The user's own row under the list shows rider 7.
        assertEquals("Rider", text(root, R.id.nickName));
        assertEquals("12.5", text(root, R.id.mileage));
        // After the loop the all-time list shows 500 tenths as "50.0".
        assertEquals("50.0", text(row(root, 0), R.id.mileage));
    }

    @Test
    public void emptyListsShowTheEmptyViewAndItsReloadBringsNewRides() throws Exception {
        logIn();
        View main = recordTab();
        // No rides: the record tab shows the empty-data text.
        AppLauncher.waitFor(() -> state(main).equals(main.getContext().getString(R.string.empty_data)), 5000);
        main.findViewById(R.id.no_trail).performClick();
        Activity list = AppLauncher.follow((Activity) main.getContext(), 600);
        View listRoot = list.findViewById(android.R.id.content);
        AppLauncher.waitFor(() -> state(listRoot).equals(list.getString(R.string.empty_data)), 5000);
        list.findViewById(R.id.ctv_title_bar_right).performClick();
        Activity ranking = AppLauncher.follow(list, 600);
        View rankRoot = ranking.findViewById(android.R.id.content);
        AppLauncher.waitFor(() -> state(rankRoot).equals(ranking.getString(R.string.empty_data)), 5000);
        // With no rides, the own rank reads not_rank.
        assertEquals(ranking.getString(R.string.not_rank), text(rankRoot, R.id.rank));

        upload("bike/ride/exercise", "[{\"mileage\":125,\"ridingTime\":1800}]");
        // The ranking's empty view reloads it when tapped.
        rankRoot.findViewById(R.id.steps).performClick();
        // The one uploaded ride makes rider 7 the only row, ranked "1".
        AppLauncher.waitFor(() -> rows(rankRoot) == 1 && text(rankRoot, R.id.rank).equals("1") && state(rankRoot).isEmpty(), 5000);
        ranking.finish();
        // The list behind the ranking reloads by its own state view.
        listRoot.findViewById(R.id.steps).performClick();
        AppLauncher.waitFor(() -> rows(listRoot) == 1 && state(listRoot).isEmpty(), 5000);
    }

    @Test
    public void serverErrorsShowTheErrorViewAndItsReloadRecovers() throws Exception {
        logIn();
        // A day on the phone without exercise details; the tab uploads it at start.
        untrackedDay(System.currentTimeMillis(), 8, 90, 17, 40);
        View main = recordTab();
        // A day without exercise details: the error view; once the day has an exercise ride, its reload shows it.
        row(main, 0).performClick();
        Activity chart = AppLauncher.follow((Activity) main.getContext(), 0);
        View chartRoot = chart.findViewById(android.R.id.content);
        // The chart for that day has no exercise details and shows the error view.
        AppLauncher.waitFor(() -> state(chartRoot).equals(chart.getString(R.string.load_error)), 5000);
        // The latest toast is error_404.
        assertEquals(chart.getString(R.string.error_404), ShadowToast.getTextOfLatestToast());
        // Once the day has an exercise ride, reloading the chart shows its 12.5 km.
        upload("bike/ride/exercise", "[{\"mileage\":125,\"ridingTime\":1800}]");
        chartRoot.findViewById(R.id.steps).performClick();
        AppLauncher.waitFor(() -> text(chartRoot, R.id.mileage).equals("12.5") && state(chartRoot).isEmpty(), 5000);
        chart.finish();

        // The server out of reach: the monthly list and the ranking show the error view until it is back.
        int port = HttpUrl.get(server.getBaseUrl()).port();
        server.stop();
        main.findViewById(R.id.have_trail).performClick();
        Activity list = AppLauncher.follow((Activity) main.getContext(), 600);
        View listRoot = list.findViewById(android.R.id.content);
        // 10000 ms, as a failed connection takes longer than a normal reply.
        AppLauncher.waitFor(() -> state(listRoot).equals(list.getString(R.string.load_error)), 10000);
        list.findViewById(R.id.ctv_title_bar_right).performClick();
        Activity ranking = AppLauncher.follow(list, 600);
        View rankRoot = ranking.findViewById(android.R.id.content);
        AppLauncher.waitFor(() -> state(rankRoot).equals(ranking.getString(R.string.load_error)), 10000);
        // On error, the user's own row is hidden.
        assertEquals(View.GONE, rankRoot.findViewById(R.id.me_layout).getVisibility());

        server = AppServer.start(port);
        // Seeds rider 7 on the new instance and signs in again.
        logIn();
        // A track without points, uploaded while both screens show their error views.
        upload("bike/track", "{\"mileage\":\"3.5\",\"ridingTime\":\"00:20:00\",\"startTime\":\"" + System.currentTimeMillis() + "\"}");
        rankRoot.findViewById(R.id.steps).performClick();
        AppLauncher.waitFor(() -> rows(rankRoot) == 1 && state(rankRoot).isEmpty(), 5000);
        // The ranking shows the track's mileage "3.5" as sent.
        assertEquals("3.5", text(rankRoot, R.id.mileage));
        ranking.finish();
        listRoot.findViewById(R.id.steps).performClick();
        AppLauncher.waitFor(() -> rows(listRoot) == 1 && state(listRoot).isEmpty(), 5000);
    }
}
