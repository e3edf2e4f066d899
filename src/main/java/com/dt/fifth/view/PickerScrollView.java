/*
 * Draws a vertical list of strings with the selected one centred at full size and its neighbours
 * smaller and fainter the further they sit, and turns vertical drags into changes of the
 * selection. setData and setSelected keep mSelected inside the data. onMeasure sizes the view for
 * VISIBLE_ROWS rows, each twice the largest text size. onDraw places each item by its index
 * distance from mSelected plus the live drag offset mDrag. onTouchEvent adds finger movement to
 * mDrag, converts each half row passed into one step of mSelected, and zeroes mDrag on release.
 */
package com.dt.fifth.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical text picker: the selected item is drawn large in the middle with its neighbours
 * smaller and fainter above and below. Dragging moves the selection one row per row height.
 */
public class PickerScrollView extends View {

    /**
     * Sets the measured height and, through VISIBLE_ROWS / 2f + 1 = 3.5 rows, the distance at
     * which items are dropped and fully faded.
     */
    private static final int VISIBLE_ROWS = 5;

    private final List<String> mData = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mMaxTextSize;
    private final float mMinTextSize;
    private int mSelected;
    private float mLastY;
    /**
     * Pixel offset of the drag in progress; after each move it stays within half a row either way,
     * and a positive value shifts the items downward.
     */
    private float mDrag;

    public PickerScrollView(Context context) {
        this(context, null);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float scaled = getResources().getDisplayMetrics().scaledDensity;
        mMaxTextSize = 20 * scaled;
        mMinTextSize = 14 * scaled;
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        // With empty data, size() - 1 is -1, so min gives -1 and max lifts it to 0; mSelected is
        // then 0 with nothing to draw.
        mSelected = Math.max(0, Math.min(mSelected, mData.size() - 1));
        requestLayout();
        invalidate();
    }

    /**
     * Selects the item at index, clamped to the data.
     */
    public void setSelected(int index) {
        mSelected = Math.max(0, Math.min(index, mData.size() - 1));
        invalidate();
    }

    private float rowHeight() {
        // With a scaledDensity of 2, the largest text is 40 px, so each row is 80 px.
        return mMaxTextSize * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mPaint.setTextSize(mMaxTextSize);
        int width = 0;
        for (String text : mData) {
            width = Math.max(width, (int) mPaint.measureText(text));
        }
        width += getPaddingLeft() + getPaddingRight();
        // For that 80 px row, five rows give 400 px plus the vertical padding.
        int height = (int) (rowHeight() * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float row = rowHeight();
        for (int i = 0; i < mData.size(); i++) {
            // An item one index after the selection sits one row below the centre, moved by the
            // current drag.
            float y = centerY + (i - mSelected) * row + mDrag;
            float distance = Math.abs(y - centerY) / row;
            // Items more than 3.5 rows from the centre are not drawn at all.
            if (distance > VISIBLE_ROWS / 2f + 1) {
                continue;
            }
            // Size and opacity fall off with the distance from the centre row.
            float scale = Math.max(0f, 1f - distance / (VISIBLE_ROWS / 2f + 1));
            // At distance 1 the scale is 1 - 1 / 3.5 ≈ 0.714, giving a size of about 14 + 6 ×
            // 0.714 ≈ 18.3 sp and an alpha of 60 + 195 × 0.714 ≈ 199.
            mPaint.setTextSize(mMinTextSize + (mMaxTextSize - mMinTextSize) * scale);
            mPaint.setColor(0xFF222222);
            // setColor also resets the alpha to opaque, so setAlpha has to come after it.
            mPaint.setAlpha((int) (60 + 195 * scale));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // The ascent is negative, so subtracting half of ascent plus descent moves the
            // baseline so the glyphs are centred vertically on y.
            canvas.drawText(mData.get(i), centerX, y - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the touch is not consumed, so it passes to other views.
        if (mData.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Stops a scrolling parent from taking over the gesture once the drag begins.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mDrag += event.getY() - mLastY;
                mLastY = event.getY();
                // Each full row dragged moves the selection by one, within the data.
                float row = rowHeight();
                // For an 80 px row, a drag of 50 px passes half a row, so the previous item
                // becomes selected and mDrag becomes -30, which keeps the drawn positions
                // continuous.
                while (mDrag > row / 2 && mSelected > 0) {
                    mSelected--;
                    mDrag -= row;
                }
                while (mDrag < -row / 2 && mSelected < mData.size() - 1) {
                    mSelected++;
                    mDrag += row;
                }
                // At either end of the data the loops stop stepping, so this clamp limits
                // overscroll to half a row.
                mDrag = Math.max(-row / 2, Math.min(row / 2, mDrag));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the list jumps back onto the selected row, with no animation.
                mDrag = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
