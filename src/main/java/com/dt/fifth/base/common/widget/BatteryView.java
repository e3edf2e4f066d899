/*
 * Draws a battery glyph entirely in onDraw from the padded size: a grey rounded outline, a grey
 * cap at the right end, and a bar whose width scales with the stored percent. setBattery clamps
 * the value and invalidates so the next draw uses it. Every stroke and inset comes from the drawn
 * height and width, so the glyph scales with whatever size onMeasure's 24×12 dp default resolves
 * to.
 */
package com.dt.fifth.base.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * Battery icon filled to the charge level: green, or red at 20% and below.
 */
public class BatteryView extends JMBaseView {

    /**
     * Inclusive threshold: a level of exactly 20 draws red, 21 draws green.
     */
    private static final int LOW_LEVEL = 20;

    // Set in initView, which runs inside the superclass constructor.
    private Paint mOutlinePaint;
    private Paint mFillPaint;
    private RectF mRect;
    private int mBattery;

    public BatteryView(Context context) {
        super(context);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        mOutlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mOutlinePaint.setStyle(Paint.Style.STROKE);
        mOutlinePaint.setColor(0xFF8A8A8A);
        mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRect = new RectF();
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void setListener() {

    }

    /**
     * @param battery charge in percent; values outside 0..100 are clamped
     */
    public void setBattery(int battery) {
        mBattery = Math.max(0, Math.min(100, battery));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the dp default when the spec is UNSPECIFIED, caps it under AT_MOST and
        // takes the exact size under EXACTLY; at density 2 the default is 48×24 px.
        setMeasuredDimension(resolveSize((int) (24 * density), widthMeasureSpec),
                resolveSize((int) (12 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // Stroke scales with the drawn height but never drops below one pixel; h = 24 gives 2.4, h
        // = 8 gives 1.
        float stroke = Math.max(1f, h / 10f);
        // The cap is at least one stroke wide; w = 48 gives 4, so bodyRight sits 4 px left of the
        // right edge.
        float capWidth = Math.max(stroke, w / 12f);
        float bodyRight = left + w - capWidth;
        mOutlinePaint.setStrokeWidth(stroke);

        // Body outline, then the terminal cap on the right.
        mRect.set(left + stroke / 2, top + stroke / 2, bodyRight - stroke / 2, top + h - stroke / 2);
        // mRect is inset by half a stroke so the outline's outer edge stays inside the padding.
        canvas.drawRoundRect(mRect, stroke, stroke, mOutlinePaint);
        // mFillPaint is shared: grey here for the cap, then recoloured for the level below, so
        // this order matters.
        mFillPaint.setColor(0xFF8A8A8A);
        canvas.drawRect(bodyRight, top + h / 3, left + w, top + h * 2 / 3, mFillPaint);

        // Charge level inside the outline.
        float inset = stroke * 2;
        // The fill keeps a two-stroke gap inside the outline; with left 0, bodyRight 44 and stroke
        // 2.4, a full charge is 44 - 9.6 = 34.4 wide.
        float fullWidth = bodyRight - left - inset * 2;
        mFillPaint.setColor(mBattery <= LOW_LEVEL ? 0xFFF44336 : 0xFF4CAF50);
        // At 50 the bar is 17.2 of that 34.4; at 0 it has no width.
        canvas.drawRect(left + inset, top + inset, left + inset + fullWidth * mBattery / 100f, top + h - inset, mFillPaint);
    }
}
