/*
 * Draws grid dividers from one drawable. onDraw paints them beneath the item views: a vertical
 * strip to the right of every attached child and, when enough rows are filled, a thin horizontal
 * line under each child in the complete rows. Both passes read only the children currently
 * attached, by child index. The column count comes from a GridLayoutManager's span count. No item
 * offsets are reserved, so the room the strips use must come from item margins or layout.
 */
package com.dt.fifth.base.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.fifth.base.common.utils.SizeUtils;

public class GridLayoutItemDecoration extends RecyclerView.ItemDecoration {

    private boolean isDrawHorizontal = true;
    private boolean isDrawVertical = true;
    private Drawable mDivide;
    /**
     * verticalTop and verticalBottom are pixel insets trimmed from the top and bottom of every
     * vertical strip, so it does not span the full item height.
     */
    private int verticalTop;
    private int verticalBottom;

    public GridLayoutItemDecoration(Context context, @DrawableRes int resId) {

        // Defaults: both divider directions are on, and vertical strips are inset 24dp from the
        // top and 20dp from the bottom.
        this(context, resId, true, true, SizeUtils.dp2px(24), SizeUtils.dp2px(20));

    }

    public GridLayoutItemDecoration(Context context, @DrawableRes int resId, boolean isDrawHorizontal, boolean isDrawVertical, int verticalTop,
                                    int verticalBottom) {
        mDivide = ContextCompat.getDrawable(context, resId);
        this.isDrawHorizontal = isDrawHorizontal;
        this.isDrawVertical = isDrawVertical;
        this.verticalTop = verticalTop;
        this.verticalBottom = verticalBottom;
    }


    /**
     * 获取列数
     */
    private int getColumnCount(RecyclerView.LayoutManager parent) {
        if (parent instanceof GridLayoutManager) {
            return ((GridLayoutManager) parent).getSpanCount();
        }
        // Any other layout manager, or none, is treated as a single column.
        return 1;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (isDrawHorizontal) {
            drawHorizontal(c, parent);
        }
        if (isDrawVertical) {
            drawVertical(c, parent);
        }
    }

    /**
     * 绘制纵向 item分割线
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts just past the child's right margin and is as wide as the drawable's
            // intrinsic width.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivide.getIntrinsicWidth();
            final int top = child.getTop() - params.topMargin + verticalTop;
            final int bottom = child.getBottom() + params.bottomMargin - verticalBottom;
            mDivide.setBounds(new Rect(left, top, right, bottom));
            mDivide.draw(c);
        }
    }

    /**
     * 绘制横向 item分割线
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        final int childPerRow = getColumnCount(parent.getLayoutManager());
        // max is the number of complete rows and less the items in a trailing partial row. For
        // example, 3 columns and 7 children give max 2 and less 1, so lines go under children 0 to
        // 5. Exactly 3 children give max 1 and less 0, so no lines are drawn.
        final int max = childCount / childPerRow;
        final int less = childCount % childPerRow;

        if ((max == 1 && less > 0) || max >= 2) {
            for (int j = 0; j < childPerRow * max; j++) {
                final View child = parent.getChildAt(j);

                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();


                int left = child.getLeft() - params.leftMargin;
                // Widening by the drawable's intrinsic width carries the line across the vertical
                // strip beside the child.
                int right = child.getRight() + mDivide.getIntrinsicWidth() + params.rightMargin;
                int top = child.getBottom() + params.bottomMargin;
                // The line is a fixed 0.25dp tall whatever the drawable's own size.
                int bottom = top + SizeUtils.dp2px(0.25f);

                // The first child's line starts 20dp in and the last drawn child's line ends 20dp
                // short. At least two children are drawn here, so these two indices always differ.
                if (j == 0) {
                    left += SizeUtils.dp2px(20);
                } else if (j == childPerRow * max - 1) {
                    right -= SizeUtils.dp2px(20);
                }

                mDivide.setBounds(new Rect(left, top, right, bottom));
                mDivide.draw(c);
            }
        }

    }


}
