/*
 * Turns FAQ entries into rows inflated from item_faq_activity that show only the title. The no-arg
 * constructor starts from an empty mutable list that setList and addData later fill.
 */
package com.dt.fifth.modules.my.faq;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dt.fifth.R;
import com.dt.fifth.network.parameter.bean.FQAListBean;

import java.util.ArrayList;
import java.util.List;

public class FAQAdapter extends BaseQuickAdapter<FQAListBean.FQAList, BaseViewHolder> {

    public FAQAdapter(List<FQAListBean.FQAList> data) {
        super(R.layout.item_faq_activity, data);
    }

    public FAQAdapter() {
        this(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, FQAListBean.FQAList item) {
        // Only the title is drawn; FAQActivity reads the entry's id from the data list when a row
        // is tapped.
        helper.setText(R.id.title, item.title);
    }
}
