/*
 * Binds a list of TeamUserGroup items into item_team_group rows, one row per group, showing the
 * icon, name, member count and captain. A caller registers a TeamGroudPositionInterface to learn
 * which row's more button was tapped. It may also set one background resource, which is applied to
 * every row's group layout. Both settings are fields read at bind time, so they affect rows bound
 * after the setter is called.
 */
package com.dt.fifth.modules.team;

import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dt.fifth.R;
import com.dt.fifth.network.parameter.bean.TeamUserGroup;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class TeamAdapter extends BaseQuickAdapter<TeamUserGroup, BaseViewHolder> {
    /**
     * Null until set; taps on the more button do nothing while it is null.
     */
    TeamGroudPositionInterface teamGroudPositionInterface;
    /**
     * A drawable or color resource id; 0 keeps the layout's own background.
     */
    int bg_init_color = 0;

    public void setTeamGroudPositionInterface(TeamGroudPositionInterface teamGroudPositionInterface) {
        this.teamGroudPositionInterface = teamGroudPositionInterface;
    }

    public void setBg_init_color(int bg_init_color) {
        this.bg_init_color = bg_init_color;
    }

    public TeamAdapter() {
        this(new ArrayList<>());
    }

    public TeamAdapter(List<TeamUserGroup> books) {
        super(R.layout.item_team_group, books);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TeamUserGroup item) {
        RoundedImageView mImg = helper.findView(R.id.img);
        Glide.with(getContext()).load(item.icon).placeholder(R.mipmap.touxiang).into(mImg);
        // The position is read when the button is tapped, not when the row is bound, so it stays
        // correct after items move.
        helper.<ImageButton>findView(R.id.more_img).setOnClickListener(view -> {
            if (teamGroudPositionInterface!=null){
                teamGroudPositionInterface.onClickItem(helper.getLayoutPosition());
            }
        });
       LinearLayout group_layout= helper.<LinearLayout>findView(R.id.group_layout);
       if (bg_init_color!=0){group_layout.setBackgroundResource(bg_init_color);}

        helper.setText(R.id.name, item.name);
        // Concatenating with "" turns the value into a String for setText.
        helper.setText(R.id.memberNum, "" + item.memberNum);
        helper.setText(R.id.captain, "" + item.captain);
    }

    public interface TeamGroudPositionInterface {
        void onClickItem(int position);
        void onQuitItem(int position);
    }
}
