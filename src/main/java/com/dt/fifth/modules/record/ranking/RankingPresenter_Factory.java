/*
 * Creates a new RankingPresenter on each get() and fills its mApi field, since the constructor
 * takes no arguments.
 */
package com.dt.fifth.modules.record.ranking;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankingPresenter_Factory implements Factory<RankingPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public RankingPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public RankingPresenter get() {
    RankingPresenter instance = newInstance();
    // mApi must be set before bike_rank runs, which calls mApi.getReq().
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static RankingPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new RankingPresenter_Factory(mApiProvider);
  }

  public static RankingPresenter newInstance() {
    return new RankingPresenter();
  }
}
