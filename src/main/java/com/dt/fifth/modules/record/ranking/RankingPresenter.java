/*
 * Fetches one page of the mileage ranking and hands it to the view, reporting app error codes as a
 * failure.
 */
package com.dt.fifth.modules.record.ranking;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.bean.BikeRankBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class RankingPresenter extends BasePresenter<RankingView> {

    @Inject
    public RankingPresenter() {
    }

    /**
     * Page number, page size and sort code are sent as strings; bindToLifecycle ties the call to
     * the activity, and results arrive on the main thread because they update views.
     */
    public void bike_rank(int mPageNum, int mPageSize, int sort) {
        mApi.getReq().bike_rank(String.valueOf(mPageNum), String.valueOf(mPageSize), String.valueOf(sort))
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<BikeRankBean>() {
                    @Override
                    public void onNext(BikeRankBean bikeRankBean) {
                        // The user header is filled before the page of entries is passed on.
                        RankingPresenter.this.get().bike_rank_success(bikeRankBean.me);
                        RankingPresenter.this.get().setSuccess(bikeRankBean.rankPage);
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                        // Only app error codes reach setFail here.
                        RankingPresenter.this.get().setFail();
                    }
                });
    }
}
