/*
 * Detail of one ride. Most numeric fields start as "0", so their getters return 0 until response
 * data overwrites them. Each float getter also guards against null or empty, because deserialised
 * data can replace the default. The creation time has no default and is formatted through
 * CalendarUtil.
 */
package com.dt.fifth.network.parameter.bean;

import android.text.TextUtils;

import com.dt.fifth.base.common.utils.CalendarUtil;

import java.util.List;

public class BikeTrackDetails {
    /**
     * These "0" defaults apply only when the field is absent from the data, not when it is sent as
     * null.
     */
    public String altitudeHeight = "0";
    public String altitudeUp = "0";
    public String avgSpeed = "0";
    public String calorie = "0";
    public String carbonEmission = "0";
    public String createTime;
    public String economyTree = "0";
    public String headName;
    public String maxSpeed = "0";
    public String mileage = "0";
    public String nickName = "0";
    public List<PointList> pointList;
    public String ridingTime = "0";

    public String getCreateTime() {
        // Long.parseLong throws NumberFormatException when createTime is null or not a whole
        // number.
        return CalendarUtil.formatYearMonthDayHourDay(Long.parseLong(createTime));
    }

    public float getMaxSpeed() {
        return TextUtils.isEmpty(maxSpeed) ? 0 : Float.parseFloat(maxSpeed);
    }

    public float getEconomyTree() {
        return TextUtils.isEmpty(economyTree) ? 0 : Float.parseFloat(economyTree);
    }

    public float getCalorie() {
        return TextUtils.isEmpty(calorie) ? 0 : Float.parseFloat(calorie);
    }

    public float getCarbonEmission() {
        return TextUtils.isEmpty(carbonEmission) ? 0 : Float.parseFloat(carbonEmission);
    }

    public float getAvgSpeed() {
        return TextUtils.isEmpty(avgSpeed) ? 0 : Float.parseFloat(avgSpeed);
    }

    public float getAltitudeHeight() {
        return TextUtils.isEmpty(altitudeHeight) ? 0 : Float.parseFloat(altitudeHeight);
    }

    public float getAltitudeUp() {
        return TextUtils.isEmpty(altitudeUp) ? 0 : Float.parseFloat(altitudeUp);
    }

    /**
     * Mileage alone is returned as double; the other measures are returned as float.
     */
    public double getMileage() {
        return TextUtils.isEmpty(mileage) ? 0.0 : Double.parseDouble(mileage);
    }

    /**
     * Same shape as BikeTrackBean.PointList but a separate nested type, so the two are not
     * interchangeable.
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
