package com.dt.fifth.base.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts and finishes activities using the stack kept by {@link Utils}.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void startActivity(Class<? extends Activity> clz) {
        startActivity(null, clz);
    }

    public static void startActivity(Bundle extras, Class<? extends Activity> clz) {
        startActivity(extras, clz, 0, 0);
    }

    /**
     * Starts from the top activity, or from the Application in a new task when none is alive.
     * The animations apply only when started from an activity and at least one is non-zero.
     */
    public static void startActivity(Bundle extras, Class<? extends Activity> clz, int enterAnim, int exitAnim) {
        Activity top = getTopActivity();
        Context context = top != null ? top : Utils.getApp();
        Intent intent = new Intent(context, clz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (top != null && (enterAnim != 0 || exitAnim != 0)) {
            top.overridePendingTransition(enterAnim, exitAnim);
        }
    }

    public static void startActivityForResult(Activity activity, Class<? extends Activity> clz, int requestCode) {
        startActivityForResult(null, activity, clz, requestCode);
    }

    public static void startActivityForResult(Bundle extras, Activity activity, Class<? extends Activity> clz, int requestCode) {
        Intent intent = new Intent(activity, clz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void finishActivity(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /** Finishes every live activity of the given class. */
    public static void finishActivity(Class<? extends Activity> clz) {
        for (Activity activity : snapshot()) {
            if (activity.getClass().equals(clz)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * Finishes the activities above the topmost one of class clz, and that one too when
     * isIncludeSelf. Returns false (finishing nothing) when no such activity is alive.
     */
    public static boolean finishToActivity(Class<? extends Activity> clz, boolean isIncludeSelf) {
        List<Activity> list = snapshot();
        int index = -1;
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getClass().equals(clz)) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return false;
        }
        for (int i = list.size() - 1; i > index; i--) {
            finishActivity(list.get(i));
        }
        if (isIncludeSelf) {
            finishActivity(list.get(index));
        }
        return true;
    }

    /** Finishes all live activities, top first. */
    public static void finishAllActivities() {
        List<Activity> list = snapshot();
        for (int i = list.size() - 1; i >= 0; i--) {
            finishActivity(list.get(i));
        }
    }

    /** The topmost activity that is not finishing, or null. */
    public static Activity getTopActivity() {
        List<Activity> list = snapshot();
        for (int i = list.size() - 1; i >= 0; i--) {
            Activity activity = list.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    private static List<Activity> snapshot() {
        return new ArrayList<>(Utils.ACTIVITY_LIST);
    }
}
