package com.dt.fifth.modules.car.nav;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dt.fifth.R;
import com.dt.fifth.network.parameter.bean.BikerExceptionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists bike exception entries using the item_prompt_activity row layout.
 */
public class OpenNavServiceingAdapter extends BaseQuickAdapter<BikerExceptionBean.BikerException, BaseViewHolder> {

    public OpenNavServiceingAdapter(List<BikerExceptionBean.BikerException> data) {
        super(R.layout.item_prompt_activity, data);
    }

    public OpenNavServiceingAdapter() {
        // Starts with an empty mutable list so items can be added later.
        this(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, BikerExceptionBean.BikerException item) {
        helper.setText(R.id.reply, getContext().getString(R.string.love_car_hint, item.carName, item.code));
        helper.setText(R.id.title, item.getCreateTime());
        // INVISIBLE rather than GONE keeps the marker's space, so read and unread rows line up.
        helper.getView(R.id.read).setVisibility(item.getRead() ? View.VISIBLE : View.INVISIBLE);
    }
}
