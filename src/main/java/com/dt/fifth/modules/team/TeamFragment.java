/*
 * Shows the user's team groups in a paged list and lets the user open a group's voice room.
 * initView registers the RTC event listener, creates the room dialog and attaches the presenter as
 * the meeting callback. processLogic builds the adapter, subscribes to group, photo, info and
 * create events, and loads the first page, whose results arrive in setSuccess. Opening a room
 * requests member ids and joins the room, and getTeamMember, onJoinRoomSuccess, onUserJoined and
 * onUserLeft each update onlineTeamMembers from the members whose ids appear in roomUserIdList.
 * Closing the dialog or destroying the view leaves the room.
 */
package com.dt.fifth.modules.team;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.rongcloud.rtc.api.RCRTCRemoteUser;
import cn.rongcloud.rtc.api.RCRTCRoom;
import cn.rongcloud.rtc.api.callback.IRCRTCEngineEventListener;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.base.RTCErrorCode;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BaseListFragment;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.enums.TopBarType;
import com.dt.fifth.base.common.permission.PermissionManagerKt;
import com.dt.fifth.base.common.permission.PermissionsWithRationaleAdapterKt;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.base.common.utils.LogUtils;
import com.dt.fifth.base.common.utils.ThreadUtils;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.modules.dialog.ConfirmDialog;
import com.dt.fifth.modules.dialog.TeamDialog;
import com.dt.fifth.modules.login.qr.QrCodeActivity;
import com.dt.fifth.modules.main.Global;
import com.dt.fifth.modules.main.MainActivity;
import com.dt.fifth.modules.team.face.FaceToFaceTeamActivity;
import com.dt.fifth.modules.team.search.SearchTeamActivity;
import com.dt.fifth.modules.team.teaminfo.TeamInfoActivity;
import com.dt.fifth.network.parameter.bean.AllResBean;
import com.dt.fifth.network.parameter.bean.TeamMember;
import com.dt.fifth.network.parameter.bean.TeamMemberBean;
import com.dt.fifth.network.parameter.bean.TeamUserGroup;
import com.dt.fifth.network.parameter.bean.TeamUserGroupBean;
import com.dt.fifth.network.parameter.bean.UserData;
import com.dt.fifth.send.CreateTeamEvent;
import com.dt.fifth.send.TeamGroupEvent;
import com.dt.fifth.send.TeamGroupPhotoEvent;
import com.dt.fifth.send.TeamInfoEvent;
import com.qw.soul.permission.bean.Permission;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * <pre>
 *     desc   : 组队
 *
 * </pre>
 */
public class TeamFragment extends BaseListFragment<TeamView> implements TeamView, TeamPresenter.MeetingCallback, TeamDialog.OnDialogListener {


    /**
     * Filled by TeamFragment_MembersInjector. createPresenter hands it to the base class, and
     * initView also attaches it as the MeetingCallback.
     */
    @Inject
    TeamPresenter presenter;

    @BindView(R.id.title_bar)
    RelativeLayout mTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Row index of the last tapped group or room button. TeamGroupEvent tries this row first
     * before searching by id.
     */
    private int teamGroupItemClickPosition = 0;
    private int teamGroupItemQuitPosition = 0;
    private TeamAdapter teamAdapter;
    private boolean isConnectIMSuccess = false;

    //房间用户id
    public List<String> roomUserIdList = new ArrayList<>();
    //群成员
    public List<TeamMember> teamMembers = new ArrayList<>();
    //房间中
    public List<TeamMember> onlineTeamMembers = new ArrayList<>();
    @BindView(R.id.team_add_img)
    ImageButton team_add_img;
    @BindView(R.id.add_team_layout)
    LinearLayout add_team_layout;
    @BindView(R.id.fragment_team_view)
    FrameLayout fragment_team_view;
    /**
     * One dialog is reused for every room. showRoomDialog refills its title, position, group id
     * and room id before each join.
     */
    TeamDialog teamDialog;

    @Override
    protected BasePresenter<TeamView> createPresenter() {
        return presenter;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_team;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleView(mTitleBar);
        setBarColor();
        initMediaConfig();
        teamDialog = new TeamDialog(getActivity());
        teamDialog.setOnDialogListener(this);
        // Attaching as MeetingCallback routes room join, subscribe and user join/leave callbacks
        // to this fragment.
        presenter.attachView((TeamPresenter.MeetingCallback) this);

        UserData userData = Global.getUserData();
        // onJoinRoomSuccess later reads Global.getUserData().id, so a missing user or user id is
        // fetched here first.
        if (null == userData || TextUtils.isEmpty(userData.id)) {
            presenter.getUser();
        }
    }

