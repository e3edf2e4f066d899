// Stand-in for LoadSir (com.kingja.loadsir): a state view (loading, empty, error) that a
// LoadService swaps in over the registered content view.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {
    private Context context;
    private OnReloadListener onReloadListener;
    private View rootView;

    /**
     * Tapping a state view calls this listener, unless onReloadEvent consumes the tap.
     */
    public interface OnReloadListener {
        void onReload(View v);
    }

    public Callback setCallback(Context context, OnReloadListener onReloadListener) {
        this.context = context;
        this.onReloadListener = onReloadListener;
        return this;
    }

    /**
     * Inflates the layout on first use; later calls return the same view.
     */
    public View getRootView() {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(onCreateView(), null);
            rootView.setOnClickListener(v -> {
                if (onReloadEvent(context, rootView)) {
                    return;
                }
                if (onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            });
            onViewCreate(context, rootView);
        }
        return rootView;
    }

    /**
     * Layout resource of this state.
     */
    protected abstract int onCreateView();

    /**
     * Return true to consume a tap on the whole state view.
     */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /**
     * True keeps the content view visible underneath this state.
     */
    public boolean getSuccessVisible() {
        return false;
    }

    protected void onViewCreate(Context context, View view) {
    }

    /**
     * Called each time the state view is shown.
     */
    public void onAttach(Context context, View view) {
    }
}
