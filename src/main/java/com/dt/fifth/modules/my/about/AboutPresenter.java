/*
 * Fetches the version list from the API and passes the first entry flagged by getType to the view.
 */
package com.dt.fifth.modules.my.about;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.bean.SysVersion;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class AboutPresenter extends BasePresenter<AboutView> {
    @Inject
    public AboutPresenter() {
    }

    public void sys_version() {
        // Results are observed on the main thread before they reach the view. bindToLifecycle ends
        // the subscription together with the activity.
        mApi.getReq()
                .sys_version("")
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<SysVersion>>() {
                    @Override
                    public void onNext(List<SysVersion> list) {
                        SysVersion bean = null;
                        // Picks the first entry whose getType is true; flags [false, true, true]
                        // select the second element.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getType()) {
                                bean = list.get(i);
                                break;
                            }
                        }
                        // When no entry matches, including for an empty list, the view gets no
                        // callback.
                        if (bean != null) {
                            AboutPresenter.this.get().sys_version(bean);
                        }
                    }

                    @Override
                    protected void onAppErrorCode(final int code, String msg) {
                    }
                });
    }
}
