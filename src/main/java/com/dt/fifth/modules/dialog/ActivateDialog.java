/*
 * A bottom-anchored dialog that shows one of three states chosen by ActivateEnum: an
 * activation-failure message, a link-failure message with a single acknowledge button, or a
 * password entry form. Callers set the title, mode, hint and listeners before the view is built,
 * because initView reads those fields once. After that, setShowModel and setInputContent change
 * the built views. In input mode, confirm checks that the entry is 20 hex characters and then
 * passes it to OnChooseDialogListener, whose return value decides whether the dialog closes.
 * OnInputListener receives the cancel and scan button taps.
 */
package com.dt.fifth.modules.dialog;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dt.fifth.R;
import com.dt.fifth.base.common.dialog.BaseDialogFragment;
import com.dt.fifth.base.common.utils.KeyboardUtils;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.regex.Pattern;

public class ActivateDialog extends BaseDialogFragment {
    private TextView mTitle;
    private String titleStr = "";
    private ActivateEnum activateEnum;
    private int currentItem;
    private OnChooseDialogListener onChooseDateListener;
    private OnInputListener inputListener;
    /**
     * Read only in initView, so changing it after the view is built has no effect.
     */
    private boolean enableCancel = true;
    private String hintText = "";
    private String label = "";


    public ActivateDialog(FragmentActivity context) {
        super(context);
    }

    public ActivateDialog(FragmentActivity context, List<String> list) {
        super(context);
    }

