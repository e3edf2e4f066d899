/*
 * Ride summary with date, mileage and riding time strings, parsed into a display date, a duration
 * string and an average speed.
 */
package com.dt.fifth.network.parameter.bean;

import android.text.TextUtils;

import com.dt.fifth.base.common.utils.CalendarUtil;
import com.dt.fifth.base.common.utils.DataUtils;

public class BikeTrackNotBean {
    public String date;
    public String mileage;
    public String ridingTime;
    public float getMileage() {
        return TextUtils.isEmpty(mileage) ? 0 : Float.parseFloat(mileage);
    }

    public String getDate() {
        // The date is read as epoch milliseconds via Long.parseLong, so null or empty throws
        // rather than defaulting.
        return CalendarUtil.formatDefaultMonthDay(Long.parseLong(date));
    }

    public String getRidingTime() {
        // The time is parsed as a double and truncated to long before formatting, so "12.9"
        // becomes 12; empty gives 0.
        return DataUtils.stringForTime(TextUtils.isEmpty(ridingTime) ? 0 : (long) Double.parseDouble(ridingTime));
    }

    public float getAverage() {
        // Uses the same truncation as getRidingTime, so both read the same whole seconds.
        long time = TextUtils.isEmpty(ridingTime) ? 0 : (long) Double.parseDouble(ridingTime);
        float timeH = time / 3600.0f;
        if (timeH == 0) return 0;
        // Mileage (tenths of a km) is divided by 10 before dividing by hours, giving km/h. Example: 150 over 3600 gives 15.
        return getMileage() / 10.0f / timeH;
    }
}
