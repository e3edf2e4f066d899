/*
 * Formats epoch milliseconds as date text. Each call builds its own SimpleDateFormat, a class that
 * is not thread-safe, so no formatter is shared.
 */
package com.dt.fifth.base.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats epoch milliseconds in the device's time zone.
 */
public final class CalendarUtil {

    private CalendarUtil() {
    }

    /** e.g. 2021-03-05 14:07 */
    public static String formatYearMonthDayHourDay(long millis) {
        // For 0 on a device set to UTC this gives 1970-01-01 00:00.
        return format("yyyy-MM-dd HH:mm", millis);
    }

    /** e.g. 03-05 */
    public static String formatDefaultMonthDay(long millis) {
        return format("MM-dd", millis);
    }

    /** e.g. 2021-03-05 */
    public static String formatDefaultYearMonthDay(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
