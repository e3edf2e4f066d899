package com.dt.fifth.modules.car;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dt.fifth.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds each PageView2ItemBean to a pageview2_item row of left, center and right cells. The left
 * and right cells, together with their divider views, are hidden when their name is empty. The
 * center cell is always filled. In every cell the unit is hidden when the value equals the "——"
 * placeholder, so a missing reading shows without a unit.
 */
public class PagetView2Adapter extends BaseQuickAdapter<PageView2ItemBean, BaseViewHolder> {

    public PagetView2Adapter() {
        this(new ArrayList<>());
    }

    public PagetView2Adapter(List<PageView2ItemBean> data) {
        super(R.layout.pageview2_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PageView2ItemBean item) {
        // Recycled rows need the explicit GONE here, because the previous item may have shown this
        // cell.
        if (TextUtils.isEmpty(item.leftName)) {
            LinearLayout leftLayout = helper.findView(R.id.left_layout);
            leftLayout.setVisibility(View.GONE);
            View leftView = helper.findView(R.id.left_view);
            leftView.setVisibility(View.GONE);
        } else {
            // setGone with false shows views that an earlier item hid.
            helper.setGone(R.id.left_layout, false);
            helper.setGone(R.id.left_view, false);
            helper.setText(R.id.left_value_tv, item.leftValue);
            helper.setText(R.id.left_unit_tv, item.leftUnit);
            TextView leftUnitTV = helper.findView(R.id.left_unit_tv);
            // leftValue must be non-null whenever leftName is set, since equals is called on it.
            // For example, a value of "——" hides the unit.
            if (!item.leftValue.equals("——")) {
                leftUnitTV.setVisibility(View.VISIBLE);
            } else {
                leftUnitTV.setVisibility(View.GONE);
            }
            helper.setText(R.id.left_name_tv, item.leftName);
        }
        if (TextUtils.isEmpty(item.rightName)) {
            LinearLayout rightLayout = helper.findView(R.id.right_layout);
            rightLayout.setVisibility(View.GONE);
            View rightView = helper.findView(R.id.right_view);
            rightView.setVisibility(View.GONE);
        } else {
            helper.setGone(R.id.right_layout, false);
            helper.setGone(R.id.right_view, false);
            helper.setText(R.id.right_value_tv, item.rightValue);
            helper.setText(R.id.right_unit_tv, item.rightUnit);
            TextView rightUnitTV = helper.findView(R.id.right_unit_tv);
            // Same rule as the left cell: rightValue must be non-null when rightName is set.
            if (!item.rightValue.equals("——")) {
                rightUnitTV.setVisibility(View.VISIBLE);
            } else {
                rightUnitTV.setVisibility(View.GONE);
            }
            helper.setText(R.id.right_name_tv, item.rightName);
        }
        // The center cell has no empty-name check, so centerValue must always be non-null.
        helper.setText(R.id.center_value_tv, item.centerValue);
        helper.setText(R.id.center_unit_tv, item.centerUnit);
        TextView centerUnitTV = helper.findView(R.id.center_unit_tv);
        if (!item.centerValue.equals("——")) {
            centerUnitTV.setVisibility(View.VISIBLE);
        } else {
            centerUnitTV.setVisibility(View.GONE);
        }
        helper.setText(R.id.center_name_tv, item.centerName);
    }
}
