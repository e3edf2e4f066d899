package com.dt.fifth.base.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * base dialog callback
 */
public interface DialogCallback {

    /**
     * bind a dialog
     *
     * @param mActivity activity
     * @return dialog
     */
    @Nullable
    Dialog bindDialog(@NonNull Activity mActivity);


    /**
     * set window style
     * @param widow
     */
    void setWindowStyle(@Nullable Window widow);

}
