package com.dt.fifth.service.cactus;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dt.fifth.service.ForegroundDaemonService;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a ride alive in the background. A chained builder collects the notification the ride
 * shows; register starts ForegroundDaemonService (the app's foreground service), shows that
 * notification under the service's notification id and runs the added callbacks. unregister
 * stops the service and takes the notification down.
 */
public class Cactus {

    private static final Cactus INSTANCE = new Cactus();

    private String channelId;
    private String title;
    private String content;
    private PendingIntent pendingIntent;
    private boolean hideNotification;
    private boolean hideNotificationAfterO;
    private int smallIcon;
    private final List<Runnable> callbacks = new ArrayList<>();
    private boolean registered;

    private Cactus() {
    }

    public static Cactus getInstance() {
        return INSTANCE;
    }

    public Cactus setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public Cactus setTitle(String title) {
        this.title = title;
        return this;
    }

    public Cactus setContent(String content) {
        this.content = content;
        return this;
    }

    public Cactus setPendingIntent(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
        return this;
    }

    public Cactus hideNotification(boolean hide) {
        this.hideNotification = hide;
        return this;
    }

    public Cactus hideNotificationAfterO(boolean hide) {
        this.hideNotificationAfterO = hide;
        return this;
    }

    public Cactus setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    /**
     * The callback runs once, when register is called.
     */
    public Cactus addCallback(Runnable callback) {
        callbacks.add(callback);
        return this;
    }

    public void register(Context context) {
        registered = true;
        boolean hidden = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? hideNotificationAfterO : hideNotification;
        if (!hidden) {
            showNotification(context);
        }
        Intent intent = new Intent(context, ForegroundDaemonService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
        // Each register call runs the callbacks added by its own chain.
        List<Runnable> toRun = new ArrayList<>(callbacks);
        callbacks.clear();
        for (Runnable callback : toRun) {
            callback.run();
        }
    }

    /**
     * Does nothing when register has not been called.
     */
    public void unregister(Context context) {
        callbacks.clear();
        if (!registered) {
            return;
        }
        registered = false;
        context.stopService(new Intent(context, ForegroundDaemonService.class));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(ForegroundDaemonService.NOTICE_ID);
        }
    }

    /**
     * Posts the ride notification under the service's id, so there is one notification.
     */
    private void showNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        String channel = channelId != null ? channelId : context.getPackageName();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channel, title != null ? title : channel,
                    NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel)
                .setSmallIcon(smallIcon != 0 ? smallIcon : context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setOngoing(true);
        manager.notify(ForegroundDaemonService.NOTICE_ID, builder.build());
    }
}
