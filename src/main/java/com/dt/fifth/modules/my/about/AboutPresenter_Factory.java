/*
 * Builds an AboutPresenter with its no-argument constructor, then sets the inherited mApi from the
 * provider. Each get therefore returns a new, injected instance.
 */
package com.dt.fifth.modules.my.about;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public AboutPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public AboutPresenter get() {
    AboutPresenter instance = newInstance();
    // Field injection happens after construction, so mApi is still null inside the constructor.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static AboutPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new AboutPresenter_Factory(mApiProvider);
  }

  public static AboutPresenter newInstance() {
    return new AboutPresenter();
  }
}
