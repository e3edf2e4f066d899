/*
 * Injects mApi into an existing SystemNewsPresenter through the base presenter's injector, taking
 * a fresh provider value on each call.
 */
package com.dt.fifth.modules.my.news;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemNewsPresenter_MembersInjector implements MembersInjector<SystemNewsPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public SystemNewsPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<SystemNewsPresenter> create(
      Provider<AppApiManager> mApiProvider) {
    return new SystemNewsPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(SystemNewsPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
