/*
 * Shows a bottom dialog with up to two actions labelled by the caller, plus a cancel button. It is
 * configured through chained setters before being shown. The second action and its divider are
 * hidden when no quit text is given. Tapping either action dismisses the dialog and then calls the
 * matching OnOptionDialogListener method, if a listener is set.
 */
package com.dt.fifth.modules.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dt.fifth.R;
import com.dt.fifth.base.common.dialog.BaseDialogFragment;

public class OptionDialog extends BaseDialogFragment {

    public OptionDialog(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    private String saveStr;

    private TextView mSave;
    private TextView mQuit;
    private String quitStr;

    /**
     * Returns this so calls can be chained, e.g. new
     * OptionDialog(activity).setSaveStr(a).setQuitStr(b).setOnOptionDialogListener(l).
     */
    public OptionDialog setSaveStr(String saveStr) {
        this.saveStr = saveStr;
        return this;
    }

    public OptionDialog setOnOptionDialogListener(OnOptionDialogListener onOptionDialogListener) {
        this.onOptionDialogListener = onOptionDialogListener;
        return this;
    }

    public OptionDialog setQuitStr(String quitStr) {
        this.quitStr = quitStr;
        return this;
    }

    @Override
    public int bindTheme() {
        return R.style.UpdateEmailDialogStyle;
    }

    @Override
    public void setWindowStyle(Window window) {
        window.setGravity(Gravity.BOTTOM);
    }

    private OnOptionDialogListener onOptionDialogListener;

    @Override
    public void initView(BaseDialogFragment dialogFragment, View v) {

        setOnClick(R.id.cancel, v1 -> {
            dismiss();
        });
        // The two action views reuse the camera and album ids from the dialog_photo layout.
        mSave = v.findViewById(R.id.camera);
        mQuit = v.findViewById(R.id.album);
        // TextUtils.isEmpty treats both null and "" as empty. So if quitStr is unset, the quit row
        // and the divider with id view are both hidden.
        if (TextUtils.isEmpty(quitStr)) {
            mQuit.setVisibility(View.GONE);
            v.findViewById(R.id.view).setVisibility(View.GONE);
        }
        // The strings are read only here, so setters called after initView do not change the shown
        // text.
        mSave.setText(saveStr);
        mQuit.setText(quitStr);

        // dismiss() runs before the callback, so the listener runs with the dialog already
        // closing.
        setOnClick(mSave, v1 -> {
            dismiss();
            if (onOptionDialogListener != null) {
                onOptionDialogListener.onSave();
            }
        });

        setOnClick(mQuit, v1 -> {
            dismiss();
            if (onOptionDialogListener != null) {
                onOptionDialogListener.onQuit();
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_photo;
    }

    @Override
    public void onCancel(BaseDialogFragment dialogFragment) {

    }

    @Override
    public void onDismiss(BaseDialogFragment dialogFragment) {

    }

    public interface OnOptionDialogListener {
        void onSave();

        void onQuit();
    }
}
