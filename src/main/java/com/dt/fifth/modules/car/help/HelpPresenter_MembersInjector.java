/*
 * Dagger injector that fills the inherited mApi field of an existing HelpPresenter through the
 * BasePresenter injector.
 */
package com.dt.fifth.modules.car.help;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpPresenter_MembersInjector implements MembersInjector<HelpPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public HelpPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<HelpPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new HelpPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(HelpPresenter instance) {
    // Fetches a new value from the provider on each call. Scoping decides whether that value is
    // shared.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
