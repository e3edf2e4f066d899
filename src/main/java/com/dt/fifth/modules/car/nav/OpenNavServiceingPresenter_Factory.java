/*
 * Produces OpenNavServiceingPresenter instances for Dagger. get() builds the presenter with its
 * no-argument constructor, then sets the inherited mApi field through
 * BasePresenter_MembersInjector. Each get() call returns a new presenter.
 */
package com.dt.fifth.modules.car.nav;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenNavServiceingPresenter_Factory implements Factory<OpenNavServiceingPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public OpenNavServiceingPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public OpenNavServiceingPresenter get() {
    OpenNavServiceingPresenter instance = newInstance();
    // Must run before any request method, because each of them calls mApi.getReq().
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the provider in a new factory.
   */
  public static OpenNavServiceingPresenter_Factory create(
      Provider<AppApiManager> mApiProvider) {
    return new OpenNavServiceingPresenter_Factory(mApiProvider);
  }

  public static OpenNavServiceingPresenter newInstance() {
    return new OpenNavServiceingPresenter();
  }
}
