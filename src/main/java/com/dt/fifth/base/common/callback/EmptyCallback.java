/*
 * LoadSir page state for when there is no data, inflated from layout_empty. setCallback keeps the
 * reload listener, so a click on the view with id steps forwards to onReload. On attach, a
 * listener that also implements OnMyReloadListener receives the view so it can adjust it.
 */
package com.dt.fifth.base.common.callback;

import android.content.Context;
import android.view.View;

import com.dt.fifth.R;
import com.kingja.loadsir.callback.Callback;

public class EmptyCallback extends Callback {
    private Callback.OnReloadListener listener;

    @Override
    protected int onCreateView() {
        return R.layout.layout_empty;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        // Returning true marks the reload click as handled by this callback; reloads start only
        // from the steps view wired below.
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
        // listener is read at click time, so setCallback must have stored one by then, or the
        // click throws a NullPointerException.
        view.findViewById(R.id.steps).setOnClickListener(v -> listener.onReload(v));
    }

    @Override
    public void onAttach(Context context, View view) {
        // instanceof is false for null, so with no listener nothing happens on attach.
        if (listener instanceof OnMyReloadListener) {
            ((OnMyReloadListener) this.listener).onLoadAttach(view);
        }
    }

}
