/*
 * Sends the activity's two rename requests and reacts to the reply. Each method makes the call
 * through mApi, ties the stream to the activity's lifecycle, shows a loading dialog while it runs,
 * and handles the string reply on the main thread. A reply of "true" puts the new name under the
 * "name" extra, sets RESULT_OK and finishes the activity; any other reply shows a failure toast.
 */
package com.dt.fifth.modules.team.revamp;

import android.app.Activity;
import android.content.Intent;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.utils.RxBus;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.modules.dialog.LoadingDialog;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.bean.TeamGroupBean;
import com.dt.fifth.network.parameter.req.MyGroudUserName;
import com.dt.fifth.send.TeamGroupEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class RevampGroupNamePresenter extends BasePresenter<RevampGroupNameView> {
    @Inject
    public RevampGroupNamePresenter() {
    }


    /**
     * Group-name path: the group id goes both in the call and in the body. On success it also
     * posts a TeamGroupEvent with the new name and id on RxBus before the screen closes, so other
     * subscribers can update.
     */
    public void user_group_edit_groupId( TeamGroupBean teamGroupBean) {
        mApi.getReq().user_group_edit_groupId(teamGroupBean.id,teamGroupBean)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {

                    @Override
                    public void onNext(String str) {
                        // Only the exact string "true" counts as success; "True" or "1" fall
                        // through to the failure toast.
                        if(str.equals("true")){
                            TeamGroupEvent teamGroupEvent = new TeamGroupEvent();
                            teamGroupEvent.groupName = teamGroupBean.name;
                            teamGroupEvent.groupId = teamGroupBean.id;
                            RxBus.send(teamGroupEvent);
                            Intent intent = new Intent();
                            intent.putExtra("name", teamGroupBean.name);
                            get().getBaseActivity().setResult(Activity.RESULT_OK,intent);
                            get().getBaseActivity().finish();
                        }else{
                            ToastUtils.showLong(R.string.chang_fail);
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String errorMsg) {

                    }
                });
    }
    /**
     * Nickname path: sends the request object as it is and returns the nickname as the result.
     * Unlike the group-name path, it posts no RxBus event.
     */
    public void user_group_relation( MyGroudUserName myGroudUserName) {
        mApi.getReq().user_group_relation(myGroudUserName)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {

                    @Override
                    public void onNext(String str) {
                        if(str.equals("true")){
                            Intent intent = new Intent();
                            intent.putExtra("name", myGroudUserName.userNick);
                            get().getBaseActivity().setResult(Activity.RESULT_OK,intent);
                            get().getBaseActivity().finish();
                        }else{
                            ToastUtils.showLong(R.string.chang_fail);
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String errorMsg) {

                    }
                });
    }
}
