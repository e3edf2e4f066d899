/*
 * Builds a SearchTeamPresenter with its no-arg constructor and then sets its inherited mApi field
 * from the provider. newInstance skips that step, so whoever calls it must set mApi before the
 * first search.
 */
package com.dt.fifth.modules.team.search;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchTeamPresenter_Factory implements Factory<SearchTeamPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public SearchTeamPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public SearchTeamPresenter get() {
    SearchTeamPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static SearchTeamPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new SearchTeamPresenter_Factory(mApiProvider);
  }

  public static SearchTeamPresenter newInstance() {
    return new SearchTeamPresenter();
  }
}
