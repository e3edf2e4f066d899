/*
 * Waiting screen for a face-to-face team: it shows the numCode extra and the members who have
 * joined, in a four-column grid with names hidden. processLogic starts the presenter's
 * once-a-second poll. Each result arrives in getJoinTeamBean, which rebuilds the grid, works out
 * whether the current user leads the team, and enables the button only for the leader. The leader
 * finishes the team through team_bt, and the back button asks before quitting. Completion,
 * deletion or a successful quit closes both this screen and FaceToFaceTeamActivity.
 */
package com.dt.fifth.modules.team.createing;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.base.common.utils.RxBus;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.modules.dialog.PromptDialog;
import com.dt.fifth.modules.main.Global;
import com.dt.fifth.modules.team.TeamMemberAdapter;
import com.dt.fifth.modules.team.face.FaceToFaceTeamActivity;
import com.dt.fifth.network.parameter.bean.JoinTeamBean;
import com.dt.fifth.network.parameter.bean.TeamMember;
import com.dt.fifth.network.parameter.bean.UserData;
import com.dt.fifth.network.parameter.req.FaceToFaceTeamBody;
import com.dt.fifth.network.parameter.req.JoinGroupBody;
import com.dt.fifth.send.CreateTeamEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TeamCreateingActivity extends BaseActivity<TeamCreateingView>implements TeamCreateingView {
    @Inject
    TeamCreateingPresenter presenter;
    TeamMemberAdapter teamMemberAdapter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.team_bt)
    Button team_bt;
    @BindView(R.id.password_tv)
    TextView password_tv;
    /**
     * Team code from the intent; it keys every poll, create and quit request.
     */
    private String onlyCodeStr;
    /**
     * Set true when a polled member with type 1 has the current user's id. It gates team_bt and
     * marks the quit request as the leader's.
     */
    private boolean isTeamLeader = false;
    private PromptDialog promptDialog;
    /**
     * Replaced in initView by the "numCode" extra; it is shown in password_tv and sent in the quit
     * body.
     */
    String numCode ="";
    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_team_createing;
    }

    @Nullable
    @Override
    protected BasePresenter<TeamCreateingView> createPresenter() {
        return presenter;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.face_to_face_team));
        onlyCodeStr = getIntent().getStringExtra("onlyCodeStr");
        numCode = getIntent().getStringExtra("numCode");
        password_tv.setText(numCode);
        teamMemberAdapter = new TeamMemberAdapter();
        teamMemberAdapter.setHideName(true);
        promptDialog = new PromptDialog(this);
        promptDialog.setMsg(getString(R.string.is_quit_team));
        recyclerview.setLayoutManager(new GridLayoutManager(this,4));
        recyclerview.setAdapter(teamMemberAdapter);
    }
    @Override
    public void onClickLeftCtv() {
       // Leaving is deferred until the user confirms and the quit request succeeds.
       promptDialog.show();
    }
    @Override
    protected void setListener() {
        setOnClick(team_bt, v -> {
            // Non-leaders get no action here; the button is also disabled for them.
            if (isTeamLeader){
                // The list includes the leader, so a lone leader (size 1) is told more members are
                // needed.
                if (teamMemberAdapter.getData().size()<2){
                    ToastUtils.showLong(R.string.members_little);
                }else {
                    presenter.user_group_create_numCode(onlyCodeStr);
                }
            }
        });
        promptDialog.setOnPromptClickListener(new PromptDialog.OnPromptClickListener() {
            @Override
            public void onPromptConfirm() {
                UserData userData = Global.getUserData();
                // Without a logged-in user, no quit request is sent.
                if (userData == null) {
                    ToastUtils.showLong(R.string.data_error_relogin);
                    return;
                }
                JoinGroupBody joinGroupBody = new JoinGroupBody();
                joinGroupBody.userId = userData.id;
                joinGroupBody.numCode = numCode;
                if (isTeamLeader){
                    // Leaders send type 1; others leave type at its default.
                    joinGroupBody.type = 1;
                }
                presenter.user_group_quitTeam_numCode(onlyCodeStr, joinGroupBody);

            }

            @Override
            public void onPromptCancel() {
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        presenter.startGetJoinMemberDisposable(onlyCodeStr);
    }
    @NonNull
    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }


    @Override
    public void getJoinTeamBean(JoinTeamBean res) {
        List<TeamMember> list = new ArrayList<>();
        UserData userData = Global.getUserData();
        // A null result leaves the button as it is and clears the grid below.
        if (res!=null){
            boolean isTeamComplete = res.status == 1 ;
            boolean isTeamDelete = res.status == 2 ;
            if (isTeamComplete){
                // Poll ticks can still arrive after finish() until the presenter stops polling on
                // destroy; this check keeps the toast and the event to one.
                if (!isFinishing()){
                    ToastUtils.showLong(R.string.complete_team);
                    RxBus.send(new CreateTeamEvent());
                    ActivityUtils.finishActivity(FaceToFaceTeamActivity.class);
                    this.finish();
                }
                // Returns whether or not the screen is finishing, so the grid is not refreshed.
                return;
            }
            // Status 2 closes both screens without a message.
            if (isTeamDelete){
                ActivityUtils.finishActivity(FaceToFaceTeamActivity.class);
                this.finish();
                return;
            }
            if (res.list != null) {
                for (FaceToFaceTeamBody body : res.list) {
                    TeamMember teamMember = new TeamMember();
                    teamMember.headImg = body.headImg;
                    teamMember.userNick = body.userNick;
                    teamMember.userId = body.userId;
                    list.add(teamMember);
                    if (body.type == 1) {
                        // Missing user data aborts the whole update, so the grid and the button
                        // stay as they were.
                        if (userData == null || TextUtils.isEmpty(userData.id)) {
                            ToastUtils.showLong(R.string.data_error_relogin);
                            return;
                        }
                        // For example, with members "7" (type 1) and "9" and current user "7", the
                        // user is leader, so the button reads complete_team and is enabled.
                        if (userData.id.equals(body.userId)) {
                            isTeamLeader  = true;
                        }
                    }
                }
            }
            if (isTeamLeader) {
                team_bt.setEnabled(true);
                team_bt.setText(R.string.complete_team);
            } else {
                team_bt.setEnabled(false);
                team_bt.setText(R.string.create_teaming1);
            }
        }
        teamMemberAdapter.setList(list);
        teamMemberAdapter.notifyDataSetChanged();
    }

    @Override
    public void quitTeam() {
        ActivityUtils.finishActivity(FaceToFaceTeamActivity.class);
        this.finish();
        ToastUtils.showLong(R.string.quit_success);
    }


}
