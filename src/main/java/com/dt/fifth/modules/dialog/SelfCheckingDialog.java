/*
 * A dialog fragment pinned to the bottom of the screen that shows the self-check layout. initView
 * makes it non-cancelable, and the cancel and dismiss hooks do nothing.
 */
package com.dt.fifth.modules.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.dt.fifth.R;
import com.dt.fifth.base.common.dialog.BaseDialogFragment;

public class SelfCheckingDialog extends BaseDialogFragment {

    public SelfCheckingDialog(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public void initView(BaseDialogFragment dialogFragment, View view) {
        // Back presses cannot close it, so code has to call dismiss.
        setCancelable(false);
    }

    @Override
    public void onCancel(BaseDialogFragment dialogFragment) {

    }

    @Override
    public void onDismiss(BaseDialogFragment dialogFragment) {

    }

    @Override
    public void setWindowStyle(Window window) {
        window.setGravity(Gravity.BOTTOM);

    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_self_checking;
    }

    @Override
    public int bindTheme() {
        return R.style.ChooseDataDialogStyle;
    }
}
