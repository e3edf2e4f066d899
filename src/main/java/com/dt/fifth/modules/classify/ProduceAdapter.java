/*
 * Renders one product row. Glide loads the top image and shows a placeholder while it loads. The
 * name and description are picked in the same language order as the fragment's search, with
 * English as the fallback. The bottom divider is hidden only on the last row.
 */
package com.dt.fifth.modules.classify;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dt.fifth.R;
import com.dt.fifth.base.common.utils.LanguageUtils;
import com.dt.fifth.network.parameter.bean.BikeProduceBean;

import java.util.ArrayList;
import java.util.List;

public class ProduceAdapter extends BaseQuickAdapter<BikeProduceBean.BikeProduce, BaseViewHolder> {
    private int width;

    public ProduceAdapter(List<BikeProduceBean.BikeProduce> data) {
        super(R.layout.item_produce_layout, data);
    }

    public ProduceAdapter() {
        // Starts with an empty list, which setList or addData later replaces or extends.
        this(new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder holder, BikeProduceBean.BikeProduce dataBean) {
        ImageView imageView = holder.getView(R.id.pic_image);
        Glide.with(getContext())
                .load(dataBean.topImg)
                .placeholder(R.mipmap.pic_11)
                .into(imageView);
        if (LanguageUtils.isZhText()) {
            holder.setText(R.id.name_tv, dataBean.nameCn);
            holder.setText(R.id.desc_tv, dataBean.descCn);
        } else if (LanguageUtils.isDeText()) {
            holder.setText(R.id.name_tv, dataBean.nameDe);
            holder.setText(R.id.desc_tv, dataBean.descDe);
        } else if (LanguageUtils.isFrText()) {
            holder.setText(R.id.name_tv, dataBean.nameFr);
            holder.setText(R.id.desc_tv, dataBean.descFr);
        } else {
            holder.setText(R.id.name_tv, dataBean.nameEn);
            holder.setText(R.id.desc_tv, dataBean.descEn);
        }

        // The last item hides its bottom divider
        if (holder.getLayoutPosition() == getData().size() - 1) {
            holder.getView(R.id.bottom_view).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.bottom_view).setVisibility(View.VISIBLE);
        }
    }


}
