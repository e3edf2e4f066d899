/*
 * Paints a full faint ring and, over it, an arc whose sweep is proportional to the stored
 * progress. setProgress clamps to 0..MAX and invalidates, and onDraw rebuilds the arc bounds from
 * the current size and padding on each draw. Both paints share one dp-based stroke width computed
 * in initView.
 */
package com.dt.fifth.base.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * Ring that fills clockwise from the top with progress 0..100.
 */
public class CircularProgressView extends JMBaseView {

    private static final int MAX = 100;

    // Set in initView, which runs inside the superclass constructor.
    private Paint mBackPaint;
    private Paint mProgressPaint;
    private RectF mRect;
    private int mProgress;

    public CircularProgressView(Context context) {
        super(context);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // 4 dp in pixels, 8 px at density 2; both rings use it so they line up exactly.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeWidth(stroke);
        mBackPaint.setColor(0x33FFFFFF);
        mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(0xFFEF4C5C);
        mRect = new RectF();
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void setListener() {

    }

    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting the bounds by half the stroke keeps the ring's outer edge inside the padding.
        float half = mProgressPaint.getStrokeWidth() / 2;
        mRect.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(mRect, 0, 360, false, mBackPaint);
        // Canvas angles run clockwise from 3 o'clock, so -90 starts at 12 o'clock; progress 25
        // sweeps 90° and ends at 3 o'clock.
        canvas.drawArc(mRect, -90, 360f * mProgress / MAX, false, mProgressPaint);
    }
}
