package com.dt.fifth.base.common.utils;

/**
 * Tells whether this process went through SplashActivity. A new process (e.g. recreated by the
 * system after being killed in the background) starts at STATUS_FORCE_KILLED until Splash sets
 * 2 (normal), so screens restored in such a process can restart the app.
 */
public class RestartUtils {

    private static final int STATUS_FORCE_KILLED = -1;

    private static final RestartUtils INSTANCE = new RestartUtils();

    private volatile int appStatus = STATUS_FORCE_KILLED;

    private RestartUtils() {
    }

    public static RestartUtils getInstance() {
        return INSTANCE;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public int getAppStatus() {
        return appStatus;
    }
}
