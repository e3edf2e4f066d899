/*
 * Shows a message with a confirm button that only dismisses, configured through chainable setters
 * called before initView. The title and button text replace the layout's text only when non-empty.
 * A spannable message, when set, replaces the plain one and makes its links clickable.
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

public class ConfirmDialog extends BaseDialogFragment {

    private TextView mConfirm;
    private TextView mTitle;
    private String msg;
    private SpannableStringBuilder msgSpannable;

    public ConfirmDialog(FragmentActivity activity) {
        super(activity);
    }

    private String confirmStr;
    private String titleStr;

    /**
     * Each setter returns this so calls can be chained.
     */
    public ConfirmDialog setConfirmStr(String confirmStr) {
        this.confirmStr = confirmStr;
        return this;
    }

    public ConfirmDialog setTitleStr(String titleStr) {
        this.titleStr = titleStr;
        return this;
    }

    public ConfirmDialog setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public ConfirmDialog setMsgSpannable(SpannableStringBuilder msgSpannable) {
        this.msgSpannable = msgSpannable;
        return this;
    }

    @Override
    public void initView(BaseDialogFragment dialog, View mRootView) {
        mConfirm = mRootView.findViewById(R.id.confirm);
        mTitle = mRootView.findViewById(R.id.title);
        if (!TextUtils.isEmpty(confirmStr)) {
            mConfirm.setText(confirmStr);
        }

        if (!TextUtils.isEmpty(titleStr)) {
            mTitle.setText(titleStr);
        }


        setOnClick(mConfirm, o -> confirmClick());
        TextView msgTV = mRootView.findViewById(R.id.msg);
        // The plain message is set first; a spannable, if any, overwrites it below.
        msgTV.setText(msg);

        if (msgSpannable != null) {
            // LinkMovementMethod lets clickable spans in the text respond to taps. In this case
            // setCancelable(false) is also called.
            msgTV.setMovementMethod(LinkMovementMethod.getInstance());
            msgTV.setText(msgSpannable);
            setCancelable(false);
        }
    }

    @Override
    public void setWindowStyle(Window window) {

    }

    private void confirmClick() {
        dismiss();
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_confirm;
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
