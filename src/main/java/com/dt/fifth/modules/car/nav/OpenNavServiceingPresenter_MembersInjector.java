/*
 * Fills the injectable fields of an already constructed OpenNavServiceingPresenter. The only one
 * is mApi, inherited from BasePresenter, so injectMembers delegates to
 * BasePresenter_MembersInjector.
 */
package com.dt.fifth.modules.car.nav;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenNavServiceingPresenter_MembersInjector implements MembersInjector<OpenNavServiceingPresenter> {
  private final javax.inject.Provider<AppApiManager> mApiProvider;

  public OpenNavServiceingPresenter_MembersInjector(javax.inject.Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<OpenNavServiceingPresenter> create(javax.inject.Provider<AppApiManager> mApiProvider) {
    return new OpenNavServiceingPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(OpenNavServiceingPresenter instance) {
    // Reads a value from the provider on every call; the provider decides whether that is a shared
    // AppApiManager or a new one.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
