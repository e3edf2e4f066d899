package com.dt.fifth.base.common.utils;

import java.util.Locale;

public final class FloatValueUtil {

    private FloatValueUtil() {
    }

    /** The value rounded to one decimal, e.g. 12.345f gives "12.3". */
    public static String FormatFloat(double value) {
        return String.format(Locale.US, "%.1f", value);
    }
}
