/*
 * Renders each FeedBackDetails row of the feedback thread. convert chooses between the reply
 * layout and the feedback layout using getSenderType and msgType. It shows either text or a
 * two-column image grid from the comma-separated imgs string. Tapping an image fills the base
 * class's mThumbViewInfoList with every image in that row and opens the large-image screen at the
 * tapped index. PhotoAdapter feeds the grids, loading each image through Glide.
 */
package com.dt.fifth.modules.my.feedback.details;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dt.fifth.R;
import com.dt.fifth.base.common.adapter.BaseImgQuickAdapter;
import com.dt.fifth.base.common.utils.JMNum;
import com.dt.fifth.base.common.widget.MyGridView;
import com.dt.fifth.modules.big.BigImgInfo;
import com.dt.fifth.modules.main.Global;
import com.dt.fifth.network.parameter.bean.FeedBackDetails;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FeedBackDetailsAdapter extends BaseImgQuickAdapter<FeedBackDetails, BaseViewHolder> {

    public FeedBackDetailsAdapter(List<FeedBackDetails> data) {
        super(R.layout.item_feed_back_details_activity, data);
    }

    public FeedBackDetailsAdapter() {
        this(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackDetails item) {
        MyGridView gridView = helper.getView(R.id.grid_view);
        MyGridView replyGridView = helper.getView(R.id.grid_reply_view);
        TextView replyDesc = helper.getView(R.id.reply_desc);
        helper.setText(R.id.createTime, item.getCreateTime());
        ConstraintLayout feedBackLayout = helper.getView(R.id.feed_back_layout);
        ConstraintLayout replyLayout = helper.getView(R.id.reply_layout);
        // This branch runs only when msgType is present; rows without msgType skip it and are
        // handled by the checks below.
        if (!TextUtils.isEmpty(item.msgType)) {
            // When getSenderType is true, the reply layout is shown and the feedback layout is
            // hidden.
            if (item.getSenderType()) {
                replyLayout.setVisibility(View.VISIBLE);
                feedBackLayout.setVisibility(View.GONE);
                // A reply shows either text or images, never both: empty imgs shows desc,
                // otherwise the grid is shown.
                if (TextUtils.isEmpty(item.imgs)) {
                    replyDesc.setVisibility(View.VISIBLE);
                    replyGridView.setVisibility(View.GONE);
                    helper.setText(R.id.reply_desc,item.desc);
                } else {
                    replyDesc.setVisibility(View.GONE);
                    // imgs holds URLs separated by commas, so "a,b,c" becomes three cells laid out
                    // in two columns (two rows).
                    String[] imgs = item.getImgs().split(",");
                    replyGridView.setVisibility(View.VISIBLE);
                    replyGridView.setNumColumns(2);
                    replyGridView.setAdapter(new PhotoAdapter(getContext(), Arrays.asList(imgs)));
                    replyGridView.setOnItemClickListener((adapterView, view, i, l) -> {
                        // The list is rebuilt on every tap, so it always holds just this row's
                        // images, in grid order.
                        mThumbViewInfoList.clear();
                        for (int j = 0; j < imgs.length; j++) {
                            mThumbViewInfoList.add(new BigImgInfo(JMNum.getScreen(imgs[j])));
                        }
                        // Passes the first visible grid position and the cell's image id so the
                        // base class can find where each thumbnail sits; i is the tapped index
                        // within imgs.
                        computeBoundsBackward(replyGridView, replyGridView.getFirstVisiblePosition(), R.id.img);
                        startImgBigActivity(i);
                    });
                }
            } else {
                replyLayout.setVisibility(View.GONE);
                feedBackLayout.setVisibility(View.VISIBLE);
                helper.setText(R.id.desc, item.desc);
                // The title appears only on the first adapter row, filled from item.getType inside
                // the feed_back_title string.
                int position = helper.getAdapterPosition();
                TextView textView = helper.getView(R.id.title);
                if (position == 0) {
                    textView.setVisibility(View.VISIBLE);
                    helper.setText(R.id.title, getContext().getString(R.string.feed_back_title, item.getType(getContext())));
                } else {
                    textView.setVisibility(View.GONE);
                }
                RoundedImageView icon = helper.getView(R.id.icon);
                // If no user data is available, an empty string is loaded instead of reading
                // headImg from null.
                Glide.with(getContext())
                        .load(Global.getUserData() == null ? "" : Global.getUserData().headImg)
                        .placeholder(R.mipmap.default_graph)
                        .into(icon);
            }
        }
        // Rows with no msgType, and rows whose getSenderType is false, show the feedback-side grid
        // only when imgs is non-empty.
        if (TextUtils.isEmpty(item.msgType) || !item.getSenderType()) {
            // Rows without msgType, and feedback-side rows, show the grid only when imgs is non-empty.
            if (TextUtils.isEmpty(item.getImgs())) {
                gridView.setVisibility(View.GONE);
            } else {
                String[] imgs = item.getImgs().split(",");
                gridView.setVisibility(View.VISIBLE);
                gridView.setNumColumns(2);
                gridView.setAdapter(new PhotoAdapter(getContext(), Arrays.asList(imgs)));
                gridView.setOnItemClickListener((adapterView, view, i, l) -> {
                    mThumbViewInfoList.clear();
                    for (int j = 0; j < imgs.length; j++) {
                        mThumbViewInfoList.add(new BigImgInfo(JMNum.getScreen(imgs[j])));
                    }
                    computeBoundsBackward(gridView, gridView.getFirstVisiblePosition(), R.id.img);
                    startImgBigActivity(i);
                });
            }
        }
        // Sets the feedback layout for every false-sender row, whether or not msgType is set, so
        // rows without msgType also get the text, the first-row title and the avatar.
        if (!item.getSenderType()) {
            replyLayout.setVisibility(View.GONE);
            feedBackLayout.setVisibility(View.VISIBLE);
            helper.setText(R.id.desc, item.desc);
            int position = helper.getAdapterPosition();
            TextView textView = helper.getView(R.id.title);
            if (position == 0) {
                textView.setVisibility(View.VISIBLE);
                helper.setText(R.id.title, getContext().getString(R.string.feed_back_title, item.getType(getContext())));
            } else {
                textView.setVisibility(View.GONE);
            }
            RoundedImageView icon = helper.getView(R.id.icon);
            Glide.with(getContext())
                    .load(Global.getUserData() == null ? "" : Global.getUserData().headImg)
                    .placeholder(R.mipmap.default_graph)
                    .into(icon);
        }
    }

    /**
     * Adapter for the image GridViews in each row; each entry is one image URL.
     */
    public static class PhotoAdapter extends BaseAdapter {

        private Context mContext;
        private List<String> list = new ArrayList<>();

        public PhotoAdapter(Context context) {
            this(context, new ArrayList<>());
        }

        public PhotoAdapter(Context context, List<String> value) {
            // Copies the given list into its own, so a null list gives an empty grid.
            if (value != null) {
                list.addAll(value);
            }
            this.mContext = context;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public String getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Inflates a cell only when there is no view to reuse; reused cells get their
            // ViewHolder back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_feed_back_photo, parent, false);
                holder = new ViewHolder();
                holder.img = convertView.findViewById(R.id.img);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Glide is tied to the application context, so the loads are not bound to a single
            // screen's lifecycle.
            Glide.with(mContext.getApplicationContext())
                    .load(JMNum.getScreen(getItem(position)))
                    .placeholder(R.mipmap.default_graph)
                    .into(holder.img);
            return convertView;
        }

        public static class ViewHolder {
            RoundedImageView img;
        }
    }

}
