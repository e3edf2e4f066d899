// Stand-in for MPAndroidChart (com.github.mikephil.charting): the base of the chart views. A plain View that keeps the data
// it is given, draws it simply, and turns a tap into a selected value reported to the
// OnChartValueSelectedListener (tapping the selected value again clears the selection).
// Animations are not played: the final state is drawn at once.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected Highlight mHighlight;
    private OnChartValueSelectedListener selectionListener;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private boolean highlightPerTap = true;
    /** Extra space around the drawing, in dp: left, top, right, bottom. */
    protected final float[] extraOffsets = new float[4];

    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        onDataChanged();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    protected void onDataChanged() {
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
        invalidate();
    }

    public void setExtraBottomOffset(float offset) {
        extraOffsets[3] = offset;
        invalidate();
    }

    /** No fling in the stand-in. */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTap = enabled;
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    /** Sets the selection without telling the listener; null or empty clears it. */
    public void highlightValues(Highlight[] highs) {
        mHighlight = highs == null || highs.length == 0 ? null : highs[0];
        invalidate();
    }

    /** The highlight a tap at (x, y) in view pixels selects, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** The entry a highlight points at, or null. */
    protected abstract Entry getEntryForHighlight(Highlight highlight);

    /** Horizontal drag by dx pixels; nothing by default. */
    protected void onDrag(float dx) {
    }

    /** Selects h (null clears) and reports it to the listener. */
    protected void highlightValue(Highlight h, boolean callListener) {
        Entry entry = h == null ? null : getEntryForHighlight(h);
        mHighlight = entry == null ? null : h;
        invalidate();
        if (callListener && selectionListener != null) {
            if (mHighlight == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(entry, mHighlight);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > slop) {
                    dragging = true;
                }
                if (dragging) {
                    onDrag(event.getX() - lastX);
                    lastX = event.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging && highlightPerTap) {
                    Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                    highlightValue(h != null && h.equals(mHighlight) ? null : h, true);
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
