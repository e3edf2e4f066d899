/*
 * Shows a bottom-anchored sheet with cancel and delete buttons. Cancel dismisses, and delete runs
 * the consumer set through setConsumer.
 */
package com.dt.fifth.modules.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.dt.fifth.R;
import com.dt.fifth.base.common.dialog.BaseDialogFragment;

import io.reactivex.functions.Consumer;

public class DelShareDialog extends BaseDialogFragment {

    private Consumer consumer;

    public DelShareDialog(FragmentActivity activity) {
        super(activity);
    }

    /**
     * Has to be set before initView, which hands this consumer to the delete button. The dialog
     * itself does not dismiss on delete.
     */
    public void setConsumer(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void initView(BaseDialogFragment dialog, View mRootView) {
        setOnClick(R.id.cancel, view -> dismiss());
        setOnClick(R.id.del,consumer);
    }

    @Override
    public void setWindowStyle(Window window) {
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_del_share;
    }

    @Override
    public void onDismiss(BaseDialogFragment dialog) {

    }

    @Override
    public void onCancel(BaseDialogFragment dialog) {

    }

    @Override
    public int bindTheme() {
        return R.style.UpdateEmailDialogStyle;
    }
}
