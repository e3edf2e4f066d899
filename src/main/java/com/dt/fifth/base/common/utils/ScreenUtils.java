package com.dt.fifth.base.common.utils;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** Width in pixels of the app's display area. */
    public static int getScreenWidth() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }
}
