/*
 * BaseQuickAdapter for help documents that fills each row's title, description, optional create
 * time and a cover image. Cover height is fixed from the screen width at construction.
 */
package com.dt.fifth.modules.car.help;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dt.fifth.R;
import com.dt.fifth.base.common.utils.ScreenUtils;
import com.dt.fifth.network.parameter.bean.DocHelpBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class HelpAdapter extends BaseQuickAdapter<DocHelpBean.DocHelp, BaseViewHolder> {
    /**
     * Computed once per adapter, so a later change in screen width is not picked up.
     */
    private int imgHeight;

    public HelpAdapter(List<DocHelpBean.DocHelp> data) {
        super(R.layout.item_help_activity, data);
        // Keeps a 375:212 width-to-height ratio. A screen width of 1080 gives 1080*212/375 =
        // 610.56, which truncates to 610 px.
        imgHeight = (int) (ScreenUtils.getScreenWidth() * 212 / 375f);
    }

    public HelpAdapter() {
        this(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, DocHelpBean.DocHelp item) {
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.reply, item.desc);

        TextView createTime = helper.getView(R.id.createTime);
        // Null and empty times both hide the row's time view.
        if (TextUtils.isEmpty(item.getCreateTime()))
            createTime.setVisibility(View.GONE);
        else{
            // Visibility is set again because recycled holders may still be GONE from an earlier
            // item.
            createTime.setVisibility(View.VISIBLE);
            createTime.setText(item.getCreateTime());
        }

        RoundedImageView roundImageView = helper.getView(R.id.img);
        // The cast requires the image's parent in item_help_activity to be a LinearLayout, or it
        // throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) roundImageView.getLayoutParams();
        layoutParams.height = imgHeight;
        roundImageView.setLayoutParams(layoutParams);

        // The placeholder shows while loading and also stays when the cover URL is null.
        Glide.with(getContext())
                .load(item.cover)
                .placeholder(R.mipmap.default_graph)
                .into(roundImageView);
    }
}
