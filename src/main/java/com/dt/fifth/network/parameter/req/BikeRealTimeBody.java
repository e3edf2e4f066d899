/*
 * Holds ride totals as strings. The getters turn each numeric string into a float and fall back to
 * 0 on empty or unparsable text.
 */
package com.dt.fifth.network.parameter.req;

import android.text.TextUtils;

public class BikeRealTimeBody {

    public String userId;
    public String bikeId;
    public String sumTime;
    public String sumMileage;
    public String sumCalorie;
    public String maxSpeed;
    public String avgSeep;
    public String sumCarbonEmission;

    /**
     * Returns an empty string instead of null when bikeId is null or empty.
     */
    public String getBikeId() {
        if (TextUtils.isEmpty(bikeId)) {
            return "";
        } else {
            return bikeId;
        }
    }

    /**
     * Starts at 0 and replaces it only when parsing succeeds. For example, null, "" or "abc" all
     * give 0, while "12.5" gives 12.5f. The mileage, calorie and speed getters below follow the
     * same pattern.
     */
    public float getSumTime() {
        float i = 0;
        try {
            if (!TextUtils.isEmpty(sumTime)) {
                i = Float.parseFloat(sumTime);
            }
        } catch (NumberFormatException e) {
        }
        return i;
    }

    public float getSumMileage() {
        float i = 0;
        try {
            if (!TextUtils.isEmpty(sumMileage)) {
                i = Float.parseFloat(sumMileage);
            }
        } catch (NumberFormatException e) {
        }
        return i;
    }

    public float getSumCalorie() {
        float i = 0;
        try {
            if (!TextUtils.isEmpty(sumCalorie)) {
                i = Float.parseFloat(sumCalorie);
            }
        } catch (NumberFormatException e) {
        }
        return i;
    }

    public float getMaxSpeed() {
        float i = 0;
        try {
            if (!TextUtils.isEmpty(maxSpeed)) {
                i = Float.parseFloat(maxSpeed);
            }
        } catch (NumberFormatException e) {
        }
        return i;
    }


    /**
     * Reads the avgSeep field, so the getter name and the field name differ.
     */
    public float getAvgSpeed() {
        float i = 0;
        try {
            if (!TextUtils.isEmpty(avgSeep)) {
                i = Float.parseFloat(avgSeep);
            }
        } catch (NumberFormatException e) {
        }
        return i;
    }


    /**
     * Argument order matches field order, with avgSeep before sumCarbonEmission. userId and
     * sumCarbonEmission have no parsing getter.
     */
    public BikeRealTimeBody(String userId, String bikeId, String sumTime, String sumMileage, String sumCalorie, String maxSpeed, String avgSeep, String sumCarbonEmission) {
        this.userId = userId;
        this.bikeId = bikeId;
        this.sumTime = sumTime;
        this.sumMileage = sumMileage;
        this.sumCalorie = sumCalorie;
        this.maxSpeed = maxSpeed;
        this.avgSeep = avgSeep;
        this.sumCarbonEmission = sumCarbonEmission;
    }

    /**
     * Leaves every field null, which the getters report as 0 or an empty string.
     */
    public BikeRealTimeBody(){}


}
