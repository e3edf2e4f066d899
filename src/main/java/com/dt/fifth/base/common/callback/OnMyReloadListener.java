/*
 * Reload listener that is also told when a state view is attached; EmptyCallback passes that view
 * to it.
 */
package com.dt.fifth.base.common.callback;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

public interface OnMyReloadListener extends Callback.OnReloadListener {
    void onLoadAttach(View view);
}
