/*
 * Small helpers for comparing floats, sizing in dp, and adding or removing a "<size>xAUTO/" path
 * segment in image URLs.
 */
package com.dt.fifth.base.common.utils;

import android.content.Context;
import android.text.TextUtils;

public class JMNum {

    //保留六位小数点比较两个浮点类型
    public static int compareFloat(float f1, float f2) {
        // Math.round(float) saturates at the int limits, so this six-decimal comparison only tells
        // values apart within about ±2147.48.
        int i1 = Math.round(f1 * 1000000);
        int i2 = Math.round(f2 * 1000000);
        if (i1 > i2) {
            return 1;
        } else if (i1 < i2) {
            return -1;
        } else {
            return 0;
        }
    }

    public static int dp2px(Context context, float f) {
        if (context == null || compareFloat(0, f) == 0) {
            return 0;
        }
        return SizeUtils.dp2px(f);
    }

    public static String getImg(String oldUrl, int size) {
        if (TextUtils.isEmpty(oldUrl)) {
            return "";
        }
        if (oldUrl.contains("https")) {
            return oldUrl;
        }
        StringBuilder builder = new StringBuilder(oldUrl);
        builder.insert(builder.lastIndexOf("/") + 1, size + "xAUTO/");
        return builder.toString();
    }

    public static boolean isAUTO(String oldUrl) {
        if (TextUtils.isEmpty(oldUrl)) {
            return false;
        }
        return oldUrl.contains("xAUTO");
    }

    /**
     * Drops the second-to-last path segment, which undoes the insertion above, then trims the
     * trailing slash the loop leaves. A null url throws.
     */
    public static String getImg(String oldUrl) {
        String[] imgs = oldUrl.split("/");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < imgs.length; i++) {
            if (i != imgs.length - 2) {
                builder.append(imgs[i]);
                builder.append("/");
            }
        }
        return builder.substring(0, builder.length() - 1);
    }
    public static String getScreen(String oldUrl) {
        return oldUrl;
    }
}
