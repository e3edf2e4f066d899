/*
 * Shows a group's members, as passed in by the caller, and deletes the ones the user ticks.
 * initView reads the group id and member list from the intent, and processLogic hands that list to
 * the adapter. The title bar's right button gathers the checked members and asks the presenter to
 * delete them. After the server confirms, the presenter calls deleteSuccess, which drops those
 * members from the displayed list. deleteList carries the chosen ids from the click to that
 * callback.
 */
package com.dt.fifth.modules.team.member;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.network.parameter.bean.TeamMember;
import com.dt.fifth.network.parameter.req.GroupDeleteMemberBody;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MemberActivity extends BaseActivity<MemberView> implements MemberView {

    @Inject
    MemberPresenter mPresenter;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    MemBerAdapter memBerAdapter;

    List<TeamMember> teamMembers;

    private String groupId;

    private String roomId;

    private List<String>deleteList;

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_member;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected BasePresenter<MemberView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.team_member));
        // These are extras set by the opening screen; teamMembers stays null if no list was
        // passed.
        groupId = getIntent().getStringExtra("groupId");
        roomId = getIntent().getStringExtra("roomId");
        teamMembers = getIntent().getParcelableArrayListExtra("teamMembers");
        mTitleBar.setTitleBarBackGround(ContextCompat.getColor(this,R.color.main_color_fff4f4f4));
        // The right title-bar text acts as the delete button, and its clicks arrive in
        // onClickRightCtv.
        mTitleBar.setRightText(R.string.delete);
        mTitleBar.getRightCtv().setTextColor(ContextCompat.getColor(this,R.color.main_color_FFFF461E));
        mTitleBar.getRightCtv().setVisibility(View.VISIBLE);
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClickRightCtv() {
     // Reads the adapter's data because row clicks in the adapter keep the check flags there.
     teamMembers = memBerAdapter.getData();
     deleteList= new ArrayList<>();
     for (TeamMember teamMember:teamMembers){
         if (teamMember.check){
             // Collects the member record id, not userId, and sends it as the body's userIds.
             // Example: three members with only the second checked give a one-entry list.
             deleteList.add(teamMember.id);
             String userId = teamMember.userId;
         }
     }
     // With nothing checked, no request is made and only a toast is shown.
     if (deleteList.size()>0){
         GroupDeleteMemberBody groupDeleteMemberBody = new GroupDeleteMemberBody();
         groupDeleteMemberBody.userIds=deleteList;
         mPresenter.user_group_delete_groupId(groupId,groupDeleteMemberBody);
     }else {
         ToastUtils.showLong(R.string.deleter_member);
     }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
       // Relies on teamMembers having been read from the intent in initView.
       memBerAdapter = new MemBerAdapter();
        memBerAdapter.setList(teamMembers);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(memBerAdapter);
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    public void deleteSuccess() {
        // Iterates the old list while removing from a copy, so no list is changed mid-iteration.
        // Example: members with ids a, b and c and a deleteList of [b] leave [a, c].
        List<TeamMember> newTeamMember = new ArrayList<>(teamMembers);
        // deleteList is the one built by the latest delete click.
        for (String id:deleteList){
            for (TeamMember teamMember:teamMembers){
                if (teamMember.id.equals(id)){
                    newTeamMember.remove(teamMember);
                }
            }
        }
        memBerAdapter.setList(newTeamMember);
    }

    @Override
    public BaseActivity<MemberView> getBaseActivity() {
        return this;
    }
}
