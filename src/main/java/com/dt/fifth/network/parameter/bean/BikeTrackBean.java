/*
 * One ride track in a list, with strings parsed on demand into mileage, unit flag, date, start
 * time and an average speed, plus its GPS points. Null or empty fields fall back to defaults
 * instead of being parsed.
 */
package com.dt.fifth.network.parameter.bean;

import android.text.TextUtils;

import com.dt.fifth.base.common.utils.CalendarUtil;
import com.dt.fifth.base.common.utils.DataUtils;

import java.util.List;

public class BikeTrackBean {
    public String date;
    public String id;
    public String km;
    public String mileage;
    public String pointId;
    public String pointImg;
    public List<PointList> pointList;
    public String ridingTime;
    public String startTime;

    public double getMileage() {
        return TextUtils.isEmpty(mileage) ? 0.0 : Double.parseDouble(mileage);
    }

    public boolean isKm() {
        // Null or empty counts as the km unit, and so does "1"; any other number, such as "2",
        // gives false.
        return TextUtils.isEmpty(km) || Integer.parseInt(km) == 1;
    }

    public int getDate() {
        // Null or empty defaults to 1, not 0.
        return TextUtils.isEmpty(date) ? 1 : Integer.parseInt(date);
    }

    public Long getStartTimeLong() {
        // An absent start time becomes 0, and getStartTime formats that value like any other.
        return TextUtils.isEmpty(startTime) ? 0 : Long.parseLong(startTime);
    }

    public String getStartTime() {
        return CalendarUtil.formatDefaultMonthDay(getStartTimeLong());
    }

    public float getAverage() {
        // DataUtils.getStringForTime turns the riding-time string into a long, and dividing by
        // 3600 treats it as seconds.
        long time = TextUtils.isEmpty(ridingTime) ? 0 : DataUtils.getStringForTime(ridingTime);
        float timeH = time / 3600.0f;
        // A zero duration returns 0 instead of dividing by zero.
        if (timeH == 0) return 0;
        // For example, mileage 30 over 7200 seconds (2 hours) gives 15.
        return (float) (getMileage() / timeH);
    }

    /**
     * Coordinates kept as strings; each getter returns 0.0 for null or empty. The timestamp stays
     * unparsed.
     */
    public static class PointList {
        public String latitude;
        public String longitude;
        public String timestamp;

        public double getLatitude() {
            return TextUtils.isEmpty(latitude) ? 0.0 : Double.parseDouble(latitude);
        }

        public double getLongitude() {
            return TextUtils.isEmpty(longitude) ? 0.0 : Double.parseDouble(longitude);
        }
    }
}
