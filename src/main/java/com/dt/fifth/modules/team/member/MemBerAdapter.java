/*
 * Binds each team member to a row showing avatar, nickname and a radio button, and lets the user
 * toggle selection by tapping the row. The selection lives in each member's check flag, so the
 * hosting screen reads the checked rows straight from the adapter's data.
 */
package com.dt.fifth.modules.team.member;

import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dt.fifth.R;
import com.dt.fifth.network.parameter.bean.TeamMember;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class MemBerAdapter extends BaseQuickAdapter<TeamMember, BaseViewHolder> {

    /**
     * Starts with an empty list that a later setList call replaces.
     */
    public MemBerAdapter() {
        this(new ArrayList<TeamMember>());
    }

    public MemBerAdapter(List<TeamMember> data) {
        super(R.layout.item_member_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamMember item) {
        // The radio mirrors item.check on every bind, so a recycled row never keeps the previous
        // member's state.
        RadioButton radioButton = (RadioButton) helper.findView(R.id.check_radio);
        radioButton.setChecked(item.check);
        LinearLayout item_layout = (LinearLayout) helper.findView(R.id.member_layout);
        item_layout.setOnClickListener(v -> {
            Log.e("TAG", "convert: "+item.check );
            item.check=!item.check;
            radioButton.setChecked(item.check);
            // Also writes the flag into the data entry at the row's current position, which is the
            // list the delete screen scans.
            getData().get(helper.getLayoutPosition()).check=item.check;
        });
        RoundedImageView roundedImageView  = helper.findView(R.id.icon);
        // The placeholder fills the avatar while headImg is loading.
        Glide.with(getContext()).load(item.headImg).placeholder(R.mipmap.pic_thedefault_120).into(roundedImageView);
        helper.setText(R.id.name,item.userNick);
    }
}
