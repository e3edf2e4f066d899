/*
 * Gives every RecyclerView item the same offsets, space above it and to its right, with nothing on
 * the left or bottom. The no-argument constructor uses 6dp for both.
 */
package com.dt.fifth.base.common.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.fifth.base.common.utils.SizeUtils;

public class MarginDecoration extends RecyclerView.ItemDecoration {

    private int marginTop;
    private int marginRight;

    public MarginDecoration() {
        this(SizeUtils.dp2px(6), SizeUtils.dp2px(6));
    }

    public MarginDecoration(int marginTop, int marginRight) {
        this.marginTop = marginTop;
        this.marginRight = marginRight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Stacked items are thus separated by marginTop, and the first item also gets it above.
        outRect.set(0, marginTop, marginRight, 0);
    }
}
