/*
 * Asks the user whether to open the navigation service, with a confirm button and a cancel button.
 * Confirming notifies the optional OnOpenNavServiceListener and then closes the dialog. Cancelling
 * closes it without any callback.
 */
package com.dt.fifth.modules.dialog;

import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.dt.fifth.R;
import com.dt.fifth.base.common.dialog.BaseDialogFragment;

public class IsOpenNavServiceDialog extends BaseDialogFragment {

    private OnOpenNavServiceListener onOpenNavServiceListener;

    public IsOpenNavServiceDialog(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public void setOnOpenNavServiceListener(OnOpenNavServiceListener onOpenNavServiceListener) {
        this.onOpenNavServiceListener = onOpenNavServiceListener;
    }

    @Override
    public void initView(BaseDialogFragment dialogFragment, View v) {
        // Both buttons are wired through the base class's setOnClick using ids from
        // dialog_is_open_nav_service.
        setOnClick(R.id.open_nav_service, v1 -> {
            OnOpenNavService();
        });
        setOnClick(R.id.open_nav_service_cancel, v1 -> {
            dismiss();
        });
    }

    /**
     * The listener may never have been set, so it is null-checked. The dialog is dismissed in
     * either case, after the callback has run.
     */
    private void OnOpenNavService() {
        if (onOpenNavServiceListener != null) {
            onOpenNavServiceListener.OnOpenNavService();
        }
        dismiss();
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_is_open_nav_service;
    }

    @Override
    public int bindTheme() {
        return R.style.UpdateEmailDialogStyle;
    }

    @Override
    public void setWindowStyle(Window window) {

    }

    @Override
    public void onCancel(BaseDialogFragment dialogFragment) {

    }

    @Override
    public void onDismiss(BaseDialogFragment dialogFragment) {

    }

    /**
     * Implemented by the caller. Its only call comes from the confirm button.
     */
    public interface OnOpenNavServiceListener {
        void OnOpenNavService();
    }
}
