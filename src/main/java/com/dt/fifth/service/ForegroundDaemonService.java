/*
 * Started service that puts itself in the foreground with a persistent notification each time a
 * start command arrives, returning START_STICKY so the system may recreate it after killing it.
 * Binding is not supported, since onBind returns null.
 */
package com.dt.fifth.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.dt.fifth.R;
import com.dt.fifth.base.common.utils.NotificationUtils;

/**
 * 前台服务
 */
public class ForegroundDaemonService extends Service {
    public static final int NOTICE_ID = 2001;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        setForeground();
        return Service.START_STICKY;
    }

    /**
     * 设置为前台，即通知栏常驻
     */
    public void setForeground() {
        // Above API 18 a notification built by NotificationUtils is shown; older versions get an
        // empty Notification instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            startForeground(NOTICE_ID, getNotification());
        } else {
            startForeground(NOTICE_ID, new Notification());
        }
    }

    private Notification getNotification() {
        return new NotificationUtils(this).getNotification(getPackageName(), "正在后台运行", R.mipmap.ic_launcher);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
