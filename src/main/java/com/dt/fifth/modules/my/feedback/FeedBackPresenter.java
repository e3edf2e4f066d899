/*
 * Fetches one page of the user's feedback and reports the result to the attached FeedBackView.
 * feedback_list uses the inherited mApi, sends the page number and size as strings and binds the
 * stream to the view's activity lifecycle. It delivers the result on the main thread through
 * setSuccess, or through setFail on an app error code.
 */
package com.dt.fifth.modules.my.feedback;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.bean.FeedBackBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class FeedBackPresenter extends BasePresenter<FeedBackView> {
    @Inject
    public FeedBackPresenter() {

    }

    public void feedback_list(int pageNum, int pageSize) {
        // The stream is tied to the lifecycle of the activity the view returns from
        // getBaseActivity, and results are switched to the main thread before the callbacks touch
        // views.
        mApi.getReq().feedback_list(String.valueOf(pageNum), String.valueOf(pageSize))
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<FeedBackBean>() {
                    @Override
                    public void onNext(FeedBackBean bean) {
                        // The bean is passed to the view unchanged; FeedBackActivity decides
                        // whether to replace or append.
                        FeedBackPresenter.this.get().setSuccess(bean);
                    }

                    @Override
                    protected void onAppErrorCode(int code, String message) {
                        FeedBackPresenter.this.get().setFail();
                    }
                });
    }
}
