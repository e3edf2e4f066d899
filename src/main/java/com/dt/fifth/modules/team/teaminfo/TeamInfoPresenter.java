/*
 * Runs the team-info network calls for a TeamInfoView: loading group detail, quitting, editing the
 * group, and uploading a new icon and then saving it on the group. Each call takes mApi's request,
 * ties it to the view's activity lifecycle, switches to the main thread and subscribes with an
 * AppRemoteSubscriber that owns a LoadingDialog on that activity. Results go back through the view
 * callbacks, through RxBus events, or by finishing the activity. Every method calls get() while
 * building the request, so a view must be attached before any request starts.
 */
package com.dt.fifth.modules.team.teaminfo;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.dt.fifth.R;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.utils.RxBus;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.modules.dialog.LoadingDialog;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.bean.TeamGroupBean;
import com.dt.fifth.network.parameter.bean.TeamGroupInfoBean;
import com.dt.fifth.send.CreateTeamEvent;
import com.dt.fifth.send.TeamGroupEvent;
import com.dt.fifth.send.TeamGroupPhotoEvent;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TeamInfoPresenter extends BasePresenter<TeamInfoView> {

    @Inject
    public TeamInfoPresenter() {
    }
    /**
     * Fetches the group detail with the fixed arguments "1" and "50" and hands the bean to
     * getTeamGroupInfoBean on the main thread.
     */
    public void user_group_detail_groupId(String groupId){
        mApi.getReq().user_group_detail_groupId(groupId,String.valueOf(1),String.valueOf(50))
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<TeamGroupInfoBean>(new LoadingDialog(get().getBaseActivity())) {

                    @Override
                    public void onNext(TeamGroupInfoBean teamGroupInfoBean) {
                        get().getTeamGroupInfoBean(teamGroupInfoBean);
                    }

                    // Server error codes reach this empty override, so the view gets no callback
                    // and keeps its current data.
                    @Override
                    protected void onAppErrorCode(int code, String msg) {

                    }
                });

    }

    public void user_group_quit_groupId(String groupId) {
        mApi.getReq().user_group_quit_groupId(groupId)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(String s) {
                        // The body is a plain string; only exactly "true" counts as success, and
                        // anything else shows quit_fail. CreateTeamEvent is sent before the
                        // activity finishes.
                        if(s.equals("true")){
                            RxBus.send(new CreateTeamEvent());
                            ToastUtils.showLong(R.string.quit_team_success);
                            get().getBaseActivity().finish();
                        }else{
                            ToastUtils.showLong(R.string.quit_fail);
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {

                    }
                });

    }

    /**
     * Saves teamGroupBean under its id. On "true" it broadcasts the new name and id, returns
     * RESULT_OK with a "name" extra (the key TeamInfoActivity reads) and finishes the attached
     * activity.
     */
    public void user_group_edit_groupId(TeamGroupBean teamGroupBean){
        mApi.getReq().user_group_edit_groupId(teamGroupBean.id,teamGroupBean)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {

                    @Override
                    public void onNext(String s) {
                        if(s.equals("true")){
                            TeamGroupEvent teamGroupEvent=new TeamGroupEvent();
                            teamGroupEvent.groupName=teamGroupBean.name;
                            teamGroupEvent.groupId=teamGroupBean.id;
                            RxBus.send(teamGroupEvent);
                            Intent intent=new Intent();
                            intent.putExtra("name",teamGroupBean.name);
                            get().getBaseActivity().setResult(Activity.RESULT_OK,intent);
                            get().getBaseActivity().finish();
                        }else{
                            ToastUtils.showLong(R.string.chang_fail);
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {

                    }
                });
    }

    /**
     * Uploads the picked image as a multipart form part named "file", then chains a group edit
     * that stores the returned URL as the group icon; one LoadingDialog covers both requests.
     */
    public void oss_upload(File file, RoundedImageView view, String groupId,int position){
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
        builder.addFormDataPart("file", file.getName(), fileBody);
        MultipartBody multipartBody = builder.build();
        // Created before the chain so flatMap can fill it and onNext can read the icon and id
        // afterwards; only id and icon are set.
        TeamGroupBean teamGroupBean=new TeamGroupBean();
        mApi.getReq().oss_upload(multipartBody)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(uploadBean -> {
                    Glide.with((get().getBaseActivity())).load(file).into(view);
                    teamGroupBean.id=groupId;
                    teamGroupBean.icon=uploadBean.url;
                    get().getPhotoUrl(uploadBean.url);
                    return mApi.getReq().user_group_edit_groupId(groupId,teamGroupBean);
                })
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(String s) {
                        // On "true", a TeamGroupPhotoEvent carries the new icon, the caller's
                        // position and the group id to RxBus subscribers.
                        if(s.equals("true")){
                            ToastUtils.showLong(R.string.revise_success);
                            TeamGroupPhotoEvent groupPhotoEvent=new TeamGroupPhotoEvent();
                            Log.e("TAG", "onNext: "+teamGroupBean.icon);
                            groupPhotoEvent.icon=teamGroupBean.icon;
                            groupPhotoEvent.position=position;
                            groupPhotoEvent.groupId=teamGroupBean.id;
                            RxBus.send(groupPhotoEvent);
                        }else{
                            ToastUtils.showLong(R.string.chang_fail);
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {

                    }
                });
    }
}
