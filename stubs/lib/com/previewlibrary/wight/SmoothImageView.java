// Stand-in for previewlibrary (com.previewlibrary.wight.SmoothImageView): the zoomable picture of
// a preview page. A downward fling at the smallest scale asks to leave the preview.
package com.previewlibrary.wight;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.senab2.photoview2.PhotoView;

public class SmoothImageView extends PhotoView {

    public interface OnTransformOutListener {
        void onTransformOut();
    }

    private OnTransformOutListener transformOutListener;
    private boolean flingOutEnabled = true;

    public SmoothImageView(Context context) {
        super(context);
    }

    public SmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTransformOutListener(OnTransformOutListener transformOutListener) {
        this.transformOutListener = transformOutListener;
    }

    /**
     * Whether a downward fling leaves the preview (GPreviewBuilder.setSingleFling).
     */
    public void setFlingOutEnabled(boolean enabled) {
        flingOutEnabled = enabled;
    }

    /**
     * True while the picture is not zoomed in; zooming back out first if it is, so a tap on a
     * zoomed picture only resets it.
     */
    public boolean checkMinScale() {
        if (getScale() > getMinimumScale()) {
            setScaleX(getMinimumScale());
            setScaleY(getMinimumScale());
            return false;
        }
        return true;
    }

    @Override
    protected void onFlingDown() {
        if (flingOutEnabled && transformOutListener != null) {
            transformOutListener.onTransformOut();
        }
    }
}
