/*
 * LoadSir page state shown while loading, inflated from layout_loading. Once the view exists it
 * starts the frame animation held by its image.
 */
package com.dt.fifth.base.common.callback;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.dt.fifth.R;
import com.kingja.loadsir.callback.Callback;

public class LoadingCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_loading;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }

    @Override
    public boolean getSuccessVisible() {
        // Only returns the base value.
        return super.getSuccessVisible();
    }

    @Override
    protected void onViewCreate(Context context, View view) {
        super.onViewCreate(context, view);
        ImageView img = view.findViewById(R.id.img);
        // The cast requires the image in layout_loading to hold an AnimationDrawable. Any other
        // drawable throws ClassCastException, and a missing img view gives a NullPointerException.
        final AnimationDrawable mAnimationDrawable = (AnimationDrawable) img.getDrawable();
        mAnimationDrawable.start();
    }
}
