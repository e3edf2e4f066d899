/*
 * Injects dependencies into an existing TeamPresenter. Its single step sets the inherited mApi
 * field from the AppApiManager provider, delegating to BasePresenter_MembersInjector.
 * TeamPresenter_Factory performs the same step right after construction.
 */
package com.dt.fifth.modules.team;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamPresenter_MembersInjector implements MembersInjector<TeamPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public TeamPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<TeamPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new TeamPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(TeamPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
