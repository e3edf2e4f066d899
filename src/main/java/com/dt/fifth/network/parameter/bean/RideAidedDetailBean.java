/*
 * Holds one ride's summary numbers and derives display values from them through DataUtils. Mileage
 * is kept as a string and parsed on demand, and an empty or null value gives 0. getAverage divides
 * the converted mileage by ridingTime expressed in hours.
 */
package com.dt.fifth.network.parameter.bean;

import android.text.TextUtils;

import com.dt.fifth.base.common.utils.DataUtils;

public class RideAidedDetailBean {

    public float avgSpeed;
    public String bikeId;
    public String calorie;
    public long carbonEmission;
    public String createTime;
    public String mileage;

    public long g1M;
    public int g1T;
    public long g2M;
    public int g2T;
    public long g3M;
    public int g3T;

    public String id;
    public float maxSpeed;
    public int ridingTime;
    public int treadFrequencyAvg;
    public int treadFrequencyMax;
    public int treadFrequencySum;
    public String userId;

    /**
     * A speed of zero or below returns 0 before DataUtils.getMileage converts it by the isKm flag.
     */
    public float getSpeed(float speed, boolean isKm) {
        if (speed <= 0) {
            return 0;
        }
        return (float) DataUtils.getMileage(speed, isKm);
    }

    /**
     * Returns the string "0.00" for an empty or null calorie; otherwise returns the raw string
     * unchanged.
     */
    public String getCalorie() {
        return TextUtils.isEmpty(calorie) ? "0.00" : calorie;
    }

    /**
     * A non-numeric mileage string throws NumberFormatException from Float.parseFloat.
     */
    public float getMileage(boolean isKm) {
        return TextUtils.isEmpty(mileage) ? 0 : (float) DataUtils.getMileage(Float.parseFloat(mileage), isKm);
    }

    /**
     * Uses the one-argument DataUtils.getMileage overload, which takes no isKm flag. getAverage
     * relies on this version.
     */
    public float getMileage() {
        return TextUtils.isEmpty(mileage) ? 0 : (float) DataUtils.getMileage(Float.parseFloat(mileage));
    }

    /**
     * Divides by 3600 to turn ridingTime into hours: 1800 gives d = 0.5, so a converted mileage of
     * 10 yields 20. A ridingTime of 0 returns 0 instead of a float Infinity or NaN.
     */
    public float getAverage() {
        float d = (long) ridingTime / 3600f;
        if (d == 0) {
            return 0;
        }
        return getMileage() / d;
    }

    /**
     * Returns ridingTime unchanged, widened to long. Unlike getRidingTime, no DataUtils conversion
     * is applied.
     */
    public long getRidingTimeDouble() {
        return ridingTime;
    }

    /**
     * Converts ridingTime through DataUtils.getAllTime and returns the result as a double.
     */
    public double getRidingTime() {
        return DataUtils.getAllTime(ridingTime);
    }

    @Override
    public String toString() {
        return "RideAidedDetailBean{" +
                "avgSpeed=" + avgSpeed +
                ", bikeId='" + bikeId + '\'' +
                ", calorie=" + calorie +
                ", carbonEmission=" + carbonEmission +
                ", createTime='" + createTime + '\'' +
                ", g1M=" + g1M +
                ", g1T=" + g1T +
                ", g2M=" + g2M +
                ", g2T=" + g2T +
                ", g3M=" + g3M +
                ", g3T=" + g3T +
                ", id='" + id + '\'' +
                ", maxSpeed=" + maxSpeed +
                ", mileage=" + mileage +
                ", ridingTime=" + ridingTime +
                ", treadFrequencyAvg=" + treadFrequencyAvg +
                ", treadFrequencyMax=" + treadFrequencyMax +
                ", treadFrequencySum=" + treadFrequencySum +
                ", userId='" + userId + '\'' +
                '}';
    }
}
