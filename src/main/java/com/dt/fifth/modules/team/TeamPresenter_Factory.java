/*
 * Creates TeamPresenter objects for Dagger. get() builds one with the no-argument constructor,
 * then sets the inherited mApi field from the AppApiManager provider through
 * BasePresenter_MembersInjector. create wraps a provider in a new factory, and newInstance returns
 * a presenter with nothing injected.
 */
package com.dt.fifth.modules.team;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamPresenter_Factory implements Factory<TeamPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public TeamPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public TeamPresenter get() {
    TeamPresenter instance = newInstance();
    // Injection follows construction because the constructor takes no arguments.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static TeamPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new TeamPresenter_Factory(mApiProvider);
  }

  public static TeamPresenter newInstance() {
    return new TeamPresenter();
  }
}
