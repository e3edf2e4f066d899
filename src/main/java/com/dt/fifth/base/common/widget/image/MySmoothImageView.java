package com.dt.fifth.base.common.widget.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.previewlibrary.wight.SmoothImageView;

/**
 * Preview picture that remembers the drawable it showed before the current one, so BigFragment
 * can put it back before the exit transition.
 */
public class MySmoothImageView extends SmoothImageView {

    // No initializer: setImageDrawable may run from the ImageView constructor.
    private Drawable oldDrawable;

    public MySmoothImageView(Context context) {
        super(context);
    }

    public MySmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySmoothImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        Drawable current = getDrawable();
        if (current != null && current != drawable) {
            oldDrawable = current;
        }
        super.setImageDrawable(drawable);
    }

    public Drawable getOldDrawable() {
        return oldDrawable;
    }
}
