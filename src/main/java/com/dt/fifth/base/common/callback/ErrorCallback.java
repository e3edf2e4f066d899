/*
 * LoadSir page state for a failed load, inflated from layout_error. The reload listener passed to
 * setCallback is kept, and a click on the view with id steps calls its onReload.
 */
package com.dt.fifth.base.common.callback;

import android.content.Context;
import android.view.View;

import com.dt.fifth.R;
import com.kingja.loadsir.callback.Callback;

public class ErrorCallback extends Callback {
    private OnReloadListener listener;

    @Override
    protected int onCreateView() {
        return R.layout.layout_error;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }

    @Override
    public Callback setCallback(Context context, OnReloadListener onReloadListener) {
        this.listener = onReloadListener;
        return super.setCallback(context, onReloadListener);
    }

    @Override
    protected void onViewCreate(Context context, View view) {
        super.onViewCreate(context, view);
        // Same as the empty state: a click before setCallback has stored a listener throws a
        // NullPointerException.
        view.findViewById(R.id.steps).setOnClickListener(v -> listener.onReload(v));
    }
}
