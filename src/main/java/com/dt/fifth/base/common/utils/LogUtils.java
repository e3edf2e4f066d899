package com.dt.fifth.base.common.utils;

import android.util.Log;

/**
 * Logcat helper. With two or more arguments and a String first, the first is the tag and the
 * rest form the message; otherwise all arguments form the message under a default tag.
 */
public final class LogUtils {

    private static final String DEFAULT_TAG = "LogUtils";

    private LogUtils() {
    }

    public static void e(Object... contents) {
        log(Log.ERROR, contents);
    }

    public static void d(Object... contents) {
        log(Log.DEBUG, contents);
    }

    private static void log(int priority, Object... contents) {
        if (contents == null) {
            contents = new Object[]{null};
        }
        String tag = DEFAULT_TAG;
        int start = 0;
        if (contents.length > 1 && contents[0] instanceof String) {
            tag = (String) contents[0];
            start = 1;
        }
        StringBuilder msg = new StringBuilder();
        for (int i = start; i < contents.length; i++) {
            if (i > start) {
                msg.append(' ');
            }
            msg.append(contents[i]);
        }
        Log.println(priority, tag, msg.toString());
    }
}
