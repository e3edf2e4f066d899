/*
 * Draws a grey 270° track and a blue arc over it whose sweep is the value's share of the maximum,
 * centred in the largest square that fits inside the padding. The maximum comes from android:max
 * through getAttrs and initAttr, and setProgress clamps against it. The progress paint is a copy
 * of the track paint, so both share stroke width and round caps and differ only in colour.
 */
package com.dt.fifth.base.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * Speed dial: a 270° arc, open at the bottom, filled from the lower left with the current value
 * out of android:max (60 by default).
 */
public class InstrumentCircleProgress extends JMBaseView {

    /**
     * Canvas angles run clockwise from 3 o'clock, so 135° is the lower left and a 270° sweep ends
     * at 45°, the lower right, leaving the bottom quarter open.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    // Set in initView and initAttr, which run inside the superclass constructor.
    private Paint mBackPaint;
    private Paint mProgressPaint;
    private RectF mRect;
    private int mMax;
    private int mProgress;

    public InstrumentCircleProgress(Context context) {
        super(context);
    }

    public InstrumentCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InstrumentCircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        float stroke = 8 * getResources().getDisplayMetrics().density;
        mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeWidth(stroke);
        mBackPaint.setStrokeCap(Paint.Cap.ROUND);
        mBackPaint.setColor(0xFFE5E5E5);
        // The copy constructor carries over stroke width, cap and anti-aliasing from the track
        // paint.
        mProgressPaint = new Paint(mBackPaint);
        mProgressPaint.setColor(0xFF3A9CF5);
        mRect = new RectF();
    }

    @Override
    protected int[] getAttrs() {
        return new int[]{android.R.attr.max};
    }

    @Override
    protected void initAttr(TypedArray a) {
        // Floored at 1 so onDraw's division by mMax is never by zero or a negative; 60 when the
        // attribute is absent.
        mMax = Math.max(1, a.getInt(0, 60));
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void setListener() {

    }

    /**
     * @param progress the value shown; clamped to 0..max
     */
    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(mMax, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mBackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Centres the square along the longer axis; a 200×120 content area gives size 120 and
        // shifts it right by 40.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        mRect.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(mRect, START_ANGLE, SWEEP_ANGLE, false, mBackPaint);
        // At 0 only the grey track is drawn.
        if (mProgress > 0) {
            // With max 60, progress 20 sweeps 270 × 20 / 60 = 90°.
            canvas.drawArc(mRect, START_ANGLE, SWEEP_ANGLE * mProgress / mMax, false, mProgressPaint);
        }
    }
}
