/*
 * Drives the face-to-face team waiting screen. startGetJoinMemberDisposable polls user_group_join
 * once a second and passes each JoinTeamBean to the view. user_group_create_numCode sends the
 * leader's completion, and user_group_quitTeam_numCode sends a quit. Every response is bound to
 * the activity's lifecycle and delivered on the main thread. The poll stops on a successful
 * create, on onDestroy, or when a new poll is started.
 */
package com.dt.fifth.modules.team.createing;

import androidx.lifecycle.LifecycleOwner;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.base.common.utils.RxBus;
import com.dt.fifth.modules.dialog.LoadingDialog;
import com.dt.fifth.modules.team.face.FaceToFaceTeamActivity;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.bean.JoinTeamBean;
import com.dt.fifth.network.parameter.req.JoinGroupBody;
import com.dt.fifth.send.CreateTeamEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class TeamCreateingPresenter extends BasePresenter<TeamCreateingView> {

    /**
     * Handle of the running poll; null when no poll runs.
     */
    private Disposable joinMemberDisposable;

    @Inject
    public TeamCreateingPresenter(
    ) {
    }
    public void startGetJoinMemberDisposable(String common_teamCode) {
        // Stops any earlier poll so repeated starts never run two at once.
        stopGetJoinMemberDisposable();
        // The first tick comes one second after subscribing, and each tick starts its own request,
        // so a slow response can overlap the next. Ticks the main thread cannot take yet are
        // dropped, not queued.
        joinMemberDisposable = Flowable
                .interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .doOnNext(x ->
                        user_group_join(common_teamCode)
                ).subscribe();
    }

    private void stopGetJoinMemberDisposable() {
        if (joinMemberDisposable != null && !joinMemberDisposable.isDisposed()) {
            joinMemberDisposable.dispose();
        }
        joinMemberDisposable = null;
    }

    public void user_group_join(String common_teamCode) {
        // Results are delivered on the main thread because getJoinTeamBean updates views.
        mApi.getReq().user_group_join(common_teamCode)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<JoinTeamBean>() {
                    @Override
                    public void onNext(JoinTeamBean result) {
                        get().getJoinTeamBean(result);
                    }
                    // App error codes are ignored; the next tick simply requests again.
                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                    }
                });
    }
    public void user_group_create_numCode(String common_teamCode) {
        mApi.getReq().user_group_create_numCode(common_teamCode)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(String result) {
                        // Stopped before finishing so that no later tick calls into a closing
                        // view.
                        stopGetJoinMemberDisposable();
                        RxBus.send(new CreateTeamEvent());
                        ActivityUtils.finishActivity(FaceToFaceTeamActivity.class);
                        get().getBaseActivity().finish();
                    }
                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                    }
                });
    }
    public void user_group_quitTeam_numCode(String common_teamCode,JoinGroupBody body) {
        mApi.getReq().user_group_quitTeam_numCode(common_teamCode,body)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    // The view closes only once the stream completes. An error never reaches
                    // onComplete, so a failed quit leaves the screen open.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        get().quitTeam();
                    }
                    @Override
                    public void onNext(String result) {

                    }
                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                    }
                });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // Runs after the base cleanup so that polling ends with the activity.
        stopGetJoinMemberDisposable();
    }
}
