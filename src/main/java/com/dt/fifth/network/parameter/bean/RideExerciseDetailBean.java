/*
 * Holds one exercise ride's summary values, many of them as paired M and T fields stored as long
 * and int, and derives display values through DataUtils. Only mileage and calorie among the
 * derived inputs are strings; the getters parse them or give them defaults. getAverage divides the
 * converted mileage by ridingTime in hours and returns 0 when ridingTime is 0. The derived getters
 * match those of RideAidedDetailBean one for one.
 */
package com.dt.fifth.network.parameter.bean;

import android.text.TextUtils;

import com.dt.fifth.base.common.utils.DataUtils;

public class RideExerciseDetailBean {

    public float avgSpeed;
    public String bikeId;
    public String calorie;
    public long carbonEmission;
    public long closedLoopM;
    public int closedLoopT;
    public String createTime;
    public long g0M;
    public int g0T;
    public long g1M;
    public int g1T;
    public long g2M;
    public int g2T;
    public long g3M;
    public int g3T;
    public String id;
    public long indoorM;
    public int indoorT;
    public long intervalM;
    public int intervalT;
    public long ldistanceIntervalM;
    public int ldistanceIntervalT;
    public float maxSpeed;
    public String mileage;
    public long outdoorM;
    public int outdoorT;
    public int recyclePower;
    public int ridingTime;
    public long steadyM;
    public int steadyT;
    public int treadFrequencyAvg;
    public int treadFrequencyMax;
    public int treadFrequencySum;
    public String userId;
    public long wirelessM;
    public int wirelessT;

    /**
     * Speeds of zero or below return 0 without calling DataUtils. Any other speed is converted by
     * the isKm flag.
     */
    public float getSpeed(float speed, boolean isKm) {
        if (speed <= 0) {
            return 0;
        }
        return (float) DataUtils.getMileage(speed, isKm);
    }
    /**
     * An empty or null calorie becomes the string "0.00"; any other value is returned as is.
     */
    public String getCalorie() {
        return TextUtils.isEmpty(calorie) ? "0.00" : calorie;
    }

    /**
     * Empty or null mileage gives 0. A non-numeric string throws NumberFormatException.
     */
    public float getMileage(boolean isKm) {
        return TextUtils.isEmpty(mileage) ? 0 : (float) DataUtils.getMileage(Float.parseFloat(mileage), isKm);
    }

    /**
     * The one-argument DataUtils.getMileage overload picks its unit without an isKm parameter.
     * getAverage uses this version.
     */
    public float getMileage() {
        return TextUtils.isEmpty(mileage) ? 0 : (float) DataUtils.getMileage(Float.parseFloat(mileage));
    }

    /**
     * For example, ridingTime 5400 gives d = 1.5, so a converted mileage of 30 yields 20.
     */
    public float getAverage() {
        // The 3600f divisor makes this floating-point division, so 1800 gives 0.5 rather than
        // being truncated to 0.
        float d = (long) ridingTime / 3600f;
        if (d == 0) {
            return 0;
        }
        return getMileage() / d;
    }

    /**
     * Returns the raw ridingTime widened to long, with no conversion.
     */
    public long getRidingTimeDouble() {
        return ridingTime;
    }

    /**
     * Passes ridingTime through DataUtils.getAllTime and returns a double.
     */
    public double getRidingTime() {
        return DataUtils.getAllTime(ridingTime);
    }

    @Override
    public String toString() {
        // Unlike the other numeric fields, avgSpeed and maxSpeed are wrapped in single quotes, so
        // one prints as avgSpeed='12.5'.
        return "RideExerciseDetailBean{" +
                "avgSpeed='" + avgSpeed + '\'' +
                ", bikeId='" + bikeId + '\'' +
                ", calorie='" + calorie + '\'' +
                ", carbonEmission=" + carbonEmission +
                ", closedLoopM=" + closedLoopM +
                ", closedLoopT=" + closedLoopT +
                ", createTime='" + createTime + '\'' +
                ", g0M=" + g0M +
                ", g0T=" + g0T +
                ", g1M=" + g1M +
                ", g1T=" + g1T +
                ", g2M=" + g2M +
                ", g2T=" + g2T +
                ", g3M=" + g3M +
                ", g3T=" + g3T +
                ", id='" + id + '\'' +
                ", indoorM=" + indoorM +
                ", indoorT=" + indoorT +
                ", intervalM=" + intervalM +
                ", intervalT=" + intervalT +
                ", ldistanceIntervalM=" + ldistanceIntervalM +
                ", ldistanceIntervalT=" + ldistanceIntervalT +
                ", maxSpeed='" + maxSpeed + '\'' +
                ", mileage='" + mileage + '\'' +
                ", outdoorM=" + outdoorM +
                ", outdoorT=" + outdoorT +
                ", recyclePower=" + recyclePower +
                ", ridingTime=" + ridingTime +
                ", steadyM=" + steadyM +
                ", steadyT=" + steadyT +
                ", treadFrequencyAvg=" + treadFrequencyAvg +
                ", treadFrequencyMax=" + treadFrequencyMax +
                ", treadFrequencySum=" + treadFrequencySum +
                ", userId='" + userId + '\'' +
                ", wirelessM=" + wirelessM +
                ", wirelessT=" + wirelessT +
                '}';
    }
}
