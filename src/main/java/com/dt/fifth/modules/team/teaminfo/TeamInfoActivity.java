/*
 * Shows a team's details screen: on start it reads groupId, roomId and itemPosition from the
 * intent and asks TeamInfoPresenter for the group detail, which comes back through
 * getTeamGroupInfoBean to fill the member grid, both names, the QR code and the icon. The same
 * fetch runs again on any TeamInfoEvent from RxBus and after the user's own nickname is changed.
 * Row clicks open RevampGroupNameActivity for a result, QrCardActivity, MemberActivity or the
 * photo picker. A picked file goes back to the presenter through tackFile for upload, and
 * confirming the prompt dialog asks the presenter to quit the group. teamGroupInfoBean stays null
 * until the first detail arrives, and the two rename rows refuse to open before then.
 */
package com.dt.fifth.modules.team.teaminfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.permission.PermissionManagerKt;
import com.dt.fifth.base.common.permission.PermissionsWithRationaleAdapterKt;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.base.common.utils.RxBus;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.modules.dialog.PhotoDialog;
import com.dt.fifth.modules.dialog.PromptDialog2;
import com.dt.fifth.modules.main.Global;
import com.dt.fifth.modules.team.TeamMemberAdapter;
import com.dt.fifth.modules.team.card.QrCardActivity;
import com.dt.fifth.modules.team.member.MemberActivity;
import com.dt.fifth.modules.team.revamp.RevampGroupNameActivity;
import com.dt.fifth.network.parameter.bean.TeamGroupInfoBean;
import com.dt.fifth.network.parameter.bean.TeamMember;
import com.dt.fifth.network.parameter.bean.UserData;
import com.dt.fifth.send.TeamGroupEvent;
import com.dt.fifth.send.TeamInfoEvent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qw.soul.permission.bean.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TeamInfoActivity extends BaseActivity<TeamInfoView> implements TeamInfoView, PhotoDialog.TackFileListener, PromptDialog2.OnPromptClickListener{
    /**
     * Set to true when a detail response marks the user as captain and never cleared afterwards;
     * it decides whether a nickname change is broadcast as the captain's name.
     */
    private boolean isCaptain;
    /**
     * Row position from the intent, 0 when absent, passed through the photo upload so subscribers
     * of TeamGroupPhotoEvent receive it.
     */
    private int itemPosition;
    /**
     * groupId and roomId are overwritten in initView by the intent extras, which are null if
     * missing; qrCode keeps "" until a detail response supplies it.
     */
    private String groupId="",roomId="",qrCode="";
    private PromptDialog2 promptDialog2;
    /**
     * Last detail response; null means nothing has loaded yet, and that blocks both rename rows.
     */
    private TeamGroupInfoBean teamGroupInfoBean;
    private PhotoDialog photoDialog;
    /**
     * Icon URL sent to the QR card; set from the detail response and replaced by getPhotoUrl after
     * an upload, null before either.
     */
    private String PhotoUrl;
    /**
     * Request codes for RevampGroupNameActivity, matched in onActivityResult to tell a group
     * rename from a nickname change.
     */
    private static final int CHANGE_GROUP_NAME = 1;
    private static final int CHANGE_USER_NAME = 2;
    private static final int PERMISSION_PHONE = 0x01;
    private static final int PERMISSION_CAMERA = 0x02;

    @Inject
    TeamInfoPresenter mPresenter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.team_name_tv)
    TextView team_name_tv;
    @BindView(R.id.my_team_name_tv)
    TextView my_team_name_tv;
    @BindView(R.id.team_name_layout)
    ConstraintLayout team_name_layout;
    @BindView(R.id.team_photo)
    RoundedImageView team_photo;
    @BindView(R.id.qr_img)
    ImageButton qr_img;
    TeamMemberAdapter teamMemberAdapter;


    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_team_info;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected void initView(@Nullable Bundle bundle) {
        setTitle(getString(R.string.team_info));
        // This activity is the dialog's listener, so confirming lands in onPromptConfirm.
        promptDialog2=new PromptDialog2(this).setMsg(getString(R.string.quit_team_hint))
                .setOnPromptClickListener(this);

        groupId=getIntent().getStringExtra("groupId");
        roomId=getIntent().getStringExtra("roomId");
        itemPosition=getIntent().getIntExtra("itemPosition",0);
        // First detail fetch; the response arrives later in getTeamGroupInfoBean.
        mPresenter.user_group_detail_groupId(groupId);

    }

    @Override
    protected void setListener() {
        setOnClick(R.id.team_name_layout, v -> {
            if (teamGroupInfoBean==null){
                ToastUtils.showLong(R.string.not_data);
                return;
            }
            Bundle bundle=new Bundle();
            // Passes the currently shown name as the starting value; on RESULT_OK,
            // onActivityResult reads a "name" extra back.
            bundle.putString("name",team_name_tv.getText().toString());
            bundle.putString("groupId",groupId);
            ActivityUtils.startActivityForResult(bundle,this, RevampGroupNameActivity.class,CHANGE_GROUP_NAME);

        });
        setOnClick(R.id.team_img_layout, v -> {
            // photoDialog is only assigned in processLogic, so this relies on that having run
            // before the row can be clicked.
            photoDialog.show();
        });
        setOnClick(R.id.my_name_layout, v -> {
            if (teamGroupInfoBean==null){
                ToastUtils.showLong(R.string.not_data);
                return;
            }
            Bundle bundle=new Bundle();
            bundle.putString("name",my_team_name_tv.getText().toString());
            bundle.putString("groupId",groupId);
            // type 1 is what separates this nickname edit from the group-name edit, which sends no
            // type.
            bundle.putInt("type",1);
            ActivityUtils.startActivityForResult(bundle,this, RevampGroupNameActivity.class,CHANGE_USER_NAME);
        });
        setOnClick(R.id.qr_card_layout, v -> {
            Bundle bundle=new Bundle();
            bundle.putString("name",team_name_tv.getText().toString());
            // Unlike the rename rows this opens without checking for loaded data, so PhotoUrl may
            // still be null and qrCode empty.
            bundle.putString("photo",PhotoUrl);
            bundle.putString("qrCode", qrCode);
            ActivityUtils.startActivity(bundle, QrCardActivity.class);
        });
        setOnClick(R.id.quit_team, v -> {
            promptDialog2.show();

        });

        setOnClick(qr_img, v -> {
            Bundle bundle=new Bundle();
            bundle.putString("name",team_name_tv.getText().toString());
            bundle.putString("photo",PhotoUrl);
            bundle.putString("qrCode", qrCode);
            ActivityUtils.startActivity(bundle, QrCardActivity.class);
        });

        // Any TeamInfoEvent refetches the detail; the subscription is bound to this activity's
        // lifecycle.
        toObservableAndBindToLifecycle(TeamInfoEvent.class, event->{
            mPresenter.user_group_detail_groupId(groupId);
        });
    }

    @Override
    protected void processLogic(@Nullable Bundle savedState) {
        photoDialog=new PhotoDialog(this);
        photoDialog.setOpenCrop(true);
        photoDialog.setTackFileListener(this);
        photoDialog.setCameraListener(new PhotoDialog.CameraListener() {
            @Override
            public void selectCamera(int value) {
                // 1 requests camera and storage permissions and then tells the dialog 2; any other
                // value requests storage only and tells it 1.
                if (value==1){
                    PermissionManagerKt.requestCameraAndStoragePermission(new PermissionsWithRationaleAdapterKt.OnPermissionsListener() {
                        @Override
                        public void onAllPermissionGranted(boolean b, @Nullable List<? extends Permission> list) {
                            // The grant result arrives later, so the dialog is checked for null
                            // and used only when every permission was granted.
                            if (b&&photoDialog!=null){
                                photoDialog.onAllPermissionsGranted(2);
                            }
                        }
                    });

                }else {
                    PermissionManagerKt.requestStoragePermission((b,list)->{
                        if (b&&photoDialog!=null){
                            photoDialog.onAllPermissionsGranted(1);
                        }
                    });
                }
            }
        });

        teamMemberAdapter=new TeamMemberAdapter();
        recyclerview.setAdapter(teamMemberAdapter);
        // Five members per grid row.
        recyclerview.setLayoutManager(new GridLayoutManager(this,5));
        teamMemberAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // an entry without a nick is the captain's add button
                if (TextUtils.isEmpty(teamMemberAdapter.getData().get(position).userNick)){
                    // Builds the list handed to MemberActivity: a copy of the grid data without
                    // its last entry (the placeholder) and without the current user, found by
                    // matching userId to Global.getUserData().id. For example, data [me, B, C,
                    // placeholder] gives [B, C]. The loop stops one short of the end, so the
                    // placeholder is never compared.
                    List<TeamMember> list=teamMemberAdapter.getData();
                    List<TeamMember> list2 = new ArrayList<>(list);
                    list2.remove((list2.size()-1));
                    UserData userData= Global.getUserData();
                    for (int i = 0; i < list.size()-1; i++) {
                        if (list.get(i).userId.equals(userData.id)){
                            // Removes from the copy only; the copy holds the same objects as the
                            // grid data, and the grid itself is left untouched.
                            list2.remove(list.get(i));
                            break;
                        }
                    }


                    Bundle bundle=new Bundle();
                    bundle.putString("groupId",groupId);
                    bundle.putString("roomId",roomId);
                    bundle.putParcelableArrayList("teamMembers",(ArrayList)list2);

                    ActivityUtils.startActivity(bundle, MemberActivity.class);
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result goes to the photo dialog first, before the request code is checked, so
        // camera and crop results reach it.
        photoDialog.setResult(requestCode,resultCode,intent);
        if (resultCode==RESULT_OK){
            if (requestCode==CHANGE_GROUP_NAME){
                ToastUtils.showLong(R.string.revise_success);
                //修改成功
                team_name_tv.setText(intent.getStringExtra("name"));
            }else if (requestCode==CHANGE_USER_NAME){
                ToastUtils.showLong(R.string.revise_success);
                //修改成功
                mPresenter.user_group_detail_groupId(groupId);
                // The text is set at once from the returned extra while the refetch above is still
                // running.
                my_team_name_tv.setText(intent.getStringExtra("name"));
                // Only a captain's nickname change is broadcast, carried in TeamGroupEvent.captain
                // together with the group id.
                if (isCaptain){
                    TeamGroupEvent event=new TeamGroupEvent();
                    event.groupId=groupId;
                    event.captain=intent.getStringExtra("name");
                    RxBus.send(event);
                }
            }
        }

    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    public BaseActivity<TeamInfoView> getBaseActivity() {
        return this;
    }

    @Override
    protected BasePresenter<TeamInfoView> createPresenter() {
        // Returns the injected presenter, which is null until member injection has run.
        return mPresenter;
    }

    @Override
    public void getTeamGroupInfoBean(TeamGroupInfoBean bean) {
        // A null response leaves the screen as it was.
        if (bean==null){
            return;
        }
        teamGroupInfoBean=bean;
        // setList replaces every entry, so repeated fetches never stack extra placeholders; the
        // empty TeamMember is appended only for a captain.
        teamMemberAdapter.setList(bean.userList);
        if (teamGroupInfoBean.isCaptain==1){
            isCaptain=true;
            //如果是群主,添加+号
            teamMemberAdapter.addData(new TeamMember());
        }

        teamMemberAdapter.notifyDataSetChanged();
        team_name_tv.setText(bean.groupNickName);
        my_team_name_tv.setText(bean.userNick);
        qrCode=teamGroupInfoBean.qrCode;
        PhotoUrl=bean.icon;
        // Shows the touxiang mipmap while the icon is loading.
        Glide.with(this).load(bean.icon).placeholder((R.mipmap.touxiang)).into(team_photo);
    }

    @Override
    public void getPhotoUrl(String url) {
        // Called by the presenter after an upload so the QR card opens with the new icon URL.
        PhotoUrl=url;
    }

    @Override
    public void tackFile(File fileObj) {
        Log.e("TAG", "tackFile: " );
        // Upload and group edit run in the presenter, which also draws the local file into
        // team_photo once the upload returns.
        mPresenter.oss_upload(fileObj,team_photo,groupId,itemPosition);
    }

    @Override
    public void onPromptConfirm() {
        //退群
        mPresenter.user_group_quit_groupId(groupId);
    }

    @Override
    public void onPromptCancel() {

    }
}
