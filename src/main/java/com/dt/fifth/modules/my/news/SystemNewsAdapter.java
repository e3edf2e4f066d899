/*
 * Draws one system message per row with its title, creation time and text, plus a marker that is
 * visible while the message is unread.
 */
package com.dt.fifth.modules.my.news;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dt.fifth.R;
import com.dt.fifth.network.parameter.bean.SystemNewsBean.Message;

import java.util.ArrayList;
import java.util.List;

public class SystemNewsAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {
    public SystemNewsAdapter(List<Message> messages) {
        super(R.layout.item_system_news_activity, messages);
    }
    public SystemNewsAdapter() {
        // Starts with an empty list so the adapter can be attached before any data arrives.
        this(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.createTime, item.getCreateTime());
        helper.setText(R.id.desc, item.msg);
        boolean status = item.getReadStatus();
        // INVISIBLE rather than GONE keeps the marker's space, so read and unread rows line up the
        // same way.
        helper.getView(R.id.readStatus).setVisibility(status ? View.INVISIBLE : View.VISIBLE);
    }
}
