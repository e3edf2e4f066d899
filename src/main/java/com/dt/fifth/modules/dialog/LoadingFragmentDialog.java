/*
 * Shows a loading dialog that the user cannot cancel. It contains a frame animation and a text
 * label, and callers update the label with a percentage through onUpdateTimer. The label only
 * exists after initView has run.
 */
package com.dt.fifth.modules.dialog;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dt.fifth.R;
import com.dt.fifth.base.common.dialog.BaseDialogFragment;

public class LoadingFragmentDialog extends BaseDialogFragment {

    public LoadingFragmentDialog(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_loading;
    }

    @Override
    public int bindTheme() {
        return R.style.LoadingDialogStyle;
    }

    @Override
    public void setWindowStyle(Window window) {
    }

    private TextView loading;

    @Override
    public void initView(BaseDialogFragment dialogFragment, View v) {

        loading = v.findViewById(R.id.loading);

        ImageView img = v.findViewById(R.id.img);
        // The layout must give this image an AnimationDrawable, otherwise the cast throws. start()
        // begins the frame animation.
        AnimationDrawable drawable = (AnimationDrawable) img.getDrawable();
        drawable.start();

        // Back presses and touches outside cannot close the dialog, so the caller must dismiss it.
        setCancelable(false);
    }

    /**
     * Formats the value as a percentage, so 42 is shown as "42%". Before initView the label is
     * null and the update is skipped.
     */
    public void onUpdateTimer(int timeLag) {
        String val = timeLag + "%";
        if (loading != null) loading.setText(val);
    }

    @Override
    public void onCancel(BaseDialogFragment dialogFragment) {

    }

    @Override
    public void onDismiss(BaseDialogFragment dialogFragment) {
    }
}
