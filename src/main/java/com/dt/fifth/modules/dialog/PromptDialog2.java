/*
 * Extends the prompt dialog pattern with an authorization mode for type 3, in which the message is
 * replaced by a name input and confirm refuses an empty name. Chained setters store values that
 * initView reads once. Confirm first passes the typed name to OnAuthPromptClickListener, then
 * dismisses and calls OnPromptClickListener; cancel only dismisses and calls onPromptCancel.
 */
package com.dt.fifth.modules.dialog;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dt.fifth.R;
import com.dt.fifth.base.common.dialog.BaseDialogFragment;
import com.dt.fifth.base.common.utils.ToastUtils;

public class PromptDialog2 extends BaseDialogFragment {
    private OnPromptClickListener onPromptClickListener;
    /**
     * Called on every confirm that passes validation, for any type, with the current text of the
     * name field.
     */
    private OnAuthPromptClickListener onAuthPromptClickListener;
    private TextView mCancel, mConfirm, mTitle;
    private boolean isConfirmVis;
    private String msg;
    private String titleStr;
    private String confirmStr;
    private String cancelStr;
    private SpannableStringBuilder msgSpannable;

    private LinearLayout autho_layout;//授权dialog
    /**
     * Only the value 3 changes behaviour; any other value shows the plain message dialog.
     */
    private int type=0;//0:默认 3：授权弹框
    private EditText autho_name_edit;//授权名称

    public PromptDialog2(FragmentActivity activity) {
        super(activity);
    }

    public PromptDialog2 setOnAuthPromptClickListener(OnAuthPromptClickListener onAuthPromptClickListener) {
        this.onAuthPromptClickListener = onAuthPromptClickListener;
        return this;
    }

    public PromptDialog2 setOnPromptClickListener(OnPromptClickListener onPromptClickListener) {
        this.onPromptClickListener = onPromptClickListener;
        return this;
    }

    public PromptDialog2 setConfirmVis(boolean confirmVis) {
        isConfirmVis = confirmVis;
        return this;
    }

    public PromptDialog2 setConfirmStr(String confirmStr) {
        this.confirmStr = confirmStr;
        return this;
    }

    public PromptDialog2 setCancelStr(String cancelStr) {
        this.cancelStr = cancelStr;
        return this;
    }

    public PromptDialog2 setTitleStr(String titleStr) {
        this.titleStr = titleStr;
        return this;
    }

    public PromptDialog2 setType(int type) {
        this.type = type;
        return this;
    }

    public PromptDialog2 setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public PromptDialog2 setMsgSpannable(SpannableStringBuilder msgSpannable) {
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
        autho_layout = view.findViewById( R.id.autho_layout );
        if (!TextUtils.isEmpty( confirmStr )) {
            mConfirm.setText( confirmStr );
        }
        // As in the single-button case, confirmStr goes to the cancel button and a non-empty
        // cancelStr below overrides it; the remaining button reports cancel.
        if (isConfirmVis) {
            mConfirm.setVisibility( View.GONE );
            if (!TextUtils.isEmpty( confirmStr )) {
                mCancel.setText( confirmStr );
            }
        }
        if (!TextUtils.isEmpty( cancelStr )) {
            mCancel.setText( cancelStr );
        }
        // The title is made visible only when text is given.
        if (!TextUtils.isEmpty( titleStr )) {
            mTitle.setText( titleStr );
            mTitle.setVisibility( View.VISIBLE );
        }
        setOnClick( mCancel, v -> {
            cancelClick();
        } );
        setOnClick( mConfirm, v -> {
            confirmClick();
        } );
        // Looked up for every type, so confirmClick can read it even when the auth layout stays
        // hidden.
        autho_name_edit=view.findViewById( R.id.autho_name_edit );
        TextView textView = view.findViewById( R.id.msg );
        textView.setText( msg );
        // A spannable message activates its clickable spans, and back presses or outside touches
        // no longer close the dialog.
        if (msgSpannable != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(msgSpannable);
            setCancelable( false );
        }
        // Hides the message, including any spannable, and shows the name input instead.
        if (type==3){
            textView.setVisibility( View.GONE );
            autho_layout.setVisibility( View.VISIBLE );
        }
    }


    private void cancelClick() {
        dismiss();
        if (onPromptClickListener != null) {
            onPromptClickListener.onPromptCancel();
        }
    }

    private void confirmClick() {
        // In auth mode an empty name shows a toast and returns without dismissing, so the user can
        // correct it. An empty field keeps the dialog open, while any non-empty text such as "A"
        // lets confirm continue.
        if (type==3){
            if (TextUtils.isEmpty(autho_name_edit.getText().toString())){
                ToastUtils.showLong( getString( R.string.name_notnull ) );
                return;
            }
        }

        // The auth listener gets the name before dismiss runs; for other types it receives the
        // text of the hidden field.
        if (onAuthPromptClickListener != null) {
            onAuthPromptClickListener.onPromptConfirm(autho_name_edit.getText().toString());
        }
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
    /**
     * Kept separate from OnPromptClickListener so auth callers receive the entered name; both may
     * be set, and both fire on confirm.
     */
    public interface OnAuthPromptClickListener {
        /**
         * 授权时产生名称
         */
        void onPromptConfirm(String name);
    }
}
