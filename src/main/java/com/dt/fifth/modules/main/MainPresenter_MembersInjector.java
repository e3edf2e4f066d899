/*
 * Sets mApi on an existing MainPresenter from the provider, the same field step the factory
 * performs after construction.
 */
package com.dt.fifth.modules.main;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public MainPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<MainPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new MainPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
