/*
 * Fetches a page of help documents through the shared API and forwards the result to the attached
 * HelpView. The stream is bound to the activity lifecycle and delivered on the main thread.
 */
package com.dt.fifth.modules.car.help;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.modules.main.Global;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.bean.DocHelpBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class HelpPresenter extends BasePresenter<HelpView> {

    @Inject
    public HelpPresenter(){

    }

    public void doc_help_list(int pageNum, int pageSize, String customerId){
        Global.getUserData();
        // Page number and size are sent as strings, and customerId may be null.
        mApi.getReq().doc_help_list(String.valueOf(pageNum), String.valueOf(pageSize),customerId)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<DocHelpBean>(){

                    // Runs on the main thread after the second observeOn, so the view can update
                    // its adapter directly.
                    @Override
                    public void onNext(DocHelpBean data) {
                        get().setSuccess(data);
                    }

                    // Application-level error codes go to setFail. Other failures are left to
                    // AppRemoteSubscriber.
                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                        get().setFail();
                    }
                });

    }
}
