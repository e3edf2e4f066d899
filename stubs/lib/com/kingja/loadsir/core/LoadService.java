// Stand-in for LoadSir (com.kingja.loadsir): the registered content view inside a FrameLayout,
// with one state view at a time laid over it.
package com.kingja.loadsir.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadService {
    private final Context context;
    private final FrameLayout loadLayout;
    private final View contentView;
    private final Callback.OnReloadListener onReloadListener;
    private final List<Class<? extends Callback>> callbackTypes;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private Callback current;

    LoadService(View target, Callback.OnReloadListener onReloadListener,
                List<Class<? extends Callback>> callbackTypes, Class<? extends Callback> defaultCallback) {
        this.context = target.getContext();
        this.contentView = target;
        this.onReloadListener = onReloadListener;
        this.callbackTypes = callbackTypes;
        loadLayout = new FrameLayout(context);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            parent.removeView(target);
            if (params != null) {
                parent.addView(loadLayout, index, params);
            } else {
                parent.addView(loadLayout, index);
            }
        } else if (params != null) {
            loadLayout.setLayoutParams(params);
        }
        loadLayout.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (defaultCallback != null) {
            showCallback(defaultCallback);
        }
    }

    /**
     * Shows the state view of the given class over the content (which is hidden unless the
     * callback keeps it visible). The class must have been added to the LoadSir builder.
     */
    public void showCallback(Class<? extends Callback> callback) {
        if (!callbackTypes.contains(callback)) {
            throw new IllegalArgumentException(
                    "The Callback (" + callback.getName() + ") is nonexistent.");
        }
        // Each state here comes from its class's no-arg constructor, so a class without one fails
        // in obtain with IllegalStateException, and fields set on the instance passed to
        // addCallback are lost. LoadSir instead copies that registered instance.
        runOnMain(() -> show(obtain(callback)));
    }

    /**
     * Removes the state view and shows the content.
     */
    public void showSuccess() {
        runOnMain(() -> show(null));
    }

    private Callback obtain(Class<? extends Callback> type) {
        Callback callback = callbacks.get(type);
        if (callback == null) {
            try {
                callback = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + type.getName(), e);
            }
            callback.setCallback(context, onReloadListener);
            callbacks.put(type, callback);
        }
        return callback;
    }

    private void show(Callback callback) {
        if (current != null && current != callback) {
            loadLayout.removeView(current.getRootView());
        }
        if (callback == null) {
            current = null;
            contentView.setVisibility(View.VISIBLE);
            return;
        }
        View view = callback.getRootView();
        if (view.getParent() == null) {
            loadLayout.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        contentView.setVisibility(callback.getSuccessVisible() ? View.VISIBLE : View.INVISIBLE);
        current = callback;
        // Showing the state already on screen runs onAttach again here; LoadSir returns early when
        // the same callback is shown twice.
        callback.onAttach(context, view);
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
