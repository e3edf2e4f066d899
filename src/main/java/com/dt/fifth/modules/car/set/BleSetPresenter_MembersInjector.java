/*
 * Injects the AppApiManager that BleSetPresenter inherits from BasePresenter into an already built
 * presenter. The assignment itself happens in the base class's injector, and this class only
 * supplies the provider.
 */
package com.dt.fifth.modules.car.set;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BleSetPresenter_MembersInjector implements MembersInjector<BleSetPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public BleSetPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<BleSetPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new BleSetPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(BleSetPresenter instance) {
    // A fresh provider call happens on each injection, replacing any API manager set earlier.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
