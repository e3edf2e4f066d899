/*
 * Loads the medal list and reports it to the attached view, which get() returns.
 */
package com.dt.fifth.modules.my.medal;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.bean.MedalBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class MyMedalListPresenter extends BasePresenter<MyMedalListView> {

    @Inject
    public MyMedalListPresenter() {
    }

    public void medal_list() {
        // The call is bound to the activity's lifecycle. Results move to the main thread before
        // setSuccess or setFail touch views. A server error code ends in setFail.
        mApi.getReq().medal_list().observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<MedalBean>>() {
                    @Override
                    public void onNext(List<MedalBean> medalBeans) {
                        get().setSuccess(medalBeans);
                    }

                    @Override
                    protected void onAppErrorCode(int code, String message) {
                        get().setFail();
                    }
                });
    }
}
