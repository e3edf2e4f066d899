/*
 * Sets the mApi field on a HaveTrailPresenter that already exists, using the same
 * BasePresenter_MembersInjector.injectMApi step the factory applies after construction.
 */
package com.dt.fifth.modules.record.details;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HaveTrailPresenter_MembersInjector implements MembersInjector<HaveTrailPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public HaveTrailPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<HaveTrailPresenter> create(
      Provider<AppApiManager> mApiProvider) {
    return new HaveTrailPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(HaveTrailPresenter instance) {
    // Reads the provider on each call, so every injected instance gets whatever the provider
    // returns at that moment.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
