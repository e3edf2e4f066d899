/*
 * RecyclerView whose measured height can be capped at a fixed pixel value. setMaxHeight stores the
 * cap, and onMeasure swaps the parent's height spec for an AT_MOST spec whenever the cap is
 * positive.
 */
package com.dt.fifth.modules.car.about;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class MaxHeightRecyclerView extends RecyclerView {
    private int mHeight = 0;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initAttr(Context context, AttributeSet attrs, int defStyleAttr){
    }

    /**
     * A value of zero or less turns the cap off. This only triggers a redraw, so the new cap takes
     * effect on the next measure pass.
     */
    public void setMaxHeight(int maxHeight) {
        mHeight = maxHeight;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Cap the height at mHeight when a maximum has been set
        int expandSpec = mHeight > 0 ? MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.AT_MOST) : heightSpec;
        // With mHeight 600 the view measures no taller than 600 px, even if the parent allowed
        // 900. The parent's own limit is dropped, so a parent limit of 400 would still give a 600
        // px cap.
        super.onMeasure(widthSpec, expandSpec);
    }
}
