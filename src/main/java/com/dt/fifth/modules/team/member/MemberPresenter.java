/*
 * Sends member-removal and user-kick requests for a team and handles the outcome. Both requests
 * are bound to the view's activity lifecycle and their results are delivered on the main thread. A
 * deletion counts as done only when the response body is the string true. In that case an RxBus
 * TeamInfoEvent carrying the removed count goes out first, and the view's deleteSuccess runs after
 * it. kickUser signs its request with a SHA-1 hex digest built from the call's timestamp.
 */
package com.dt.fifth.modules.team.member;

import com.clj.fastble.utils.HexUtil;
import com.dt.fifth.R;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.utils.RxBus;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.modules.dialog.LoadingDialog;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.req.GroupDeleteMemberBody;
import com.dt.fifth.network.parameter.req.KickUser;
import com.dt.fifth.send.TeamInfoEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;

public class MemberPresenter extends BasePresenter<MemberView> {

    @Inject
    public MemberPresenter() {
    }

    public void user_group_delete_groupId(String groupId, GroupDeleteMemberBody groupDeleteMemberBody) {
        mApi.getReq()
                .user_group_delete_groupId(groupId, groupDeleteMemberBody)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(String s) {
                        if (s.equals("true")){
                            // removeMembers is the number of ids sent, not a count from the
                            // server; for example, two ticked members give 2.
                            int removeMembers = groupDeleteMemberBody.userIds.size();
                            TeamInfoEvent teamInfoEvent = new TeamInfoEvent();
                            teamInfoEvent.groupId=groupId;
                            teamInfoEvent.type=1;
                            teamInfoEvent.removeMembers=removeMembers;
                            RxBus.send(teamInfoEvent);
                            get().deleteSuccess();
                        }else {
                            // Any other body, such as false, only shows a toast and leaves the
                            // view's list unchanged.
                            ToastUtils.showLong(R.string.error_17);
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int appErrorCode, String errorMessage) {

                    }


                });
    }

    public void kickUser(String roomdId,String userId){
        KickUser kickUser = new KickUser();
        kickUser.roomId=roomdId;
        kickUser.userId=userId;
        // One millisecond timestamp is both hashed and sent as a string, so the signed and sent
        // values match.
        long timestamp=System.currentTimeMillis();
        byte[] abs=null;
        try {
            String appSecret="YOUR_APP_SECRET";
            String nonce="14314";
            // signature is SHA-1 over secret + nonce + timestamp
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update((appSecret + nonce + timestamp).getBytes());
            abs = messageDigest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // The 20-byte SHA-1 digest becomes a 40-character hex string.
        String signature = HexUtil.encodeHexStr(abs);
    mApi.getReq().kickUser("http://api-cn.ronghub.com/rtc/user/kick.json","YOUR_APP_KEY",timestamp+"","14314",signature,kickUser)
            .observeOn(Schedulers.io())
            .compose(get().getBaseActivity().bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new AppRemoteSubscriber<String>() {
                @Override
                protected void onAppErrorCode(int appErrorCode, String errorMessage) {

                }

                @Override
                public void onNext(String s) {

                }
            });
    }
}
