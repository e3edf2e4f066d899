package com.dt.fifth.base.common.dialog;

import android.view.View;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

/**
 * base layout callback
 */
public interface DialogLayoutCallback {

    /**
     * bind layout
     *
     * @return resId
     */
    @LayoutRes
    int bindLayout();

    /**
     * bind theme
     *
     * @return -1 to use the default theme
     */
    @StyleRes
    int bindTheme();

    /**
     * init view
     *
     * @param fragment
     * @param contentView
     */
    void initView(BaseDialogFragment fragment, @NonNull View contentView);

    /**
     * Called from BaseDialogFragment.onCancel after the framework's own cancel handling.
     */
    void onCancel(BaseDialogFragment fragment);

    /**
     * Called on every dismiss, before the external OnCancelListener runs.
     */
    void onDismiss(BaseDialogFragment fragment);

    /**
     * Called from onCreateDialog before the dialog is returned.
     */
    void setWindowStyle(Window window);
}