    private void initMediaConfig() {
        // The registered listener handles being kicked from a room (see engineEventListener).
        RongCloudManager.register(requireContext(), engineEventListener);
    }

    @Override
    protected void request() {
        // Loads page pageNum of size pageSize. setSuccess replaces the list when pageNum is 1 and
        // appends otherwise.
        presenter.user_group(pageNum, pageSize, 0);
    }

    @Override
    protected void setListener() {
        setOnClick(R.id.team_add_img, unit -> {
            // Opens the add-team menu. A touch on the fragment view, or picking an entry, hides it
            // again.
            add_team_layout.setVisibility(View.VISIBLE);

        });
        setOnClick(R.id.search_team_img, unit -> startActivityForResult(new Intent(getActivity(), SearchTeamActivity.class), SEARCH_ACTIVITY_CODE));
        add_team_layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consumes every touch on the menu itself, so taps on it do not fall through.
                return true;
            }
        });

        fragment_team_view.setOnTouchListener(new View.OnTouchListener() {
            @Override

            public boolean onTouch(View v, MotionEvent event) {
                // Hides an open menu on any touch. It returns false so the view's normal touch
                // handling still runs.
                if (add_team_layout.getVisibility() == View.VISIBLE) {
                    add_team_layout.setVisibility(View.INVISIBLE);
                }
                return false;
            }
        });
        setOnClick(R.id.face_to_face_tv, unit -> {
            ActivityUtils.startActivity(FaceToFaceTeamActivity.class);
            add_team_layout.setVisibility(View.INVISIBLE);
        });
        setOnClick(R.id.scan_qr, unit -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            ActivityUtils.startActivity(bundle, QrCodeActivity.class);
            add_team_layout.setVisibility(View.INVISIBLE);
        });
        // Posting to the title bar defers the record-audio permission request until the current
        // setup has finished.
        mTitleBar.post(new Runnable() {
            @Override
            public void run() {
                //申请权限
                PermissionManagerKt.requestAudioRecordPermission(new PermissionsWithRationaleAdapterKt.OnPermissionsListener() {
                    @Override
                    public void onAllPermissionGranted(boolean granted, List<? extends Permission> permissions) {
                        // A denial only shows a toast, and a grant needs no further action here.
                        if (!granted) {
                            ToastUtils.showLong(R.string.error_26);
                            return;
                        }
                    }
                });
            }
        });


    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        teamAdapter = new TeamAdapter();

        recycler_view.setAdapter(teamAdapter);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        teamAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Keeps the index for later TeamGroupEvent updates, then opens the info screen
                // with the group id, the cloud room id and the row index.
                teamGroupItemClickPosition = position;
                Bundle bundle = new Bundle();
                bundle.putString("groupId", teamAdapter.getData().get(position).id);
                bundle.putString("roomId", teamAdapter.getData().get(position).cloudId);
                bundle.putInt("itemPosition", position);
                ActivityUtils.startActivity(bundle, TeamInfoActivity.class);


            }
        });

        teamAdapter.setTeamGroudPositionInterface(new TeamAdapter.TeamGroudPositionInterface() {
            @Override
            public void onClickItem(int code) {
                // The room button on a row joins that group's voice room through showRoomDialog.
                teamGroupItemClickPosition = code;
                showRoomDialog(code);
            }

            @Override
            public void onQuitItem(int code) {
                // The row is removed at once, before the quit request returns, so the list does
                // not wait on the network.
                TeamUserGroup group = teamAdapter.getData().get(code);
                teamAdapter.remove(group);
                presenter.user_group_quit_groupId(group.id);
            }
        });

        toObservableAndBindToLifecycle(TeamGroupEvent.class, task -> {
            //刷新群聊信息
            if (teamGroupItemClickPosition >= teamAdapter.getData().size() || !teamAdapter.getData().get(teamGroupItemClickPosition).id.equals(task.groupId)) {
                for (int i = 0; i < teamAdapter.getData().size(); i++) {
                    TeamUserGroup group = teamAdapter.getData().get(i);
                    if (task.groupId.equals(group.id)) {
                        if (!TextUtils.isEmpty(task.groupName)) {
                            group.name = task.groupName;
                        }
                        if (!TextUtils.isEmpty(task.captain)) {

                            group.captain = task.captain;
                        }
                        Log.e("TAG", "processLogic: " + task.captain);
                        teamAdapter.notifyItemChanged(i);
                        break;
                    }
                }
                return;
            }
            if (!TextUtils.isEmpty(task.groupName)) {
                teamAdapter.getData().get(teamGroupItemClickPosition).name = task.groupName;
            }
            if (!TextUtils.isEmpty(task.captain)) {

                teamAdapter.getData().get(teamGroupItemClickPosition).captain = task.captain;
            }
            teamAdapter.notifyItemChanged(teamGroupItemClickPosition);


        });
        toObservableAndBindToLifecycle(TeamGroupPhotoEvent.class, task -> {
            //刷新群聊头像
            if (task.position >= teamAdapter.getData().size() || !teamAdapter.getData().get(task.position).id.equals(task.groupId)) {
                for (int i = 0; i < teamAdapter.getData().size(); i++) {
                    TeamUserGroup group = teamAdapter.getData().get(i);
                    if (task.groupId.equals(group.id)) {
                        group.icon = task.icon;
                        teamAdapter.notifyItemChanged(i);
                        break;
                    }
                }
                return;
            }
            teamAdapter.getData().get(task.position).icon = task.icon;
            teamAdapter.notifyItemChanged(task.position);


        });
        toObservableAndBindToLifecycle(TeamInfoEvent.class, task -> {
            for (int i = 0; i < teamAdapter.getData().size(); i++) {
                TeamUserGroup item = teamAdapter.getData().get(i);
                if (TextUtils.equals(item.id, task.groupId)) {
                    // Subtracts the removed count from the cached member number without reloading.
                    // For example, 8 members with 3 removed shows 5.
                    item.memberNum = item.memberNum - task.removeMembers;
                    teamAdapter.notifyItemChanged(i);
                    break;
                }
            }

        });

        toObservableAndBindToLifecycle(CreateTeamEvent.class, task -> {
            // A newly created team closes an open room dialog and reloads from page 1, so
            // setSuccess replaces the whole list.
            if (null != teamDialog && teamDialog.isVisible()) {
                teamDialog.dismiss();
            }
            pageNum = 1;
            request();
        });

        request();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void showRoomDialog(int code) {
        TeamUserGroup teamUserGroup = teamAdapter.getData().get(code);
        // Clearing first means a member list that arrives before the join result matches nobody;
        // onJoinRoomSuccess then fills in the online members.
        roomUserIdList.clear();
        // Member ids and the room join are requested back to back. Their answers land in
        // getTeamMember and onJoinRoomSuccess, and each matches against whatever the other has
        // stored so far.
        presenter.user_group_member_id(teamUserGroup.id);
        presenter.joinRoomImpl(teamUserGroup.cloudId);
        // The dialog is filled here but shown only after the join succeeds.
        teamDialog.setTitleContent(teamUserGroup.name);
        teamDialog.setItemPosition(code);
        teamDialog.setGroupId(teamUserGroup.id);
        teamDialog.setRoomId(teamUserGroup.cloudId);
    }

    @Override
    protected TopBarType getTopBarType() {
        return TopBarType.None;
    }


    /**
     * Request code for the search screen, checked in onActivityResult.
     */
    private final int SEARCH_ACTIVITY_CODE = 12;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the search screen is handled.
        if (requestCode == SEARCH_ACTIVITY_CODE && Activity.RESULT_OK == resultCode) {
            String groupId = data.getStringExtra("group_id");
            if (!TextUtils.isEmpty(groupId)) {
                // When the id is not among the loaded groups, index stays -1 and no room is
                // opened.
                int index = -1;
                for (int i = 0; i < teamAdapter.getData().size(); i++) {
                    if (teamAdapter.getData().get(i).id.equals(groupId)) {
                        index = i;
                        break;
                    }
                }
                if (index >= 0) {
                    showRoomDialog(index);
                }
            }
        }
        Log.e("TAG", "onActivityResult: " + requestCode + " " + (Activity.RESULT_OK == resultCode));

    }

    @Override
    public void setSuccess(TeamUserGroupBean groupBean) {
        Log.e("TAG", "setSuccess");
        // showSuccess runs first, so the loading state ends even when the bean is null.
        showSuccess();
        // A null bean shows the empty layout. A non-empty page replaces the list when pageNum is 1
        // and is appended otherwise, and an empty page leaves the adapter unchanged.
        if (null != groupBean) {
            super.setSuccess(groupBean.groupList);
            if (null != groupBean.groupList.list && groupBean.groupList.list.size() > 0) {
                if (pageNum == 1) {
                    teamAdapter.setList(groupBean.groupList.list);
                } else {
                    teamAdapter.addData(groupBean.groupList.list);
                }
            }
        } else {
            setEmptyLayout();
        }
    }

    @Override
    protected void showErrorLayout() {
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.layout_error2, null);
        // Clearing the data makes the adapter show the error view instead of stale rows.
        teamAdapter.setList(null);
        teamAdapter.setEmptyView(layout);
    }

    @Override
    protected void setEmptyLayout() {
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.layout_team_empty, null);
        // Same as the error layout, but with the empty-team view.
        teamAdapter.setList(null);
        teamAdapter.setEmptyView(layout);
    }

    @Override
    public void setFail() {
        // Ends the loading state before the base class handles the failure.
        showSuccess();
        super.setFail();
    }

    @Override
    public void getTeamMember(TeamMemberBean teamMemberBean) {
        // Both lists start empty on every call. With a null bean they stay empty and the dialog is
        // not touched.
        onlineTeamMembers = new ArrayList<>();
        teamMembers = new ArrayList<>();
        if (null != teamMemberBean) {
            teamMembers = teamMemberBean.list;
            // Keeps room order: each id in roomUserIdList adds its first matching member, and ids
            // without a member are skipped. For example, ids [me, B] with members [B, C, me] yield
            // [me, B].
            if (roomUserIdList.size() > 0) {
                for (String userId : roomUserIdList) {
                    for (TeamMember item : teamMembers) {
                        if (userId.equals(item.userId)) {
                            onlineTeamMembers.add(item);
                            break;
                        }
                    }

                }
            }
            teamDialog.setMemberCound(onlineTeamMembers.size());
            teamDialog.setTeamMembers(onlineTeamMembers);
        }
    }

    @Override
    public void setSuccess(AllResBean resBean) {

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils.e("RCRT onConfigurationChanged");
    }

    @Override
    public void onDestroyView() {
        // Leaves the room while the presenter is still attached, before detachView drops this
        // view.
        presenter.leaveRoom();
        presenter.detachView();
        super.onDestroyView();
    }

    RongIMClient rongIMClient;

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {

            if (null != rongIMClient) {
                rongIMClient.disconnect();
                rongIMClient = null;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    @Override
    public void quitSuccess() {
        //把自己从群聊中移除
        if (teamGroupItemQuitPosition > teamAdapter.getData().size()) {
            teamAdapter.getData().remove(teamGroupItemQuitPosition);
            teamAdapter.notifyItemRemoved(teamGroupItemQuitPosition);
            teamAdapter.notifyItemRangeChanged(teamGroupItemQuitPosition, teamAdapter.getData().size() - teamGroupItemQuitPosition);
        }
    }

    @Override
    public void onPublishSuccess() {

    }

    @Override
    public void onPublishFailed() {

    }

    @Override
    public void onJoinRoomSuccess(RCRTCRoom room) {
        roomUserIdList.clear();
        // The local user is added first, followed by the remote users already in the room.
        UserData userData = Global.getUserData();
        roomUserIdList.add(userData.id);
        for (RCRTCRemoteUser rtcRemoteUser : room.getRemoteUsers()) {
            roomUserIdList.add(rtcRemoteUser.getUserId());
        }
        Log.e("TAG", "onJoinRoomSuccess: " + roomUserIdList);
        // Matching runs only when the member list has arrived and nothing was matched yet, so
        // online members already matched by getTeamMember are not added twice.
        if (teamMembers.size() > 0 && onlineTeamMembers.size() == 0) {
            for (String userId : roomUserIdList) {
                for (TeamMember item : teamMembers) {
                    if (userId.equals(item.userId)) {
                        onlineTeamMembers.add(item);
                        break;
                    }
                }

            }
        }
        teamDialog.setTeamMembers(onlineTeamMembers);
        // The dialog is shown only once. A repeated join while it is open just refreshes its
        // member list.
        if (!teamDialog.isVisible()) {
            teamDialog.setMemberCound(onlineTeamMembers.size());
            teamDialog.show();
        }

        // Publishing the local stream and subscribing to remote streams follow the dialog update.
        presenter.publishDefaultAVStream();
        presenter.subscribeAVStream();

    }

    @Override
    public void onJoinRoomFailed(RTCErrorCode errorCode) {
        // Shows the error code's value and reason to the user in a toast.
        ToastUtils.showLong("加入语音失败:[" + errorCode.getValue() + "," + errorCode.getReason() + "]");
    }

    @Override
    public void onSubscribeSuccess(List<RCRTCInputStream> inputStreams) {
        Log.e("TAG", "onSubscribeSuccess: 1111");
    }

    @Override
    public void onSubscribeFailed() {

    }

    @Override
    public void onUserJoined(RCRTCRemoteUser user) {
        Log.e("TAG", "onUserJoined: " + roomUserIdList.contains(user.getUserId()));
        // Repeated join events for a known id are ignored. List changes and dialog updates are
        // posted to the UI thread.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!roomUserIdList.contains(user.getUserId())) {
                    roomUserIdList.add(user.getUserId());
                    for (TeamMember item : teamMembers) {
                        if (user.getUserId().equals(item.userId)) {
                            onlineTeamMembers.add(item);
                            break;
                        }
                    }
                    if (null != teamDialog) {
                        teamDialog.setMemberCound(onlineTeamMembers.size());
                        teamDialog.setTeamMembers(onlineTeamMembers);
                    }
                }
            }
        });
    }

    @Override
    public void onUserLeft(RCRTCRemoteUser user) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Unknown ids are ignored. A known id removes its first matching member and
                // refreshes the dialog count.
                if (roomUserIdList.contains(user.getUserId())) {
                    roomUserIdList.remove(user.getUserId());
                    for (TeamMember item : teamMembers) {
                        if (user.getUserId().equals(item.userId)) {
                            onlineTeamMembers.remove(item);
                            break;
                        }
                    }
                    if (null != teamDialog) {
                        teamDialog.setMemberCound(onlineTeamMembers.size());
                        teamDialog.setTeamMembers(onlineTeamMembers);
                    }
                }
            }
        });
    }

    @Override
    public void onChoose(int roomType) {

    }

    @Override
    public void onAudioStatu(boolean value) {
        // The dialog reports an enabled state, which is inverted into the presenter's disable
        // flag.
        presenter.setAudioDisable(!value);
    }

    @Override
    public void onMicrollStatu(boolean value) {
        // Same inversion as for audio: true from the dialog means the microphone is not disabled.
        presenter.setMicrollDisable(!value);
    }

    @Override
    public void dismiss() {
        // Closing the room dialog leaves the RTC room.
        presenter.leaveRoom();
    }

    @Override
    public BaseActivity getBaseActivity() {
        // Requires the host activity to be MainActivity; any other host makes this cast throw
        // ClassCastException.
        return (MainActivity) getActivity();
    }

    // 融云音视频
    private int reRequestCound = 0;
    /**
     * Written by onKicked on the callback thread and read by the UI task it posts.
     */
    TeamUserGroup group = null;

    /**
     * Reacts to being kicked from a room: it closes the dialog if that dialog shows the room, then
     * drops the group from the list with a notice.
     */
    private IRCRTCEngineEventListener engineEventListener = new IRCRTCEngineEventListener() {

        /**
         * 被远端用户踢出当前房间。
         *
         * @param roomId 房间 Id
         * @param kickedReason 被踢原因
         */
        @Override
        public void onKicked(String roomId, RCRTCParamsType.RCRTCKickedReason kickedReason) {
            LogUtils.d("你被T出语音房间了,房间号：" + roomId);
            // The scan has no break, so the last row with a matching cloud id wins. With no match,
            // group stays null and nothing is removed.
            group = null;
            List<TeamUserGroup> dataList = teamAdapter.getData();
            for (int i = 0; i < dataList.size(); i++) {
                if (TextUtils.equals(roomId, dataList.get(i).cloudId)) {
                    group = dataList.get(i);
                }
            }
            // Dialog and adapter changes run on the UI thread.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (null != teamDialog) {
                        if (teamDialog.isVisible()) {
                            // Only a dialog showing the kicked room is closed; a dialog for
                            // another room stays open.
                            if (TextUtils.equals(teamDialog.getRoomId(), roomId)) {
                                teamDialog.dismiss();
                            }
                        }
                    }
                    if (null != group) {
                        teamAdapter.remove(group);
                        new ConfirmDialog(requireActivity())
                                .setMsg(getString(R.string.group_kick_out, group.name))
                                .show();
                    }
                }
            });


        }

    };
}
