package com.dt.fifth.base.common.utils;

import android.content.Context;

import java.io.File;

public final class PathUtils {

    private PathUtils() {
    }

    /** The app's external cache directory, or the internal one when there is no external storage. */
    public static File getCacheFile() {
        Context context = Utils.getApp();
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
