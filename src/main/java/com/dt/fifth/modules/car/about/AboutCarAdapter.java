/*
 * Renders each AboutBikeBean row with item_about_car, putting title into R.id.title and hint into
 * R.id.hint. The no-argument constructor starts from an empty ArrayList, which the activity later
 * fills through setList.
 */
package com.dt.fifth.modules.car.about;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dt.fifth.R;
import com.dt.fifth.network.parameter.bean.AboutBikeBean;

import java.util.ArrayList;
import java.util.List;

public class AboutCarAdapter extends BaseQuickAdapter<AboutBikeBean, BaseViewHolder> {

    public AboutCarAdapter(List<AboutBikeBean> data) {
        super(R.layout.item_about_car, data);
    }

    public AboutCarAdapter() {
        this(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, AboutBikeBean item) {
        holder.setText(R.id.title, item.title);
        holder.setText(R.id.hint, item.hint);
    }
}
