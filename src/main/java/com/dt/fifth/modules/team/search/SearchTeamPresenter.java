/*
 * Sends the group search request through the injected API and passes each reply to the attached
 * view. A parsed page goes to setSuccess and an app error code goes to setFail. The view must be
 * attached and backed by a base activity when a search starts, because get() is used to bind the
 * request to that activity's lifecycle.
 */
package com.dt.fifth.modules.team.search;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.bean.TeamSearchGroupBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SearchTeamPresenter extends BasePresenter<SearchTeamView> {

    @Inject
    public SearchTeamPresenter() {
    }

    public void user_group_search(int pageNum, int pageSize, String groupName) {

        // Page numbers are sent as strings. The lifecycle binding drops the reply once the
        // activity ends, and the final observeOn delivers results on the main thread so the view
        // can change the adapter.
        mApi.getReq()
                .user_group_search(String.valueOf(pageNum), String.valueOf(pageSize), groupName)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<TeamSearchGroupBean>() {

                    @Override
                    public void onNext(TeamSearchGroupBean resBean) {
                        get().setSuccess(resBean);
                    }

                    @Override
                    protected void onAppErrorCode(int code, String message) {
                        get().setFail();
                    }
                });
    }
}
