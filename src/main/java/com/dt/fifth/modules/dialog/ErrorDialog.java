/*
 * Shows an error with a title, a description and an optional solution, each set through chainable
 * setters before initView reads them. The cancel button dismisses.
 */
package com.dt.fifth.modules.dialog;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dt.fifth.R;
import com.dt.fifth.base.common.dialog.BaseDialogFragment;

public class ErrorDialog extends BaseDialogFragment {

    private String title;
    private String describe;
    private String solution;
    private TextView mTitle;
    private TextView mDescribe;
    private TextView mSolution;

    public ErrorDialog(FragmentActivity activity) {
        super(activity);
    }

    public ErrorDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ErrorDialog setDescribe(String describe) {
        this.describe = describe;
        return this;
    }

    /**
     * The solution text is parsed as HTML when shown.
     */
    public ErrorDialog setSolution(String solution) {
        this.solution = solution;
        return this;
    }


    @Override
    public void initView(BaseDialogFragment dialog, View mRootView) {
        setOnClick(R.id.cancel, view -> dismiss());
        mTitle = mRootView.findViewById(R.id.title);
        mDescribe = mRootView.findViewById(R.id.describe);
        mSolution = mRootView.findViewById(R.id.solution);
        mTitle.setText(title);
        mDescribe.setText(describe);
        // A null or empty solution leaves the layout's own text in place. Otherwise Html.fromHtml
        // turns its markup into styled text.
        if (!TextUtils.isEmpty(solution)) {
            mSolution.setText(Html.fromHtml(solution));

        }
    }

    @Override
    public void setWindowStyle(Window window) {

    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_error;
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
