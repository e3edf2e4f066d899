/*
 * Draws each bike exception message into an item_prompt_activity row. The reply text formats
 * carName and code into the love_car_hint string, the title shows the create time, and the read
 * dot is shown when getRead() returns true. The no-argument constructor starts from an empty
 * mutable list, which setList and addData can later fill.
 */
package com.dt.fifth.modules.car.prompt;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dt.fifth.R;
import com.dt.fifth.network.parameter.bean.BikerExceptionBean;

import java.util.ArrayList;
import java.util.List;

public class PromptAdapter extends BaseQuickAdapter<BikerExceptionBean.BikerException, BaseViewHolder> {
    public PromptAdapter(List<BikerExceptionBean.BikerException> data) {
        super(R.layout.item_prompt_activity, data);
    }

    public PromptAdapter() {
        this(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, BikerExceptionBean.BikerException item) {
        helper.setText(R.id.reply, getContext().getString(R.string.love_car_hint, item.carName, item.code));
        helper.setText(R.id.title, item.getCreateTime());
        // INVISIBLE rather than GONE keeps the dot's space in the row.
        helper.getView(R.id.read).setVisibility(item.getRead() ? View.VISIBLE : View.INVISIBLE);
    }
}
