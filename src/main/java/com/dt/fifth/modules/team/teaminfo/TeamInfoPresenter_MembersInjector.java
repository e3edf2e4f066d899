/*
 * Injects the mApi field declared in BasePresenter into an existing TeamInfoPresenter, taking a
 * value from the provider on each injectMembers call; this is the same step
 * TeamInfoPresenter_Factory.get performs after construction.
 */
package com.dt.fifth.modules.team.teaminfo;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamInfoPresenter_MembersInjector implements MembersInjector<TeamInfoPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public TeamInfoPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<TeamInfoPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new TeamInfoPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(TeamInfoPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
