/*
 * Binds TeamMember items into item_team_members cells that show an avatar and a nickname. An empty
 * nickname marks a placeholder slot, drawn with a fixed icon and no name. Otherwise the head image
 * is loaded, and the name is shown unless setHideName(true) was called before binding.
 */
package com.dt.fifth.modules.team;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dt.fifth.R;
import com.dt.fifth.network.parameter.bean.TeamMember;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

//内部展示成员列表
public class TeamMemberAdapter extends BaseQuickAdapter<TeamMember, BaseViewHolder> {
    private boolean isHideName = false;

    public TeamMemberAdapter() {
        this(new ArrayList<>());
    }

    public void setHideName(boolean hideName) {
        isHideName = hideName;
    }

    public TeamMemberAdapter(List<TeamMember> books) {
        super(R.layout.item_team_members, books);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TeamMember item) {
        RoundedImageView mImg = helper.findView(R.id.img);
        TextView member_name = helper.findView(R.id.member_name);
        if (TextUtils.isEmpty(item.userNick)){
            // Cancels any pending load on this recycled view so it cannot overwrite the fixed icon
            // set next.
            Glide.with(getContext()).clear(mImg);
            mImg.setImageResource(R.mipmap.zudui_icon);
            helper.setText(R.id.member_name,"");
            member_name.setVisibility(View.GONE);
        }else {
            Glide.with(getContext()).load(item.headImg).placeholder(R.mipmap.pic_thedefault_120).into(mImg);
            if (isHideName){
                member_name.setVisibility(View.GONE);
            }else {
                // Set explicitly because a recycled holder may still be GONE from an earlier
                // placeholder row.
                member_name.setVisibility(View.VISIBLE);
            }
            helper.setText(R.id.member_name, item.userNick);
        }

    }
}
