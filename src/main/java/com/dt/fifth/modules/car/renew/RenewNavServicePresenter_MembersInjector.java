/*
 * Sets the inherited mApi field on an existing RenewNavServicePresenter, taking a value from the
 * provider on each injectMembers call. It uses the same BasePresenter_MembersInjector step as the
 * factory.
 */
package com.dt.fifth.modules.car.renew;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RenewNavServicePresenter_MembersInjector implements MembersInjector<RenewNavServicePresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public RenewNavServicePresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<RenewNavServicePresenter> create(Provider<AppApiManager> mApiProvider) {
    return new RenewNavServicePresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(RenewNavServicePresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
