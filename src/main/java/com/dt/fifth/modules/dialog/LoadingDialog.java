package com.dt.fifth.modules.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dt.fifth.R;

/**
 * Blocking spinner shown around a request (see LocalSubscriber, which decides whether Back
 * cancels it). Touches outside never close it.
 */
public class LoadingDialog extends Dialog {
    private final AnimationDrawable animation;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.LoadingDialogStyle);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        ImageView img = findViewById(R.id.img);
        // The img view in dialog_loading must hold an AnimationDrawable, as in LoadingCallback.
        animation = (AnimationDrawable) img.getDrawable();
    }

    @Override
    protected void onStart() {
        super.onStart();
        animation.start();
    }

    @Override
    protected void onStop() {
        animation.stop();
        super.onStop();
    }
}
