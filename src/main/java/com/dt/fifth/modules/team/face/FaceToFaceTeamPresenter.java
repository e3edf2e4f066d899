/*
 * Sends the face-to-face team requests through the inherited API and handles the replies on the
 * main thread. Both methods use the same chain: make the request, bind it to the current
 * activity's lifecycle, switch to the main thread, and subscribe with a subscriber that shows a
 * loading dialog on that activity. A successful join opens TeamCreateingActivity. The relation
 * call either returns a name to the calling screen or shows a failure toast. get() must return an
 * attached view while a request is being set up.
 */
package com.dt.fifth.modules.team.face;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.modules.dialog.LoadingDialog;
import com.dt.fifth.modules.team.createing.TeamCreateingActivity;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.req.FaceToFaceTeamBody;
import com.dt.fifth.network.parameter.req.MyGroudUserName;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class FaceToFaceTeamPresenter extends BasePresenter<FaceToFaceTeamView> {
    @Inject
    public FaceToFaceTeamPresenter() {
    }


    /**
     * Sends the join request; the reply string from the server is passed on to the next screen as
     * onlyCodeStr.
     */
    public void user_group_join(FaceToFaceTeamBody body) {
        mApi.getReq().user_group_join(body)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(String msg) {
                        Log.e("TAG", "onNext: " + msg);
                        Bundle bundle = new Bundle();
                        // The next screen receives the server reply and the six-character code the
                        // user typed.
                        bundle.putString("onlyCodeStr", msg);
                        bundle.putString("numCode", body.numCode);
                        ActivityUtils.startActivity(bundle, TeamCreateingActivity.class);
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {

                    }
                });
    }


    public void user_group_relation(MyGroudUserName body) {
        mApi.getReq().user_group_relation(body)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(String msg) {
                        // Success means the reply text is exactly "true"; any other reply, such as
                        // "false", shows the failure toast.
                        if (msg.equals("true")) {
                            Intent intent = new Intent();
                            // The caller gets userNick under "name" with result -1, Android's
                            // RESULT_OK, and then this screen closes.
                            intent.putExtra("name", body.userNick);
                            get().getBaseActivity().setResult(-1, intent);
                            get().getBaseActivity().finish();
                        } else {
                            ToastUtils.showLong(R.string.chang_fail);
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {

                    }
                });
    }
}
