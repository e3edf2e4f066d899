/*
 * Ride detail whose strings are parsed on demand. Speed and mileage pass through
 * DataUtils.getMileage, with or without an explicit unit flag, while time and time period are
 * truncated to whole numbers.
 */
package com.dt.fifth.network.parameter.bean;

import android.text.TextUtils;

import com.dt.fifth.base.common.utils.DataUtils;

public class BikeTrackNotDetailBean {
    public String avgSpeed;
    public String bikeId;
    public String calorie;
    public String carbonEmission;
    public String createTime;
    public String economyTree;
    public String maxSpeed;
    public String mileage;
    public String ridingDate;
    public String ridingTime;
    public String timePeriod;

    /**
     * isKm is passed through to DataUtils.getMileage, which chooses the unit conversion; empty
     * gives 0.
     */
    public float getMaxSpeed(boolean isKm) {
        return TextUtils.isEmpty(maxSpeed) ? 0 : (float) DataUtils.getMileage(Float.parseFloat(maxSpeed), isKm);
    }

    public String getCalorie() {
        // Returns the raw string, with "0.00" standing in for null or empty.
        return TextUtils.isEmpty(calorie) ? "0.00" : calorie;
    }

    public float getMileage(boolean isKm) {
        return TextUtils.isEmpty(mileage) ? 0 : (float) DataUtils.getMileage(Float.parseFloat(mileage), isKm);
    }

    /**
     * Same as the flagged overload but uses the single-argument DataUtils.getMileage.
     */
    public float getMileage() {
        return TextUtils.isEmpty(mileage) ? 0 : (float) DataUtils.getMileage(Float.parseFloat(mileage));
    }

    public long getRidingTimeDouble() {
        // Truncates toward zero, so "95.7" gives 95.
        return TextUtils.isEmpty(ridingTime) ? 0 : (long) Float.parseFloat(ridingTime);
    }

    public double getRidingTime() {
        return TextUtils.isEmpty(ridingTime) ? 0 : DataUtils.getAllTime(Float.parseFloat(ridingTime));
    }

    public String getTimePeriod() {
        // The period is truncated to int before DataUtils.getTimePeriod maps it to a string; empty
        // maps from 0.
        return DataUtils.getTimePeriod(TextUtils.isEmpty(timePeriod) ? 0 : (int) Float.parseFloat(timePeriod));
    }

    public int getTimePeriodInt() {
        // Parses with Double rather than Float, but truncates to int the same way.
        return TextUtils.isEmpty(timePeriod) ? 0 : (int) Double.parseDouble(timePeriod);
    }
}
