/*
 * Gives a CompoundButton a custom switch look: initView removes the button drawable and
 * background, and onDraw paints track and knob from isChecked and isEnabled. The checked state
 * itself stays in the superclass; the setChecked and setEnabled overrides only add an invalidate
 * so either change redraws at once. onMeasure asks for a 48×28 dp default that the parent's spec
 * may override.
 */
package com.dt.fifth.base.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * Checkable drawn as a switch: a rounded track, blue when checked and grey when not, with a white
 * knob on the right or left. A tap toggles it like any CompoundButton.
 */
public class JMSwitchButton extends JMBaseCompoundButton {

    // Set in initView, which runs inside the superclass constructor.
    private Paint mTrackPaint;
    private Paint mKnobPaint;
    private RectF mRect;

    public JMSwitchButton(Context context) {
        super(context);
    }

    public JMSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JMSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mKnobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mKnobPaint.setColor(0xFFFFFFFF);
        mRect = new RectF();
        setButtonDrawable((Drawable) null);
        setBackground(null);
        // Clickable so a tap reaches CompoundButton's performClick, which toggles the checked
        // state.
        setClickable(true);
    }

    @Override
    protected void processLogic(AttributeSet attrs) {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // Disabled draws track and knob at 110 of 255, about 43% opacity.
        int alpha = isEnabled() ? 255 : 110;
        mTrackPaint.setColor(isChecked() ? 0xFF3A9CF5 : 0xFFD0D0D0);
        // Alpha is set after setColor because setColor also replaces the alpha with the colour's
        // own.
        mTrackPaint.setAlpha(alpha);
        mRect.set(left, top, left + w, top + h);
        // A corner radius of h/2 makes the short ends full semicircles.
        canvas.drawRoundRect(mRect, h / 2, h / 2, mTrackPaint);
        // The knob is 80% of the half-height, leaving a margin of h/10 all round; h = 56 gives
        // radius 22.4.
        float radius = h / 2 - h / 10;
        // The knob centre sits one half-height in from the chosen end, so it is centred in that
        // end's semicircle.
        float cx = isChecked() ? left + w - h / 2 : left + h / 2;
        mKnobPaint.setAlpha(alpha);
        canvas.drawCircle(cx, top + h / 2, radius, mKnobPaint);
    }
}
