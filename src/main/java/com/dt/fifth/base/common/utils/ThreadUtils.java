/*
 * Background work runs on one lazily created daemon thread. Tasks are scheduled there, and each
 * result, failure or cancellation is posted back to the main thread through a shared main-looper
 * handler. A Task's volatile cancelled flag is checked before work starts and again before each
 * callback, so no callback but onCancel follows a cancel.
 */
package com.dt.fifth.base.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Main-thread posting and background tasks whose results come back on the main thread.
 */
public final class ThreadUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static ScheduledExecutorService sSingle;

    private ThreadUtils() {
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs inline, before this method returns. From any other
        // thread it is queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        HANDLER.postDelayed(runnable, delayMillis);
    }

    /**
     * Runs task on the single background thread now and then every period, until cancelled.
     */
    public static <T> void executeBySingleAtFixRate(Task<T> task, long period, TimeUnit unit) {
        // The first run starts at once. One thread serves every task, so runs never overlap. A run
        // longer than the period only delays the next.
        task.future = getSingle().scheduleAtFixedRate(task, 0, period, unit);
    }

    /** Stops a task (null is ignored); onCancel follows on the main thread. */
    public static void cancel(Task task) {
        if (task != null) {
            task.cancel();
        }
    }

    private static synchronized ScheduledExecutorService getSingle() {
        if (sSingle == null) {
            // As a daemon, the thread does not keep the process alive. A slow task holds up all
            // the others.
            sSingle = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread thread = new Thread(r, "ThreadUtils-single");
                thread.setDaemon(true);
                return thread;
            });
        }
        return sSingle;
    }

    public abstract static class Task<T> implements Runnable {

        private volatile boolean cancelled;
        private volatile Future<?> future;

        public abstract T doInBackground() throws Throwable;

        public abstract void onSuccess(T result);

        public abstract void onCancel();

        public abstract void onFail(Throwable t);

        @Override
        public void run() {
            // Skips runs that were already queued when the task was cancelled.
            if (cancelled) {
                return;
            }
            try {
                final T result = doInBackground();
                runOnUiThread(() -> {
                    // Checked again on the main thread because cancel may come after
                    // doInBackground ends but before this posted callback runs.
                    if (!cancelled) {
                        onSuccess(result);
                    }
                });
            } catch (final Throwable t) {
                // Caught so a repeating task keeps its schedule.
                runOnUiThread(() -> {
                    if (!cancelled) {
                        onFail(t);
                    }
                });
            }
        }

        public void cancel() {
            if (cancelled) {
                return;
            }
            cancelled = true;
            if (future != null) {
                // Passing true interrupts a run in progress, and the future stops all later runs.
                future.cancel(true);
            }
            // cancel returns early on a repeat call, so onCancel is normally posted only once.
            runOnUiThread(this::onCancel);
        }

        public boolean isCanceled() {
            return cancelled;
        }
    }

    public abstract static class SimpleTask<T> extends Task<T> {

        @Override
        public void onCancel() {
            Log.d("ThreadUtils", "task cancelled: " + this);
        }

        @Override
        public void onFail(Throwable t) {
            Log.e("ThreadUtils", "task failed", t);
        }
    }
}
