/*
 * Binds each leaderboard entry to a row: avatar loaded with Glide, nickname, mileage in the chosen
 * unit, a medal for the first three rows and a place number. The place shown comes from the row's
 * position in the list, not from a field of the entry.
 */
package com.dt.fifth.modules.record.ranking;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dt.fifth.R;
import com.dt.fifth.base.common.utils.DataUtils;
import com.dt.fifth.modules.main.Global;
import com.dt.fifth.network.parameter.bean.BikeRankBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class RankingAdapter extends BaseQuickAdapter<BikeRankBean.RankPageList, BaseViewHolder> {

    /**
     * Read once at construction from Global.isKm(), matching the activity's own flag at creation.
     */
    private boolean isKm;

    public RankingAdapter(List<BikeRankBean.RankPageList> data) {
        super(R.layout.item_ranking_activity, data);
        isKm = Global.isKm();
    }

    public RankingAdapter() {
        // Starts empty; the activity fills it through setList and addData.
        this(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, BikeRankBean.RankPageList item) {
        RoundedImageView headName = helper.getView(R.id.headName);
        Glide.with(getContext())
                .load(item.headName)
                .placeholder(R.mipmap.pic_thedefault_120)
                .into(headName);
        helper.setText(R.id.nickName, item.nickName);
        helper.setText(R.id.mileage, getContext().getString(R.string.ble_unit_type_11, DataUtils.getMileage((float) item.getMileage(), isKm)));
        helper.setText(R.id.unit, getContext().getString(isKm ? R.string.ble_unit_type_o2 : R.string.ble_unit_type_12));
        ImageView img = helper.getView(R.id.img);

        // Positions 0, 1 and 2 get gold, silver and bronze; other rows set GONE explicitly because
        // recycled rows would otherwise keep an old medal.
        if (helper.getAdapterPosition() == 0) {
            img.setImageResource(R.mipmap.icon_goldmedal);
            img.setVisibility(View.VISIBLE);
        } else if (helper.getAdapterPosition() == 1) {
            img.setImageResource(R.mipmap.iocn_silvermedal);
            img.setVisibility(View.VISIBLE);
        } else if (helper.getAdapterPosition() == 2) {
            img.setImageResource(R.mipmap.icon_bronzemedal);
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
        }

        // Place is position plus one, e.g. the fifth row (position 4) shows "5", so it relies on
        // the server's list order.
        helper.setText(R.id.sort, String.valueOf(helper.getAdapterPosition() + 1));
    }
}
