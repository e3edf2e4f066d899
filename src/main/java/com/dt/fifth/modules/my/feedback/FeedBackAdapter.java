/*
 * Renders each feedback row from item_feed_back_activity with a status badge chosen by msgType,
 * the creation time, a title built from the entry's type and the description text. The no-arg
 * constructor starts from an empty mutable list.
 */
package com.dt.fifth.modules.my.feedback;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dt.fifth.R;
import com.dt.fifth.network.parameter.bean.FeedBackBean;

import java.util.ArrayList;
import java.util.List;

public class FeedBackAdapter extends BaseQuickAdapter<FeedBackBean.FeedBack, BaseViewHolder> {

    public FeedBackAdapter(List<FeedBackBean.FeedBack> data) {
        super(R.layout.item_feed_back_activity, data);
    }

    public FeedBackAdapter() {
        this(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackBean.FeedBack item) {
        // Rows are recycled, so both branches below set the text, the color and the background;
        // otherwise a reused row would keep the old badge style.
        TextView status = helper.getView(R.id.status);

        // msgType 2 means the feedback has been replied to
        if (!TextUtils.isEmpty(item.msgType)
                && Integer.parseInt(item.msgType) == 2) {
            status.setText(getContext().getString(R.string.yes_reply_feed_back));
            status.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color_FD523F));
            status.setBackgroundResource(R.drawable.color_3a9cf5_4_bg);
        } else {
            status.setText(getContext().getString(R.string.no_reply_feed_back));
            status.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color_FFFFFF));
            status.setBackgroundResource(R.drawable.color_3a9cf5_4_solid_bg);
        }

        helper.setText(R.id.data, item.getCreateTime());
        // getType needs a Context to produce its text, which is then put into the feed_back_title
        // format string.
        helper.setText(R.id.title, getContext().getString(R.string.feed_back_title, item.getType(getContext())));
        helper.setText(R.id.content, item.desc);
    }
}
