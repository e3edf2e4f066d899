/*
 * Binds bike exception messages to item_prompt_activity rows in a BaseQuickAdapter list. Each row
 * shows a formatted hint, the creation time and a read indicator.
 */
package com.dt.fifth.modules.car.payresult;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dt.fifth.R;
import com.dt.fifth.network.parameter.bean.BikerExceptionBean;

import java.util.ArrayList;
import java.util.List;

public class PayResultAdapter extends BaseQuickAdapter<BikerExceptionBean.BikerException, BaseViewHolder> {

    public PayResultAdapter(List<BikerExceptionBean.BikerException> data) {
        super(R.layout.item_prompt_activity, data);
    }

    /**
     * Starts with an empty mutable list so data can be added later.
     */
    public PayResultAdapter() {
        this(new ArrayList<BikerExceptionBean.BikerException>());
    }

    @Override
    protected void convert(BaseViewHolder helper, BikerExceptionBean.BikerException item) {
        // Fills the love_car_hint string resource with the item's carName and code as format
        // arguments.
        helper.setText(R.id.reply, getContext().getString(R.string.love_car_hint,item.carName,item.code));
        helper.setText(R.id.title, item.getCreateTime());
        // Uses INVISIBLE rather than GONE, so the row keeps its layout space whether the indicator
        // shows or not.
        helper.getView(R.id.read).setVisibility(item.getRead() ? View.VISIBLE : View.INVISIBLE);
    }
}
