/*
 * Dagger members injector that fills the mApi field of an AboutCarPresenter that already exists.
 * It asks the provider for the API manager on each call and leaves the assignment itself to
 * BasePresenter_MembersInjector.
 */
package com.dt.fifth.modules.car.about;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutCarPresenter_MembersInjector implements MembersInjector<AboutCarPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public AboutCarPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<AboutCarPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new AboutCarPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(AboutCarPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
