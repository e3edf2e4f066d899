/*
 * LinearLayoutManager that caps the RecyclerView's measured height at maxCount rows, estimated
 * from the first laid-out child's height plus its vertical margins and the padding, while the list
 * still scrolls inside that cap. With maxCount unset or no children, the normally measured height
 * is kept.
 */
package com.dt.fifth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 既能滑动又能设置固定高度
 */
public class MaxCountLayoutManager extends LinearLayoutManager {
    /**
     * -1 means no cap; any value of zero or less disables the limit.
     */
    private int maxCount = -1;

    public MaxCountLayoutManager(Context context) {
        super(context);
    }

    public MaxCountLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public MaxCountLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public void setMeasuredDimension(int widthSize, int heightSize) {
        int height = getMaxHeight();
        // Caps only when smaller than the proposed height: rows of 40px with 8px margins, maxCount
        // 3 and 5px top and bottom padding give 154, used only if heightSize exceeds 154.
        if (height > 0 && height < heightSize) {
            super.setMeasuredDimension(widthSize, height);
            return;
        }

        super.setMeasuredDimension(widthSize, heightSize);
    }

    private int getMaxHeight() {
        int childCount = getChildCount();
        if (childCount == 0 || maxCount <= 0) return 0;

        View firstView = getChildAt(0);

        // Every row is assumed as tall as the first, so rows of varying height make the cap
        // approximate.
        int actualItemHeight = firstView.getHeight();
        // The cast relies on children of a RecyclerView carrying RecyclerView.LayoutParams.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) firstView.getLayoutParams();

        actualItemHeight += layoutParams.topMargin + layoutParams.bottomMargin;

        return actualItemHeight * maxCount + getPaddingBottom() + getPaddingTop();
    }
}
