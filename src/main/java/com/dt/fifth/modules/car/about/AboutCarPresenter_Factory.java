/*
 * Dagger factory that builds AboutCarPresenter with its no-argument constructor and then injects
 * the API manager into the mApi field it inherits from BasePresenter, so get() returns a presenter
 * ready for server calls; newInstance alone leaves mApi unset.
 */
package com.dt.fifth.modules.car.about;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutCarPresenter_Factory implements Factory<AboutCarPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public AboutCarPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public AboutCarPresenter get() {
    AboutCarPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static AboutCarPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new AboutCarPresenter_Factory(mApiProvider);
  }

  public static AboutCarPresenter newInstance() {
    return new AboutCarPresenter();
  }
}
