// Stand-in for SoulPermission (com.qw.soul.permission.SoulPermission): checks runtime permissions
// and requests the missing ones through the top activity (a headless fragment on a
// FragmentActivity), then reports each result to the caller's listener. The application must call
// SoulPermission.init(this) in onCreate, so that the top activity is known.
package com.qw.soul.permission;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionListener;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SoulPermission {

    private static volatile SoulPermission instance;

    private Application application;

    /**
     * Started activities, oldest first; the last one still alive is the top activity.
     */
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    private SoulPermission() {
    }

    public static SoulPermission getInstance() {
        if (instance == null) {
            synchronized (SoulPermission.class) {
                if (instance == null) {
                    instance = new SoulPermission();
                }
            }
        }
        return instance;
    }

    /**
     * Starts tracking activities; calling it again with the same application is harmless, and a
     * new application (a new test) starts a new list.
     */
    public static void init(Application application) {
        // This stub does not set itself up; the library initialises itself at startup through a
        // content provider. Without this call, application and the top activity stay null, so
        // checkSinglePermission reports PERMISSION_DENIED and checkAndRequestPermissions reports
        // every permission refused without asking.
        SoulPermission soul = getInstance();
        if (soul.application == application) {
            return;
        }
        soul.application = application;
        soul.activities.clear();
        application.registerActivityLifecycleCallbacks(soul.new Tracker());
    }

    public Activity getTopActivity() {
        synchronized (activities) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity activity = activities.get(i).get();
                if (activity != null && !activity.isFinishing()) {
                    return activity;
                }
            }
        }
        return null;
    }

    public Permission checkSinglePermission(String permission) {
        Activity activity = getTopActivity();
        int result = application == null && activity == null ? PackageManager.PERMISSION_DENIED
                : ContextCompat.checkSelfPermission(activity != null ? activity : application, permission);
        boolean rationale = activity != null && result != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        return new Permission(permission, result, rationale);
    }

    public Permission[] checkPermissions(String... permissions) {
        Permission[] result = new Permission[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            result[i] = checkSinglePermission(permissions[i]);
        }
        return result;
    }

    public void checkAndRequestPermission(String permission, final CheckRequestPermissionListener listener) {
        checkAndRequestPermissions(Permissions.build(permission), new CheckRequestPermissionsListener() {
            @Override
            public void onAllPermissionOk(Permission[] allPermissions) {
                listener.onPermissionOk(allPermissions[0]);
            }

            @Override
            public void onPermissionDenied(Permission[] refusedPermissions) {
                listener.onPermissionDenied(refusedPermissions[0]);
            }
        });
    }

    public void checkAndRequestPermissions(Permissions permissions, CheckRequestPermissionsListener listener) {
        Permission[] checked = checkPermissions(permissions.getPermissionsString());
        List<String> missing = new ArrayList<>();
        for (Permission permission : checked) {
            if (!permission.isGranted()) {
                missing.add(permission.permissionName);
            }
        }
        if (missing.isEmpty()) {
            listener.onAllPermissionOk(checked);
            return;
        }
        Activity activity = getTopActivity();
        // A top activity that is not a FragmentActivity gets no request here, and the missing
        // permissions are reported refused at once. The library asks through a framework fragment
        // in that case.
        if (!(activity instanceof FragmentActivity)) {
            // Nothing can receive the request's result: report the current state.
            listener.onPermissionDenied(denied(checked));
            return;
        }
        PermissionFragment.request((FragmentActivity) activity, missing.toArray(new String[0]), () -> {
            Permission[] after = checkPermissions(permissions.getPermissionsString());
            Permission[] refused = denied(after);
            if (refused.length == 0) {
                listener.onAllPermissionOk(after);
            } else {
                listener.onPermissionDenied(refused);
            }
        });
    }

    /**
     * Opens this app's page in the system settings, for the result under requestCode.
     */
    public void goApplicationSettings(int requestCode) {
        Activity activity = getTopActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }

    private static Permission[] denied(Permission[] permissions) {
        List<Permission> refused = new ArrayList<>();
        for (Permission permission : permissions) {
            if (!permission.isGranted()) {
                refused.add(permission);
            }
        }
        return refused.toArray(new Permission[0]);
    }

    private class Tracker implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            synchronized (activities) {
                activities.add(new WeakReference<>(activity));
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // The resumed activity moves to the top.
            synchronized (activities) {
                remove(activity);
                activities.add(new WeakReference<>(activity));
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (activities) {
                remove(activity);
            }
        }

        private void remove(Activity activity) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity a = activities.get(i).get();
                if (a == null || a == activity) {
                    activities.remove(i);
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
