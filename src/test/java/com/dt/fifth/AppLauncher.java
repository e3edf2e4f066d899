package com.dt.fifth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * Does the host's part of a start: resolves the manifest's launcher intent, creates that activity, and hands each
 * activity the app starts to a new controller, as Android's activity manager would.
 */
public final class AppLauncher {

    /** Activities started here and not yet destroyed, the top one last. */
    private static final List<ActivityController<? extends Activity>> running = new ArrayList<>();
    /** Those stopped while another covers them. */
    private static final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();

    private AppLauncher() {
    }

    /** Starts the launcher activity, as a tap on the app's icon does. */
    public static Activity launch() {
        running.clear();
        stopped.clear();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start(intent);
    }

    /** Lets time pass on the main thread, then starts what the given activity asked to start, if anything. */
    public static Activity follow(Activity from, long millis) {
        idle(millis);
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? from : start(next);
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // A finished activity is taken down to onDestroy, as the activity manager would.
        for (ActivityController<? extends Activity> controller : new ArrayList<>(running)) {
            if (controller.get().isFinishing()) {
                running.remove(controller);
                controller.close();
            }
        }
        // The activity beneath comes back to the front once the top one is gone.
        if (!running.isEmpty() && stopped.remove(running.get(running.size() - 1))) {
            running.get(running.size() - 1).restart().start().resume().postResume();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Turns the screen: the activity is made anew from its saved state, as on a configuration change. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreate(T activity) {
        for (ActivityController<? extends Activity> controller : running) {
            if (controller.get() == activity) {
                controller.recreate();
                idle(0);
                return (T) controller.get();
            }
        }
        throw new IllegalStateException(activity + " is not running");
    }

    /**
     * Runs the main thread until the condition holds, as replies from other threads (the server's, RxJava's io
     * threads) arrive; fails after the timeout.
     */
    public static void waitFor(BooleanSupplier condition, long timeoutMillis) {
        // A loaded machine runs the app slower than the one a test was written on: never wait less than 20 s.
        long end = System.currentTimeMillis() + Math.max(timeoutMillis, 20000);
        while (true) {
            // The main thread's clock moves on with the real one (animations, delayed posts).
            idle(10);
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("waited " + timeoutMillis + " ms in vain");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // The activity on top is covered, as the activity manager pauses and stops it.
            ActivityController<? extends Activity> top = running.isEmpty() ? null : running.get(running.size() - 1);
            if (top != null && !top.get().isFinishing() && stopped.add(top)) {
                top.pause().stop();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            running.add(controller);
            idle(0);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