    /**
     * Stores the hint for initView, which also sets its text. Once the views exist, this call only
     * toggles the hint's visibility: shown for non-empty text, gone for null or empty.
     */
    public void setHintText(String hintText) {
        this.hintText = hintText;
        if (mHintPasswordFail != null) {
            if (!TextUtils.isEmpty(hintText)) {
                mHintPasswordFail.setVisibility(View.VISIBLE);
            } else {
                mHintPasswordFail.setVisibility(View.GONE);
            }
        }
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public void setActivateEnum(ActivateEnum activateEnum) {
        this.activateEnum = activateEnum;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    public void setOnChooseDateListener(OnChooseDialogListener onChooseDateListener) {
        this.onChooseDateListener = onChooseDateListener;
    }

    public void setInputListener(OnInputListener inputListener) {
        this.inputListener = inputListener;
    }

    public void setEnableCancel(boolean enableCancel) {
        this.enableCancel = enableCancel;
    }

    private TextView mActivityFailTv;
    private TextView mLinkFailTv;
    private TextView confirm;
    private TextView cancel;
    private View view_2;

    private RelativeLayout mInputLayout;

    private EditText mInputPasswordEd;
    private TextView mHintPasswordFail;
    private TextView mInputPasswordError;


    private CheckBox mloginHidden;

    @Override
    public void initView(BaseDialogFragment dialog, View v) {
        // Applied to both the platform dialog and the fragment, so with false neither an outside
        // tap nor the back key closes it.
        getDialog().setCanceledOnTouchOutside(enableCancel);
        getDialog().setCancelable(enableCancel);
        setCancelable(enableCancel);
        mTitle = (TextView) v.findViewById(R.id.title);
        mActivityFailTv = v.findViewById(R.id.activity_fail_tv);
        mLinkFailTv = v.findViewById(R.id.link_fail_tv);
        confirm = (TextView) v.findViewById(R.id.confirm);
        cancel = (TextView) v.findViewById(R.id.cancel);
        view_2 = v.findViewById(R.id.view_2);
        mInputLayout = v.findViewById(R.id.input_layout);

        mInputPasswordEd = v.findViewById(R.id.input_password_ed);
        mHintPasswordFail = v.findViewById(R.id.hint_password_fail);
        mInputPasswordError = v.findViewById(R.id.input_password_error);
        mloginHidden = v.findViewById(R.id.login_hidden);
        mTitle.setText(titleStr);
        // activateEnum must be set before this runs, because switching on a null enum throws
        // NullPointerException. Each case changes only its own views; any view a case leaves alone
        // keeps the visibility it has in the layout.
        switch (activateEnum) {
            case ACTIVATE_FAIL:
                mActivityFailTv.setVisibility(View.VISIBLE);
                mInputLayout.setVisibility(View.GONE);
                break;
            // Link failure offers a single button: confirm and the view_2 beside it are hidden,
            // and cancel is relabelled as the acknowledge button.
            case LINK_FAIL:
                mLinkFailTv.setVisibility(View.VISIBLE);
                confirm.setVisibility(View.GONE);
                view_2.setVisibility(View.GONE);
                cancel.setText(getString(R.string.i_know_l));
                break;
            case INPUT_PASS:
                mInputLayout.setVisibility(View.VISIBLE);
                confirm.setText(getString(R.string.confirm));
                mActivityFailTv.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(hintText)) {
                    mHintPasswordFail.setVisibility(View.VISIBLE);
                    mHintPasswordFail.setText(hintText);
                } else {
                    mHintPasswordFail.setVisibility(View.GONE);
                }
                break;
        }
        // The listener hears the cancel before the dialog closes; without a listener the button
        // just dismisses.
        setOnClick(R.id.cancel, v1 -> {
            if (inputListener != null)
                inputListener.clickCancel();
            dismiss();
        });
        setOnClick(R.id.confirm, v1 -> returnOnChooseDateListener());
        // Checked shows the password as plain text, unchecked masks it.
        setOnClick(mloginHidden, v1 -> {
            if (mloginHidden.isChecked()) {
                mInputPasswordEd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                mInputPasswordEd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            //切换后将EditText光标置于末尾
            mInputPasswordEd.setSelection(mInputPasswordEd.getText().length());
        });

        setOnClick(R.id.input_scan_btn, v1 -> {
            if (inputListener != null)
                inputListener.clickScan();
        });


        // Any edit to the field hides the validation error that checkSecret may have shown.
        RxTextView.textChangeEvents(mInputPasswordEd)
                .doOnNext(new Consumer<TextViewTextChangeEvent>() {
                    @Override
                    public void accept(TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                        if (mInputPasswordError != null)
                            mInputPasswordError.setVisibility(View.GONE);
                    }
                })
                .subscribe();


    }

    /**
     * With a listener set, the trimmed text must pass checkSecret and the listener must then
     * return true before the dialog closes; either failure keeps it open with the typed text.
     * Without a listener, confirm dismisses at once with no check.
     */
    private void returnOnChooseDateListener() {
        if (onChooseDateListener != null) {
            String secret = mInputPasswordEd.getText().toString().trim();
            if (!checkSecret(secret)) {
                return;
            }
            KeyboardUtils.hideSoftInput(mInputPasswordEd);
            if (!onChooseDateListener.onChoose(secret, currentItem)) {
                return;
            }
        }
        dismiss();
    }

    /**
     * Accepts exactly 20 characters, each 0-9, a-f or A-F. For example, "0123456789abcdef0123" has
     * length 20 and only hex characters, so it passes. A 19-character entry, or one containing a
     * 'g', fails and shows the invalid-password message.
     */
    private boolean checkSecret(String secret) {
        boolean match = true;
        // the secret must be 20 hex characters
        if (secret.length() != 20 || Pattern.compile("[^0-9A-Fa-f]").matcher(secret).find()) {
            match = false;
        }
        if (match) {
            mInputPasswordError.setVisibility(View.GONE);
            return true;
        }
        if (mInputPasswordError != null) {
            mInputPasswordError.setVisibility(View.VISIBLE);
            mInputPasswordError.setText(getString(R.string.invalid_super_password));
        }
        return false;
    }


    @Override
    public int bindLayout() {
        return R.layout.dialog_activate;
    }

    @Override
    public int bindTheme() {
        return R.style.UpdateEmailDialogStyle;
    }

    @Override
    public void setWindowStyle(Window window) {
        // ADJUST_NOTHING keeps the window from resizing or panning when the keyboard opens, and
        // the gravity pins the dialog to the bottom of the screen.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onCancel(BaseDialogFragment dialog) {

    }

    @Override
    public void onDismiss(BaseDialogFragment dialog) {

    }

    /**
     * onChoose returns true to let the dialog close and false to keep it open, for instance when
     * the caller rejects the secret. The int is whatever currentItem the caller set.
     */
    public interface OnChooseDialogListener {
        boolean onChoose(String string, int i);
    }

    public interface OnInputListener {
        void clickCancel();

        void clickScan();
    }

    /**
     * Fills the password field, for example with a scan result. It does nothing before initView
     * has bound the field, and the text is only trimmed and checked when confirm is pressed.
     */
    public void setInputContent(String result) {
        if (mInputPasswordEd != null) {
            mInputPasswordEd.setText(result);
        }
    }

    /**
     * Switches mode on a dialog that is already built. Before initView the views are null, so the
     * call is ignored and activateEnum is not stored either. Unlike initView, ACTIVATE_FAIL here
     * also relabels confirm with the input-password text.
     */
    public void setShowModel(ActivateEnum activateEnum) {
        if (mActivityFailTv == null || confirm == null || mInputLayout == null || mLinkFailTv == null) {
            return;
        }

        this.activateEnum = activateEnum;
        switch (activateEnum) {
            case ACTIVATE_FAIL:
                mActivityFailTv.setVisibility(View.VISIBLE);
                confirm.setText(getString(R.string.input_super_pass));
                mInputLayout.setVisibility(View.GONE);
                break;
            case LINK_FAIL:
                mLinkFailTv.setVisibility(View.VISIBLE);
                confirm.setVisibility(View.GONE);
                view_2.setVisibility(View.GONE);
                cancel.setText(getString(R.string.i_know_l));
                break;
            case INPUT_PASS:
                mInputLayout.setVisibility(View.VISIBLE);
                confirm.setText(getString(R.string.confirm));
                mActivityFailTv.setVisibility(View.GONE);
                break;
        }
    }


}
