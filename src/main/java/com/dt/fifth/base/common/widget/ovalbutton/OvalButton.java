/*
 * Keeps an on/off flag that onDraw turns into a filled or outlined pill with centred on/off text.
 * A tap flips the flag through the click listener set in setListener and reports the new value to
 * the OnOvalButtonListener, while setStatus changes it silently, so programmatic updates fire no
 * callback. setEnabled redraws for the faded disabled look, and onMeasure asks for a 64×30 dp
 * default.
 */
package com.dt.fifth.base.common.widget.ovalbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.dt.fifth.R;
import com.dt.fifth.base.common.widget.JMBaseView;

/**
 * On/off pill button: filled blue with the "on" text when on, outlined grey with the "off" text
 * when off. A tap flips the state and reports it with the view id.
 */
public class OvalButton extends JMBaseView {

    // Set in initView, which runs inside the superclass constructor.
    private Paint mFillPaint;
    private Paint mTextPaint;
    private RectF mRect;
    private boolean mStatus;
    private OnOvalButtonListener mListener;

    public OvalButton(Context context) {
        super(context);
    }

    public OvalButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OvalButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        float density = getResources().getDisplayMetrics().density;
        mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // One dp of stroke, visible only in the outlined off state; onDraw also insets the shape
        // by half of it.
        mFillPaint.setStrokeWidth(density);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // scaledDensity makes the 14 sp label follow the user's font size setting.
        mTextPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mRect = new RectF();
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void setListener() {
        setOnClickListener(v -> {
            // The state flips and redraws before the listener runs, so the listener receives the
            // value after the tap.
            mStatus = !mStatus;
            invalidate();
            if (mListener != null) {
                // getId() is View.NO_ID when no id is set, so a listener shared by several buttons
                // can tell them apart only if each has its own id.
                mListener.onClick(mStatus, getId());
            }
        });
    }

    public void setOnButtonListener(OnOvalButtonListener listener) {
        mListener = listener;
    }

    /**
     * Shows the given state without telling the listener.
     */
    public void setStatus(boolean status) {
        mStatus = status;
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (64 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int alpha = isEnabled() ? 255 : 110;
        float half = mFillPaint.getStrokeWidth() / 2;
        mRect.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        // A radius of half the height rounds the short ends into semicircles, giving the pill
        // shape.
        float radius = mRect.height() / 2;
        mFillPaint.setStyle(mStatus ? Paint.Style.FILL : Paint.Style.STROKE);
        mFillPaint.setColor(mStatus ? 0xFF3A9CF5 : 0xFFB0B0B0);
        // Applied after setColor, which would otherwise reset it; disabled draws at 110 of 255.
        mFillPaint.setAlpha(alpha);
        canvas.drawRoundRect(mRect, radius, radius, mFillPaint);
        mTextPaint.setColor(mStatus ? 0xFFFFFFFF : 0xFF8A8A8A);
        mTextPaint.setAlpha(alpha);
        // Shifting the baseline by half of (ascent + descent) centres the glyphs vertically;
        // ascent -26 and descent 7 put the baseline 9.5 below centerY.
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        canvas.drawText(getContext().getString(mStatus ? R.string.on : R.string.off),
                mRect.centerX(), mRect.centerY() - (fm.ascent + fm.descent) / 2, mTextPaint);
    }
}
