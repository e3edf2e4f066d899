/*
 * Fetches one page of FAQ entries and reports the result to the attached FAQView. fqa_list sends
 * the page number and size as strings and binds the stream to the view's activity lifecycle. It
 * switches to the main thread and then calls setSuccess with the bean, or setFail on an app error
 * code.
 */
package com.dt.fifth.modules.my.faq;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.network.AppApiManager;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.bean.FQAListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class FAQPresenter extends BasePresenter<FAQView> {
    /**
     * Set by FAQPresenter_MembersInjector and separate from the mApi that BasePresenter receives;
     * fqa_list uses this field.
     */
    @Inject
    AppApiManager mApi;

    @Inject
    public FAQPresenter() {

    }

    public void fqa_list(int pageNum, int pageSize) {
        // bindToLifecycle from the view's activity ties the stream to that activity, and results
        // are moved to the main thread before the callbacks touch views.
        mApi.getReq().fqa_list(String.valueOf(pageNum), String.valueOf(pageSize))
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<FQAListBean>() {
                    @Override
                    public void onNext(FQAListBean bean) {
                        // The view may be detached by the time the response arrives; the null
                        // check then drops the result.
                        if (FAQPresenter.this.get() != null) {
                            FAQPresenter.this.get().setSuccess(bean);
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int code, String message) {
                        if (FAQPresenter.this.get() != null) {
                            FAQPresenter.this.get().setFail();
                        }
                    }
                });
    }
}
