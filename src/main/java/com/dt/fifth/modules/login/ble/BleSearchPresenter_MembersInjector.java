/*
 * Sets only the mApi field that BleSearchPresenter inherits from BasePresenter, asking the
 * provider on each injectMembers call; this is the same step the factory performs after
 * construction.
 */
package com.dt.fifth.modules.login.ble;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BleSearchPresenter_MembersInjector implements MembersInjector<BleSearchPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public BleSearchPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<BleSearchPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new BleSearchPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(BleSearchPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
