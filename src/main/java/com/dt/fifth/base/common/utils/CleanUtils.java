package com.dt.fifth.base.common.utils;

import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Deletes the contents of the app's cache, database and custom directories.
 */
public final class CleanUtils {

    private CleanUtils() {
    }

    public static boolean cleanInternalCache() {
        return deleteAllInDir(Utils.getApp().getCacheDir());
    }

    public static boolean cleanExternalCache() {
        return deleteAllInDir(Utils.getApp().getExternalCacheDir());
    }

    /** Deletes the app's databases directory content (/data/data/<package>/databases). */
    public static boolean cleanInternalDbs() {
        return deleteAllInDir(new File(Utils.getApp().getFilesDir().getParent(), "databases"));
    }

    public static boolean cleanCustomDir(String dirPath) {
        return dirPath != null && deleteAllInDir(new File(dirPath));
    }

    /** Clears Glide's memory cache (on the main thread) and its disk cache (in the background). */
    public static void clearImageAllCache() {
        final Glide glide = Glide.get(Utils.getApp());
        if (Looper.myLooper() == Looper.getMainLooper()) {
            glide.clearMemory();
            new Thread(glide::clearDiskCache, "CleanUtils-glide").start();
        } else {
            glide.clearDiskCache();
            ThreadUtils.runOnUiThread(glide::clearMemory);
        }
    }

    /** Deletes everything inside dir, keeping dir. True when dir is absent or fully emptied. */
    private static boolean deleteAllInDir(File dir) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        File[] files = dir.listFiles();
        boolean ok = true;
        if (files != null) {
            for (File file : files) {
                ok &= delete(file);
            }
        }
        return ok;
    }

    private static boolean delete(File file) {
        if (file.isDirectory()) {
            deleteAllInDir(file);
        }
        return file.delete();
    }
}
