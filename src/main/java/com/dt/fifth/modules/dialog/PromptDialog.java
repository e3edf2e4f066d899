/*
 * Shows a prompt with a title, a message and up to two buttons, configured through chained setters
 * that only store values. initView reads those values once when the view is built, so settings
 * made afterwards do not change the shown dialog. Each button dismisses the dialog and then calls
 * the matching OnPromptClickListener method if one is set.
 */
package com.dt.fifth.modules.dialog;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dt.fifth.R;
import com.dt.fifth.base.common.dialog.BaseDialogFragment;

public class PromptDialog extends BaseDialogFragment {
    private OnPromptClickListener onPromptClickListener;
    private TextView mCancel, mConfirm, mTitle;
    /**
     * The cancel button is shown unless this is set to false.
     */
    private boolean cancelVisible = true;
    /**
     * When true, the confirm button is hidden and its label moves to the cancel button, giving a
     * single-button dialog whose tap still reports onPromptCancel.
     */
    private boolean isConfirmVis;
    private String msg;
    private String titleStr;
    private String confirmStr;
    private String cancelStr;
    private SpannableStringBuilder msgSpannable;

    public PromptDialog(FragmentActivity activity) {
        super(activity);
    }

    public PromptDialog setOnPromptClickListener(OnPromptClickListener onPromptClickListener) {
        this.onPromptClickListener = onPromptClickListener;
        return this;
    }

    public PromptDialog setConfirmVis(boolean confirmVis) {
        isConfirmVis = confirmVis;
        return this;
    }

    public PromptDialog setConfirmStr(String confirmStr) {
        this.confirmStr = confirmStr;
        return this;
    }

    public PromptDialog setCancelStr(String cancelStr) {
        this.cancelStr = cancelStr;
        return this;
    }

    public PromptDialog setCancelVisible(boolean cancelVisible) {
        this.cancelVisible = cancelVisible;
        return this;
    }

    public PromptDialog setTitleStr(String titleStr) {
        this.titleStr = titleStr;
        return this;
    }

    public PromptDialog setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public PromptDialog setMsgSpannable(SpannableStringBuilder msgSpannable) {
        this.msgSpannable = msgSpannable;
        return this;
    }

    @Override
    public int bindTheme() {
        return R.style.UpdateEmailDialogStyle;
    }

    @Override
    public void initView(BaseDialogFragment dialog, View view) {
        mConfirm = view.findViewById( R.id.confirm );
        mCancel = view.findViewById( R.id.cancel );
        mTitle = view.findViewById( R.id.title );
        if (!TextUtils.isEmpty( confirmStr )) {
            mConfirm.setText( confirmStr );
        }
        // Label order matters: confirmStr is copied to the cancel button first, and a non-empty
        // cancelStr below overwrites it. For example, confirmStr "OK" with cancelStr "Close"
        // leaves "Close" on the single button.
        if (isConfirmVis) {
            mConfirm.setVisibility( View.GONE );
            if (!TextUtils.isEmpty( confirmStr )) {
                mCancel.setText( confirmStr );
            }
        }
        if (!TextUtils.isEmpty( cancelStr )) {
            mCancel.setText( cancelStr );
        }
        if (cancelVisible) {
            mCancel.setVisibility( View.VISIBLE );
        }else {
            mCancel.setVisibility( View.GONE );
        }
        if (!TextUtils.isEmpty( titleStr )) {
            mTitle.setText( titleStr );
        }
        setOnClick( mCancel, v -> {
            cancelClick();
        } );
        setOnClick( mConfirm, v -> {
            confirmClick();
        } );
        // msg is always set first; a null msg shows empty text.
        TextView textView = view.findViewById( R.id.msg );
        textView.setText( msg );
        // A spannable message replaces msg and gets LinkMovementMethod so its clickable spans
        // respond to taps. The dialog is then made non-cancelable, so back presses and outside
        // touches no longer close it and only the buttons do.
        if (msgSpannable != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(msgSpannable);
            setCancelable( false );
        }
    }


    /**
     * Dismisses before notifying, so the listener runs while the dialog is already closing.
     */
    private void cancelClick() {
        dismiss();
        if (onPromptClickListener != null) {
            onPromptClickListener.onPromptCancel();
        }
    }

    private void confirmClick() {
        dismiss();
        if (onPromptClickListener != null) {
            onPromptClickListener.onPromptConfirm();
        }
    }

    @Override
    public void setWindowStyle(Window window) {
    }

    @Override
    public void onCancel(BaseDialogFragment dialog) {

    }

    @Override
    public void onDismiss(BaseDialogFragment dialog) {

    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_prompt;
    }

    public interface OnPromptClickListener {
        /**
         * 取消
         */
        void onPromptCancel();

        /**
         * 确定按钮
         */
        void onPromptConfirm();
    }
}
