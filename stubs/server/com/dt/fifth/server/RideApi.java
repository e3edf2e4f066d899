// Part of the server stand-in (see AppServer): the endpoints of the rides: uploads, tracks, records, lists, details, ranking.
// Every ride is one row with its kind (exercise, aided, not = untracked, track), its user and its time in ms; the
// record, lists, details and ranking are computed from these rows. Mileage is in tenths of a km, as the bike counts
// it, except a track's, which the app sends in km.
package com.dt.fifth.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class RideApi {

    private static final String[] EXERCISE_SUMS = {"mileage", "ridingTime", "calorie", "carbonEmission",
            "recyclePower", "treadFrequencySum", "g0M", "g0T", "g1M", "g1T", "g2M", "g2T", "g3M", "g3T", "wirelessM",
            "wirelessT", "intervalM", "intervalT", "ldistanceIntervalM", "ldistanceIntervalT", "steadyM", "steadyT",
            "closedLoopM", "closedLoopT", "outdoorM", "outdoorT", "indoorM", "indoorT"};

    private final AppServer server;
    private final List<JSONObject> rides = new CopyOnWriteArrayList<>();

    RideApi(AppServer server) {
        this.server = server;
        // The starting data's rides with a track, on the given days of the month the server starts in.
        for (Object seed : server.data.getJSONObject("rides").getJSONArray("tracks")) {
            JSONObject track = new JSONObject((JSONObject) seed);
            Calendar time = Calendar.getInstance();
            time.set(Calendar.DAY_OF_MONTH, track.getIntValue("dayOfMonth"));
            time.set(Calendar.HOUR_OF_DAY, track.getIntValue("hour"));
            time.set(Calendar.MINUTE, 0);
            track.put("kind", "track");
            track.put("id", String.valueOf(server.nextId()));
            track.put("time", time.getTimeInMillis());
            rides.add(track);
        }
        server.post("bike/ride/exercise", call -> add(call, "exercise", call.jsonArray()));
        server.post("bike/ride/aided", call -> add(call, "aided", call.jsonArray()));
        server.post("bike/ride/scooter/aided", this::scooter);
        server.post("bike/track/not", call -> {
            JSONArray all = new JSONArray();
            for (Object day : call.jsonArray()) {
                for (Object hour : (JSONArray) day) {
                    JSONObject row = (JSONObject) hour;
                    row.put("createTime", row.getString("ridingDate"));
                    all.add(row);
                }
            }
            return add(call, "not", all);
        });
        server.post("bike/track", call -> {
            JSONObject track = call.json();
            track.put("createTime", track.getString("startTime"));
            return add(call, "track", new JSONArray(Collections.singletonList(track)));
        });
        server.get("bike/track", call -> mine(call, "track", month(call)).stream()
                .sorted(Comparator.comparingLong((JSONObject r) -> r.getLongValue("time")).reversed())
                .map(r -> {
                    JSONObject row = new JSONObject(true);
                    for (String key : new String[]{"id", "mileage", "ridingTime", "pointImg"}) {
                        row.put(key, r.getString(key));
                    }
                    row.put("startTime", r.getString("time"));
                    return row;
                }).collect(Collectors.toList()));
        server.get("bike/track/detail/{id}", call -> {
            JSONObject track = track(call);
            JSONObject user = call.user();
            JSONObject detail = new JSONObject(true);
            for (String key : new String[]{"maxSpeed", "avgSpeed", "mileage", "carbonEmission", "ridingTime", "calorie",
                    "altitudeHeight", "altitudeUp", "economyTree"}) {
                detail.put(key, track.getString(key));
            }
            detail.put("headName", user.getString("headImg"));
            detail.put("nickName", user.getString("nickName"));
            detail.put("createTime", track.getString("time"));
            detail.put("pointList", track.getJSONArray("pointList") == null ? new JSONArray() : track.getJSONArray("pointList"));
            return detail;
        });
        // The rides without a track: the untracked rows and the exercise uploads, one row a day.
        server.get("bike/track/not", call -> days(call, "not", "exercise"));
        server.get("bike/ride/list/exercise", call -> days(call, "not", "exercise"));
        server.get("bike/ride/list/aided", call -> days(call, "aided"));
        server.delete("bike/track/not", call -> {
            long day = day(call.param("date"));
            return String.valueOf(rides.removeAll(mine(call, "not", r -> day(r) == day))
                    | rides.removeAll(mine(call, "exercise", r -> day(r) == day)));
        });
        // After bike/track/not, which this pattern would take.
        server.delete("bike/track/{id}", call -> String.valueOf(rides.remove(track(call))));
        // The day's hours: untracked rows by their time period, exercise uploads by the hour they were made.
        server.get("bike/track/not/detail", call -> {
            long day = day(call.param("date"));
            Map<Integer, List<JSONObject>> hours = new TreeMap<>();
            for (JSONObject r : mine(call, "not", x -> day(x) == day)) {
                hours.computeIfAbsent(r.getIntValue("timePeriod"), h -> new ArrayList<>()).add(r);
            }
            for (JSONObject r : mine(call, "exercise", x -> day(x) == day)) {
                hours.computeIfAbsent(calendar(r.getLongValue("time")).get(Calendar.HOUR_OF_DAY), h -> new ArrayList<>()).add(r);
            }
            List<JSONObject> list = new ArrayList<>();
            hours.forEach((hour, rows) -> {
                JSONObject bar = sum(rows, "mileage", "ridingTime", "calorie", "carbonEmission", "economyTree");
                bar.put("maxSpeed", max(rows, "maxSpeed"));
                bar.put("timePeriod", String.valueOf(hour));
                bar.put("ridingDate", String.valueOf(day));
                bar.put("createTime", String.valueOf(day));
                list.add(text(bar));
            });
            return list;
        });
        server.get("bike/ride/detail/exercise", call -> detail(call, "exercise", EXERCISE_SUMS));
        server.get("bike/ride/detail/aided", call -> detail(call, "aided", "mileage", "ridingTime", "calorie",
                "carbonEmission", "treadFrequencySum", "g1M", "g1T", "g2M", "g2T", "g3M", "g3T"));
        server.get("bike/ride/record", call -> {
            List<JSONObject> all = mine(call, null, r -> true);
            JSONObject record = new JSONObject(true);
            record.put("sumMileage", number(all.stream().mapToDouble(RideApi::mileage).sum()));
            record.put("sumRidingTime", number(all.stream().mapToDouble(RideApi::seconds).sum()));
            JSONObject sums = sum(all, "calorie", "carbonEmission", "recyclePower");
            record.put("sumCalorie", sums.get("calorie"));
            record.put("sumCarbonEmission", sums.get("carbonEmission"));
            record.put("sumRecyclePower", sums.get("recyclePower"));
            return text(record);
        });
        server.get("bike/rank", this::rank);
    }

    /** The user's untracked rides the app has not listed yet, for msg/hot's notTrackDone. */
    int notTrackDoneCount(int userId) {
        return (int) rides.stream().filter(r -> r.getIntValue("userId") == userId && "not".equals(r.getString("kind"))
                && !r.getBooleanValue("listed")).count();
    }

    /** The user's rides as kept (for tests). */
    public List<JSONObject> rides(int userId) {
        return rides.stream().filter(r -> r.getIntValue("userId") == userId).collect(Collectors.toList());
    }

    /** Keeps each uploaded ride as the session user's, timed by its createTime (ms) or else now. */
    private String add(AppServer.Call call, String kind, JSONArray uploads) throws AppServer.ApiError {
        int userId = call.userId();
        for (Object upload : uploads) {
            JSONObject ride = (JSONObject) upload;
            String time = ride.getString("createTime");
            ride.put("kind", kind);
            ride.put("id", String.valueOf(server.nextId()));
            ride.put("userId", userId);
            ride.put("time", time != null && time.matches("\\d+") ? Long.parseLong(time) : System.currentTimeMillis());
            rides.add(ride);
        }
        return "true";
    }

    /** An M2 reports its odometer (whole km): the ride is what it grew by since the bike's last report. */
    private String scooter(AppServer.Call call) throws AppServer.ApiError {
        JSONObject body = call.json();
        long total = body.getLongValue("totalMileage");
        long last = rides.stream().filter(r -> "aided".equals(r.getString("kind")) && r.containsKey("totalMileage")
                && String.valueOf(body.getString("bikeId")).equals(r.getString("bikeId")))
                .mapToLong(r -> r.getLongValue("totalMileage")).max().orElse(0);
        body.put("mileage", Math.max(total - last, 0) * 10);
        return add(call, "aided", new JSONArray(Collections.singletonList(body)));
    }

    private JSONObject track(AppServer.Call call) throws AppServer.ApiError {
        String id = call.param("id");
        return mine(call, "track", r -> r.getString("id").equals(id)).stream().findFirst()
                .orElseThrow(() -> new AppServer.ApiError(404, "no such track"));
    }

    /** The user's rides of one kind (or of all kinds when null) that pass the test. */
    private List<JSONObject> mine(AppServer.Call call, String kind, Predicate<JSONObject> test) throws AppServer.ApiError {
        int userId = call.userId();
        return rides.stream().filter(r -> r.getIntValue("userId") == userId
                && (kind == null || kind.equals(r.getString("kind"))) && test.test(r)).collect(Collectors.toList());
    }

    /** One row a day of the month in "date" (yyyy-MM), newest first: {date, mileage, ridingTime}. */
    private List<JSONObject> days(AppServer.Call call, String... kinds) throws AppServer.ApiError {
        Predicate<JSONObject> inMonth = month(call);
        Map<Long, List<JSONObject>> days = new TreeMap<>(Comparator.reverseOrder());
        for (String kind : kinds) {
            for (JSONObject r : mine(call, kind, inMonth)) {
                days.computeIfAbsent(day(r), d -> new ArrayList<>()).add(r);
                r.put("listed", true);
            }
        }
        List<JSONObject> list = new ArrayList<>();
        days.forEach((day, rows) -> {
            JSONObject row = sum(rows, "mileage", "ridingTime");
            row.put("date", String.valueOf(day));
            list.add(text(row));
        });
        return list;
    }

    /** The day's rides of one kind added up, as the detail beans read them; 404 when there is none. */
    private JSONObject detail(AppServer.Call call, String kind, String... sums) throws AppServer.ApiError {
        long day = day(call.param("date"));
        List<JSONObject> rows = mine(call, kind, r -> day(r) == day);
        if (rows.isEmpty()) {
            throw new AppServer.ApiError(404, "no rides that day");
        }
        JSONObject detail = sum(rows, sums);
        double seconds = detail.getDoubleValue("ridingTime");
        detail.put("maxSpeed", max(rows, "maxSpeed"));
        detail.put("treadFrequencyMax", max(rows, "treadFrequencyMax"));
        detail.put("treadFrequencyAvg", seconds <= 0 ? 0 : Math.round(rows.stream()
                .mapToDouble(r -> r.getDoubleValue("treadFrequencyAvg") * seconds(r)).sum() / seconds));
        detail.put("avgSpeed", seconds <= 0 ? 0 : detail.getDoubleValue("mileage") * 3600 / seconds);
        detail.put("mileage", String.valueOf(detail.get("mileage")));
        detail.put("calorie", String.valueOf(detail.get("calorie")));
        detail.put("id", String.valueOf(day));
        detail.put("createTime", String.valueOf(day));
        detail.put("userId", String.valueOf(call.userId()));
        detail.put("bikeId", rows.get(rows.size() - 1).getString("bikeId"));
        return detail;
    }

    /** Mileage over all users in the period (sort 1 day, 2 week, 3 month, 4 all), best first, with the user's row. */
    private JSONObject rank(AppServer.Call call) throws AppServer.ApiError {
        int me = call.userId();
        Calendar from = calendar(day(System.currentTimeMillis()));
        int sort = call.intParam("sort", 1);
        if (sort == 2) {
            from.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        } else if (sort == 3) {
            from.set(Calendar.DAY_OF_MONTH, 1);
        }
        long since = sort == 4 ? 0 : from.getTimeInMillis();
        Map<Integer, Double> mileage = rides.stream().filter(r -> r.getLongValue("time") >= since)
                .collect(Collectors.groupingBy(r -> r.getIntValue("userId"), Collectors.summingDouble(RideApi::mileage)));
        List<JSONObject> ranked = new ArrayList<>();
        JSONObject mine = null;
        for (Map.Entry<Integer, Double> e : mileage.entrySet().stream().filter(e -> e.getValue() > 0)
                .sorted(Map.Entry.<Integer, Double>comparingByValue().reversed()).collect(Collectors.toList())) {
            JSONObject user = server.users.get(e.getKey());
            JSONObject row = new JSONObject(true);
            row.put("headName", user == null ? "" : user.getString("headImg"));
            row.put("nickName", user == null ? "" : user.getString("nickName"));
            row.put("mileage", number(e.getValue()));
            ranked.add(row);
            if (e.getKey() == me) {
                mine = (JSONObject) row.clone();
                mine.put("rank", String.valueOf(ranked.size()));
            }
        }
        JSONObject reply = new JSONObject(true);
        reply.put("me", mine);
        reply.put("rankPage", text(AppServer.page(ranked, call.intParam("p", 1), call.intParam("l", 10))));
        return reply;
    }

    /** The rides in the month of the "date" parameter (yyyy-MM). */
    private static Predicate<JSONObject> month(AppServer.Call call) throws AppServer.ApiError {
        String month = call.param("date");
        if (month == null || !month.matches("\\d{4}-\\d{2}")) {
            throw new AppServer.ApiError(400, "date must be yyyy-MM");
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return r -> format.format(r.getLongValue("time")).equals(month);
    }

    private static Calendar calendar(long ms) {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setTimeInMillis(ms);
        return c;
    }

    /** The start of the day (ms) of a ride. */
    private static long day(JSONObject ride) {
        return day(ride.getLongValue("time"));
    }

    /** The start of the day of a "date" parameter in ms. */
    private static long day(String ms) throws AppServer.ApiError {
        if (ms == null || !ms.matches("\\d+")) {
            throw new AppServer.ApiError(400, "date must be in ms");
        }
        return day(Long.parseLong(ms));
    }

    private static long day(long ms) {
        Calendar c = calendar(ms);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** A ride's mileage in tenths of a km. */
    private static double mileage(JSONObject ride) {
        return ride.getDoubleValue("mileage") * ("track".equals(ride.getString("kind")) ? 10 : 1);
    }

    /** A ride's time in seconds; a track's comes as HH:mm:ss. */
    private static double seconds(JSONObject ride) {
        String time = String.valueOf(ride.get("ridingTime"));
        if (!time.contains(":")) {
            return ride.getDoubleValue("ridingTime");
        }
        double seconds = 0;
        for (String part : time.split(":")) {
            seconds = seconds * 60 + Double.parseDouble(part);
        }
        return seconds;
    }

    private static JSONObject sum(List<JSONObject> rows, String... keys) {
        JSONObject sum = new JSONObject(true);
        for (String key : keys) {
            sum.put(key, number(rows.stream().mapToDouble(r -> key.equals("mileage") ? mileage(r)
                    : key.equals("ridingTime") ? seconds(r) : r.getDoubleValue(key)).sum()));
        }
        return sum;
    }

    private static Object max(List<JSONObject> rows, String key) {
        return number(rows.stream().mapToDouble(r -> r.getDoubleValue(key)).max().orElse(0));
    }

    /** Whole numbers as longs, others with one decimal. */
    private static Object number(double value) {
        return value == Math.rint(value) ? (Object) (long) value : (Object) (Math.round(value * 10) / 10.0);
    }

    /** The values as strings, for beans whose fields are all String. */
    private static JSONObject text(JSONObject object) {
        object.replaceAll((k, v) -> v instanceof Number ? String.valueOf(v) : v);
        return object;
    }
}
