/*
 * Plays a countdown on a TextView. Each pass shrinks and fades the text to half over one second.
 * It then shows the next lower number and runs again, or after 1 it shows "GO" for a last pass and
 * then notifies the caller.
 */
package com.dt.fifth.base.common.utils;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

public class AnimUtils {

    /**
     * When isContinue is true, the text must parse as an int. Starting from "3", the passes show
     * 3, 2, 1 and GO, and the listener gets one end callback, after GO.
     */
    public static void startAnimationSet(final TextView tv, final boolean isContinue, final Animation.AnimationListener animationListener) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.5f);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(1000);
        animationSet.setRepeatCount(0);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isContinue) {
                    int index = Integer.parseInt(tv.getText().toString());
                    // Passing false makes the GO pass end in the listener branch.
                    if (index == 1) {
                        tv.setText("GO");
                        startAnimationSet(tv, false, animationListener);
                    } else {
                        index--;
                        tv.setText(String.valueOf(index));
                        startAnimationSet(tv, true, animationListener);
                    }
                } else {
                    // Only the end event is forwarded, and only when a listener was given.
                    if (animationListener != null)
                        animationListener.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        tv.startAnimation(animationSet);
    }
}
