/*
 * Checks whether a package is installed, reads this app's own version, and hands an APK file to
 * the system installer. Every method reaches the system through Utils.getApp, so Utils.init must
 * have run first. Both version getters share getPackageInfo, and when it returns null they fall
 * back to "" and -1.
 */
package com.dt.fifth.base.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public final class AppUtils {

    private AppUtils() {
    }

    public static boolean isAppInstalled(String packageName) {
        // Null or empty names answer false without a package manager lookup.
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            Utils.getApp().getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the system installer for an APK. From N on the file goes through the FileProvider
     * "<package>.fileprovider" (as in PhotoDialog); from O on REQUEST_INSTALL_PACKAGES is needed.
     */
    public static void installApp(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        Context context = Utils.getApp();
        Uri uri;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From N a file URI shared with the installer is rejected, so a content URI with a read
        // grant is passed instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Needed because the start comes from the Application context, not from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static String getAppVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    public static int getAppVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? -1 : info.versionCode;
    }

    private static PackageInfo getPackageInfo() {
        Context context = Utils.getApp();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
