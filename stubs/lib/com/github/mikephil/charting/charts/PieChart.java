// Stand-in for MPAndroidChart (com.github.mikephil.charting): a pie chart. It draws the slices, the hole and the centre
// text; a tap on a slice selects it (the highlight's x is the slice index) and moves it out by
// the data set's selection shift. Slice values, entry labels and the transparent circle are not
// drawn, and the pie does not rotate by drag.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Setters with empty bodies keep nothing, so the translucent ring, the entry labels and the drag
 * rotation, which the library shows by default, never appear in this stub, whatever is passed.
 */
public class PieChart extends Chart<PieData> {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float rotationAngle = 270f;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Slice values are not drawn by the stand-in. */
    public void setUsePercentValues(boolean enabled) {
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
        invalidate();
    }

    public void setHoleColor(int color) {
        holeColor = color;
        invalidate();
    }

    /** Percent of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
        invalidate();
    }

    /**
     * Ignored here; the library draws a translucent ring just outside the hole in this colour.
     */
    public void setTransparentCircleColor(int color) {
    }

    public void setTransparentCircleAlpha(int alpha) {
    }

    public void setTransparentCircleRadius(float percent) {
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
        invalidate();
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
        invalidate();
    }

    public void setRotationEnabled(boolean enabled) {
    }

    /**
     * Ignored; the library draws each slice's label on the slice unless this is turned off.
     */
    public void setDrawEntryLabels(boolean enabled) {
    }

    public void setEntryLabelColor(int color) {
    }

    public void setEntryLabelTextSize(float size) {
    }

    private float total() {
        float total = 0f;
        PieDataSet set = mData == null ? null : mData.getDataSet();
        if (set != null) {
            for (PieEntry e : set.getValues()) {
                total += e.getValue();
            }
        }
        return total;
    }

    private float shift() {
        PieDataSet set = mData == null ? null : mData.getDataSet();
        return set == null ? 0f : dp(set.getSelectionShift());
    }

    private float centerX() {
        float left = getPaddingLeft() + dp(extraOffsets[0]);
        float right = getWidth() - getPaddingRight() - dp(extraOffsets[2]);
        return (left + right) / 2f;
    }

    private float centerY() {
        float top = getPaddingTop() + dp(extraOffsets[1]);
        float bottom = getHeight() - getPaddingBottom() - dp(extraOffsets[3]);
        return (top + bottom) / 2f;
    }

    private float radius() {
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - dp(extraOffsets[0] + extraOffsets[2]);
        float height = getHeight() - getPaddingTop() - getPaddingBottom() - dp(extraOffsets[1] + extraOffsets[3]);
        return Math.max(0f, Math.min(width, height) / 2f - shift());
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        float total = total();
        float dx = x - centerX();
        float dy = y - centerY();
        if (total <= 0 || Math.hypot(dx, dy) > radius()) {
            return null;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        angle = ((angle - rotationAngle) % 360f + 360f) % 360f;
        PieDataSet set = mData.getDataSet();
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getValue() / total * 360f;
            if (angle >= start && angle < start + sweep) {
                return new Highlight(i, set.getEntryForIndex(i).getValue(), 0);
            }
            start += sweep;
        }
        return null;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight highlight) {
        PieDataSet set = mData == null ? null : mData.getDataSet();
        int index = (int) highlight.getX();
        return set == null || index < 0 || index >= set.getEntryCount() ? null : set.getEntryForIndex(index);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = radius();
        float cx = centerX();
        float cy = centerY();
        float total = total();
        if (radius <= 0) {
            return;
        }
        if (total > 0) {
            PieDataSet set = mData.getDataSet();
            float start = rotationAngle;
            for (int i = 0; i < set.getEntryCount(); i++) {
                float sweep = set.getEntryForIndex(i).getValue() / total * 360f;
                float ox = 0f;
                float oy = 0f;
                if (mHighlight != null && (int) mHighlight.getX() == i) {
                    double mid = Math.toRadians(start + sweep / 2f);
                    ox = (float) Math.cos(mid) * shift();
                    oy = (float) Math.sin(mid) * shift();
                }
                oval.set(cx - radius + ox, cy - radius + oy, cx + radius + ox, cy + radius + oy);
                paint.setColor(set.getColor(i));
                canvas.drawArc(oval, start, sweep, true, paint);
                start += sweep;
            }
        }
        float holePx = radius * holeRadius / 100f;
        if (drawHole && holePx > 0) {
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, holePx, paint);
        }
        if (drawCenterText && !TextUtils.isEmpty(centerText)) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(dp(12));
            int width = (int) Math.max(1f, (drawHole ? holePx : radius) * 2f * 0.8f);
            StaticLayout layout = new StaticLayout(centerText, textPaint, width,
                    Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            canvas.save();
            canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
    }
}
