/*
 * Builds TeamInfoPresenter: get() creates a new instance through the empty constructor and then
 * injects mApi from the provider, so each call yields a separate presenter unless a scope caches
 * it.
 */
package com.dt.fifth.modules.team.teaminfo;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamInfoPresenter_Factory implements Factory<TeamInfoPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public TeamInfoPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public TeamInfoPresenter get() {
    TeamInfoPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static TeamInfoPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new TeamInfoPresenter_Factory(mApiProvider);
  }

  /**
   * Skips field injection, so mApi stays unset on instances made only this way.
   */
  public static TeamInfoPresenter newInstance() {
    return new TeamInfoPresenter();
  }
}
