/*
 * Sets only the inherited mApi field on an existing SearchTeamPresenter, taking a value from the
 * provider on each call.
 */
package com.dt.fifth.modules.team.search;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchTeamPresenter_MembersInjector implements MembersInjector<SearchTeamPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public SearchTeamPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<SearchTeamPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new SearchTeamPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(SearchTeamPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
