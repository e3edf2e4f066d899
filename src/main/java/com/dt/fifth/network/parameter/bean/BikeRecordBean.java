/*
 * Ride summary totals kept as strings, with parsing getters for mileage and riding time.
 */
package com.dt.fifth.network.parameter.bean;

import android.text.TextUtils;

import com.dt.fifth.base.common.utils.DataUtils;

public class BikeRecordBean {
    public String sumCalorie;
    public String sumCarbonEmission;
    public String sumMileage;
    public String sumRecyclePower;
    public String sumRidingTime;

    public double getSumMileage() {
        // The value is parsed as a float and widened to double, so "12.3" comes back as about
        // 12.300000190734863.
        return TextUtils.isEmpty(sumMileage) ? 0.00 : Float.parseFloat(sumMileage);
    }

    public double getSumRidingTime() {
        // The time is parsed as a float and converted by DataUtils.getAllTime; null or empty gives
        // 0.
        return TextUtils.isEmpty(sumRidingTime) ? 0.00 : DataUtils.getAllTime(Float.parseFloat(sumRidingTime));
    }
}
