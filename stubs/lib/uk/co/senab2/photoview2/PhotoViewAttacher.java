// Stand-in for PhotoView as bundled with previewlibrary (uk.co.senab2.photoview2.PhotoViewAttacher):
// turns touches on a PhotoView into taps (reported to OnViewTapListener), double-tap zoom
// (1x <-> 2x around the tap point) and a downward fling.
package uk.co.senab2.photoview2;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class PhotoViewAttacher extends GestureDetector.SimpleOnGestureListener {

    public static final float MIN_SCALE = 1f;
    public static final float DOUBLE_TAP_SCALE = 2f;

    /**
     * Told about a single tap anywhere on the view, with the tap position in view coordinates.
     */
    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    private final PhotoView view;
    private final GestureDetector detector;
    private OnViewTapListener onViewTapListener;

    public PhotoViewAttacher(PhotoView view) {
        this.view = view;
        detector = new GestureDetector(view.getContext(), this);
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        onViewTapListener = listener;
    }

    public float getScale() {
        return view.getScaleX();
    }

    public void setScale(float scale, float focalX, float focalY) {
        view.setPivotX(focalX);
        view.setPivotY(focalY);
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (onViewTapListener != null) {
            onViewTapListener.onViewTap(view, e.getX(), e.getY());
            return true;
        }
        return view.performClick();
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        setScale(getScale() > MIN_SCALE ? MIN_SCALE : DOUBLE_TAP_SCALE, e.getX(), e.getY());
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 != null && getScale() <= MIN_SCALE && velocityY > Math.abs(velocityX) && e2.getY() > e1.getY()) {
            view.onFlingDown();
            return true;
        }
        return false;
    }
}
