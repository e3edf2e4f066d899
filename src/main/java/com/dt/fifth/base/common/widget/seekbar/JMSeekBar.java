/*
 * Holds one value in a SeekBar holder; onDraw maps it linearly onto a track inset by the thumb
 * radius at both ends, and touches or setProgress change it. onTouchEvent feeds ACTION_DOWN and
 * ACTION_MOVE x positions to moveTo, which rounds them to whole steps, and reports start, change
 * and stop to the OnSeekBarChangedListener, passing the single value as both ends of the range.
 * setProgress reports with isFromUser false. The range read in initAttr bounds clamp, drawing and
 * moveTo.
 */
package com.dt.fifth.base.common.widget.seekbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dt.fifth.base.common.widget.JMBaseView;

import java.text.DecimalFormat;

/**
 * Single-thumb seek bar over android:min..android:max (0..100 by default) that moves in whole
 * steps. While the thumb is dragged its value is shown above it in the indicator format.
 */
public class JMSeekBar extends JMBaseView {

    /**
     * The thumb: its value and the format of its indicator text.
     */
    public static class SeekBar {
        private float progress;
        /**
         * Pattern "0" shows the value with no decimals; setIndicatorTextDecimalFormat replaces it.
         */
        private DecimalFormat indicatorTextDecimalFormat = new DecimalFormat("0");

        public float getProgress() {
            return progress;
        }

        public DecimalFormat getIndicatorTextDecimalFormat() {
            return indicatorTextDecimalFormat;
        }
    }

    // Set in initView and initAttr, which run inside the superclass constructor.
    private SeekBar mLeftSeekBar;
    private float mMin;
    private float mMax;
    private Paint mTrackPaint;
    private Paint mThumbPaint;
    private Paint mTextPaint;
    private boolean mDragging;
    private OnSeekBarChangedListener mListener;

    public JMSeekBar(Context context) {
        super(context);
    }

