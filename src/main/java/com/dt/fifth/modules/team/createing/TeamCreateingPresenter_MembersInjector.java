/*
 * Supplies the inherited API field of a team-creating presenter: the constructor or create stores
 * a provider of AppApiManager, and each injectMembers call asks that provider for a value and
 * hands it to the base presenter's injector.
 */
package com.dt.fifth.modules.team.createing;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamCreateingPresenter_MembersInjector implements MembersInjector<TeamCreateingPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public TeamCreateingPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<TeamCreateingPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new TeamCreateingPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(TeamCreateingPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
