/*
 * Dagger factory for TeamCreateingPresenter: get builds a presenter with the no-argument
 * constructor and then sets its mApi through BasePresenter_MembersInjector. Each call therefore
 * yields a separate instance with the API set. newInstance alone returns one without mApi.
 */
package com.dt.fifth.modules.team.createing;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamCreateingPresenter_Factory implements Factory<TeamCreateingPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public TeamCreateingPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public TeamCreateingPresenter get() {
    TeamCreateingPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static TeamCreateingPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new TeamCreateingPresenter_Factory(mApiProvider);
  }

  public static TeamCreateingPresenter newInstance() {
    return new TeamCreateingPresenter();
  }
}
