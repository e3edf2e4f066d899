/*
 * Dialog fragment for entering an email address. initView wires the cancel and confirm buttons,
 * bindLayout and bindTheme choose the layout and style, and the remaining overrides are left
 * empty. A valid address reaches the caller only through OnUpdateEmailDialog.
 */
package com.dt.fifth.modules.dialog;

import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.dt.fifth.R;
import com.dt.fifth.base.common.dialog.BaseDialogFragment;
import com.dt.fifth.base.common.utils.RegexUtils;
import com.dt.fifth.base.common.utils.ToastUtils;

/**
 * Asks for a new email address. Confirm with a valid address closes the dialog and hands the
 * address to the listener; an invalid one shows error_01 and keeps the dialog open.
 */
public class UpdateEmailDailog extends BaseDialogFragment {
    /**
     * May stay null, in which case a valid confirm just closes the dialog.
     */
    private OnUpdateEmailDialog onUpdateEmailDialog;

    public UpdateEmailDailog(FragmentActivity activity) {
        super(activity);
    }

    public void setOnUpdateEmailDialog(OnUpdateEmailDialog onUpdateEmailDialog) {
        this.onUpdateEmailDialog = onUpdateEmailDialog;
    }

    @Override
    public void initView(BaseDialogFragment dialogFragment, View view) {
        EditText email = view.findViewById(R.id.email);
        setOnClick(R.id.cancel, v -> dismiss());
        setOnClick(R.id.confirm, v -> {
            // Trimming means leading or trailing spaces neither fail the RegexUtils check nor get
            // passed to the listener.
            String address = email.getText().toString().trim();
            if (!RegexUtils.isEmail(address)) {
                ToastUtils.showLong(R.string.error_01);
                return;
            }
            // The dialog closes before the callback runs, so the listener receives the address
            // after the dialog has already been dismissed.
            dismiss();
            if (onUpdateEmailDialog != null) {
                onUpdateEmailDialog.onUpdateEmail(address);
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_update_email;
    }

    @Override
    public int bindTheme() {
        return R.style.UpdateEmailDialogStyle;
    }

    /**
     * Makes no window changes, so the window keeps what bindTheme's style sets.
     */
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
     * Receives only addresses that passed RegexUtils.isEmail, with surrounding spaces removed.
     */
    public interface OnUpdateEmailDialog {
        void onUpdateEmail(String email);
    }
}