    public JMSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JMSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        float density = getResources().getDisplayMetrics().density;
        mLeftSeekBar = new SeekBar();
        mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTrackPaint.setStrokeWidth(4 * density);
        mTrackPaint.setStrokeCap(Paint.Cap.ROUND);
        mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(0xFF3A9CF5);
    }

    @Override
    protected int[] getAttrs() {
        // Sorted by attribute id, as obtainStyledAttributes requires: max comes before min.
        return new int[]{android.R.attr.max, android.R.attr.min};
    }

    @Override
    protected void initAttr(TypedArray a) {
        mMax = a.getInt(0, 100);
        mMin = a.getInt(1, 0);
        // Guarantees a span of at least 1 so onDraw and moveTo never divide by zero; min 10 with
        // max 5 becomes 10..11.
        if (mMax <= mMin) {
            mMax = mMin + 1;
        }
        // Starting at the minimum puts the thumb at the left end on the first draw.
        mLeftSeekBar.progress = mMin;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void setListener() {

    }

    public void setOnRangeChangedListener(OnSeekBarChangedListener listener) {
        mListener = listener;
    }

    public void setIndicatorTextDecimalFormat(String formatPattern) {
        mLeftSeekBar.indicatorTextDecimalFormat = new DecimalFormat(formatPattern);
    }

    public SeekBar getLeftSeekBar() {
        return mLeftSeekBar;
    }

    /**
     * Moves the thumb without a touch; the listener hears it with isFromUser false.
     */
    public void setProgress(float progress) {
        // Unlike moveTo this does not round, so a value such as 12.5 is kept and drawn between
        // steps.
        mLeftSeekBar.progress = clamp(progress);
        invalidate();
        if (mListener != null) {
            // Reported even when the value is unchanged.
            mListener.onRangeChanged(this, mLeftSeekBar.progress, mLeftSeekBar.progress, false);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        invalidate();
    }

    private float clamp(float value) {
        return Math.max(mMin, Math.min(mMax, value));
    }

    private float thumbRadius() {
        return 10 * getResources().getDisplayMetrics().density;
    }

    /**
     * Track ends sit one thumb radius inside the padding so the thumb at either extreme stays
     * fully inside the view.
     */
    private float trackLeft() {
        return getPaddingLeft() + thumbRadius();
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Fits the thumb's diameter plus one and a half text line heights for the indicator above
        // it, plus vertical padding.
        int height = (int) (thumbRadius() * 2 + (fm.descent - fm.ascent) * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int alpha = isEnabled() ? 255 : 110;
        // The thumb centre sits one radius above the bottom padding; the space above holds the
        // indicator text.
        float cy = getHeight() - getPaddingBottom() - thumbRadius();
        // Linear map of value to x; with min 0, max 100, a 200 px track starting at 20 and
        // progress 25, x = 20 + 200 × 0.25 = 70.
        float x = trackLeft() + (trackRight() - trackLeft()) * (mLeftSeekBar.progress - mMin) / (mMax - mMin);

        mTrackPaint.setColor(0xFFE0E0E0);
        mTrackPaint.setAlpha(alpha);
        canvas.drawLine(trackLeft(), cy, trackRight(), cy, mTrackPaint);
        mTrackPaint.setColor(0xFF3A9CF5);
        mTrackPaint.setAlpha(alpha);
        // Blue part from the left end to the thumb, drawn over the grey full-length track.
        canvas.drawLine(trackLeft(), cy, x, cy, mTrackPaint);

        mThumbPaint.setStyle(Paint.Style.FILL);
        // setColor resets alpha to opaque, so the white fill stays opaque even after a disabled
        // frame lowered this paint's alpha for the ring.
        mThumbPaint.setColor(0xFFFFFFFF);
        canvas.drawCircle(x, cy, thumbRadius(), mThumbPaint);
        mThumbPaint.setStyle(Paint.Style.STROKE);
        mThumbPaint.setStrokeWidth(thumbRadius() / 5);
        mThumbPaint.setColor(0xFF3A9CF5);
        mThumbPaint.setAlpha(alpha);
        // The ring's radius is reduced by half its stroke width (r/10 of r/5) so the stroke's
        // outer edge meets the fill's edge.
        canvas.drawCircle(x, cy, thumbRadius() - thumbRadius() / 10, mThumbPaint);

        // The indicator shows only while dragging; ACTION_UP and ACTION_CANCEL clear the flag and
        // invalidate to hide it.
        if (mDragging) {
            canvas.drawText(mLeftSeekBar.indicatorTextDecimalFormat.format(mLeftSeekBar.progress),
                    x, cy - thumbRadius() * 1.5f, mTextPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // Returning false leaves the gesture unconsumed, so it goes on to the parents.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDragging = true;
                // Keeps a scrolling parent from taking the gesture over once the finger moves.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this, true);
                }
                // A tap jumps the thumb to the touch point before any move.
                moveTo(event.getX());
                // Returning true on DOWN is what makes the MOVE and UP events of this gesture come
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                invalidate();
                if (mListener != null) {
                    mListener.onStopTrackingTouch(this, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        float width = trackRight() - trackLeft();
        // A width of zero or less, before layout or when padding fills the view, falls back to the
        // minimum instead of dividing by zero.
        float raw = width <= 0 ? mMin : mMin + (x - trackLeft()) / width * (mMax - mMin);
        // Rounds to whole steps, then clamp pulls touches past either end back into range; min 0,
        // max 10, width 200 and x 75 past the track start give raw 3.75 and progress 4.
        float progress = clamp(Math.round(raw));
        // Only real changes are reported, so moving within one step sends no callback.
        boolean changed = progress != mLeftSeekBar.progress;
        mLeftSeekBar.progress = progress;
        invalidate();
        if (changed && mListener != null) {
            mListener.onRangeChanged(this, progress, progress, true);
        }
    }
}
