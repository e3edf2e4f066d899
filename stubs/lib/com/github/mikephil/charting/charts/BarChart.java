// Stand-in for MPAndroidChart (com.github.mikephil.charting): a bar chart. It draws the bars of the visible x window (with
// their fills and values) and the x labels; a horizontal drag moves the window, a tap on a bar
// selects it. There is no pinch zoom.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Fill;

/**
 * Unlike the library, this stub draws no y-axis labels, grid lines or axis lines and never reads
 * the right axis; the left axis only supplies a minimum and the top space.
 */
public class BarChart extends Chart<BarData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Width of the visible window in x units; below 0 the whole data is visible. */
    private float visibleRange = -1f;
    private float lowestVisibleX;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** There is no pinch zoom in the stand-in. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** The window shows maxXRange x units (the stand-in does not zoom, so min is not needed). */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        visibleRange = maxXRange;
        clampWindow();
        invalidate();
    }

    /** Scrolls so that x is the left edge of the window. */
    public void moveViewToX(float x) {
        lowestVisibleX = x;
        clampWindow();
        invalidate();
    }

    /** Selects the bar at x in the given data set and reports it to the listener. */
    public void highlightValue(float x, int dataSetIndex) {
        BarEntry entry = entryAt(x, dataSetIndex);
        highlightValue(entry == null ? null : new Highlight(entry.getX(), entry.getY(), dataSetIndex), true);
    }

    @Override
    protected void onDataChanged() {
        lowestVisibleX = minX();
        clampWindow();
    }

    private float barWidth() {
        return mData == null ? 0f : mData.getBarWidth();
    }

    private float minX() {
        float min = Float.MAX_VALUE;
        for (BarDataSet set : mData.getDataSets()) {
            for (BarEntry e : set.getValues()) {
                min = Math.min(min, e.getX());
            }
        }
        return min == Float.MAX_VALUE ? 0f : min - barWidth() / 2f;
    }

    private float maxX() {
        float max = -Float.MAX_VALUE;
        for (BarDataSet set : mData.getDataSets()) {
            for (BarEntry e : set.getValues()) {
                max = Math.max(max, e.getX());
            }
        }
        return max == -Float.MAX_VALUE ? 1f : max + barWidth() / 2f;
    }

    private float range() {
        float all = maxX() - minX();
        float range = visibleRange > 0 ? Math.min(visibleRange, all) : all;
        return range > 0 ? range : 1f;
    }

    private void clampWindow() {
        if (mData == null) {
            return;
        }
        lowestVisibleX = Math.max(minX(), Math.min(lowestVisibleX, maxX() - range()));
    }

    private BarEntry entryAt(float x, int dataSetIndex) {
        BarDataSet set = mData == null ? null : mData.getDataSetByIndex(dataSetIndex);
        if (set == null) {
            return null;
        }
        for (BarEntry e : set.getValues()) {
            if (e.getX() == x) {
                return e;
            }
        }
        return null;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight highlight) {
        return entryAt(highlight.getX(), highlight.getDataSetIndex());
    }

    private float contentLeft() {
        return getPaddingLeft() + dp(extraOffsets[0]);
    }

    private float contentWidth() {
        return getWidth() - getPaddingRight() - dp(extraOffsets[2]) - contentLeft();
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float px, float py) {
        float width = contentWidth();
        if (width <= 0) {
            return null;
        }
        float x = lowestVisibleX + (px - contentLeft()) / width * range();
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            for (BarEntry e : mData.getDataSetByIndex(i).getValues()) {
                if (Math.abs(e.getX() - x) <= barWidth() / 2f) {
                    return new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return null;
    }

    /**
     * The window moves only while the finger moves, whereas the library by default keeps scrolling
     * with deceleration after release.
     */
    @Override
    protected void onDrag(float dx) {
        float width = contentWidth();
        if (width > 0) {
            lowestVisibleX -= dx / width * range();
            clampWindow();
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        float left = contentLeft();
        float right = left + contentWidth();
        float top = getPaddingTop() + dp(extraOffsets[1]);
        float bottom = getHeight() - getPaddingBottom() - dp(extraOffsets[3]);
        float labelSize = dp(xAxis.getTextSize());
        boolean labelsOnTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        if (xAxis.isEnabled()) {
            if (labelsOnTop) {
                top += labelSize * 1.6f;
            } else {
                bottom -= labelSize * 1.6f;
            }
        }
        if (right <= left || bottom <= top) {
            return;
        }
        float range = range();
        float yMin = 0f;
        float yMax = 0f;
        for (BarDataSet set : mData.getDataSets()) {
            for (BarEntry e : set.getValues()) {
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (axisLeft.getAxisMinimum() != null) {
            yMin = axisLeft.getAxisMinimum();
        }
        float yTop = yMax + (yMax - yMin) * axisLeft.getSpaceTop() / 100f;
        if (yTop <= yMin) {
            yTop = yMin + 1f;
        }

        canvas.save();
        canvas.clipRect(left, 0, right, getHeight());
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            BarDataSet set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                float x0 = left + (e.getX() - barWidth() / 2f - lowestVisibleX) / range * (right - left);
                float x1 = left + (e.getX() + barWidth() / 2f - lowestVisibleX) / range * (right - left);
                if (x1 < left || x0 > right) {
                    continue;
                }
                float yBase = bottom - (Math.max(yMin, 0f) - yMin) / (yTop - yMin) * (bottom - top);
                float yValue = bottom - (e.getY() - yMin) / (yTop - yMin) * (bottom - top);
                // A highlighted bar without a Fill is drawn like the others, while the library
                // paints a translucent highlight rectangle over the selected bar.
                boolean highlighted = mHighlight != null && mHighlight.getDataSetIndex() == i
                        && mHighlight.getX() == e.getX();
                Fill fill = set.getFill(j);
                if (fill != null) {
                    paint.setShader(new LinearGradient(0, Math.min(yValue, yBase), 0, Math.max(yValue, yBase),
                            fill.getStartColor(highlighted), fill.getEndColor(highlighted), Shader.TileMode.CLAMP));
                } else {
                    paint.setShader(null);
                    paint.setColor(set.getColor(j));
                }
                canvas.drawRect(x0, Math.min(yValue, yBase), x1, Math.max(yValue, yBase), paint);
                paint.setShader(null);
                if (set.isDrawValuesEnabled()) {
                    String text = set.getValueFormatter() != null
                            ? set.getValueFormatter().getFormattedValue(e.getY()) : String.valueOf(e.getY());
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(dp(set.getValueTextSize()));
                    paint.setTextAlign(Paint.Align.CENTER);
                    // The label always sits above the upper edge of the bar, so for a negative
                    // value it is drawn above the zero base, while the library puts it below the
                    // bar's lower end.
                    canvas.drawText(text, (x0 + x1) / 2f, Math.min(yValue, yBase) - dp(4), paint);
                }
            }
        }
        if (xAxis.isEnabled()) {
            float step = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
            paint.setTextSize(labelSize);
            paint.setTextAlign(Paint.Align.CENTER);
            float baseline = labelsOnTop ? top - labelSize * 0.4f : bottom + labelSize * 1.2f;
            // One label is drawn at each multiple of the granularity (1 when unset) inside the
            // window, whereas the library spaces labels by its label count and uses granularity
            // only as a minimum interval when that is enabled.
            for (float x = (float) Math.ceil(lowestVisibleX / step) * step; x <= lowestVisibleX + range; x += step) {
                paint.setColor(xAxis.getLabelColor(x));
                canvas.drawText(xAxis.getFormattedLabel(x), left + (x - lowestVisibleX) / range * (right - left), baseline, paint);
            }
        }
        canvas.restore();
    }
}
