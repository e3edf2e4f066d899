/*
 * A dialog fragment that shows the statement layout using the UpdateEmailDialogStyle theme.
 * Clicking the cancel view dismisses it. The window keeps the theme's styling, and the cancel and
 * dismiss hooks do nothing.
 */
package com.dt.fifth.modules.dialog;

import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.dt.fifth.R;
import com.dt.fifth.base.common.dialog.BaseDialogFragment;

/**
 * 声明弹窗
 *
 */
public class StatementDialog extends BaseDialogFragment {

    public StatementDialog(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public void initView(BaseDialogFragment dialogFragment, View view) {
        // The dialog has no other control that closes it.
        setOnClick(R.id.cancel, v -> dismiss());
    }

    @Override
    public void onCancel(BaseDialogFragment dialogFragment) {

    }

    @Override
    public void onDismiss(BaseDialogFragment dialogFragment) {

    }

    @Override
    public void setWindowStyle(Window window) {

    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_statement;
    }

    @Override
    public int bindTheme() {
        return R.style.UpdateEmailDialogStyle;
    }
}
