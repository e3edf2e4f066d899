/*
 * Fills the mApi field of an existing RankingPresenter from the provider through the base
 * presenter's injector.
 */
package com.dt.fifth.modules.record.ranking;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankingPresenter_MembersInjector
    implements MembersInjector<RankingPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public RankingPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<RankingPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new RankingPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(RankingPresenter instance) {
    // Takes one value from the provider per injection.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
