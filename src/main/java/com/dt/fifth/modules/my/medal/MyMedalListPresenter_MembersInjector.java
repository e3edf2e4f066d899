/*
 * Injects mApi into an existing MyMedalListPresenter by delegating to the base presenter's
 * injector. It takes a fresh value from the provider on each injectMembers call.
 */
package com.dt.fifth.modules.my.medal;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMedalListPresenter_MembersInjector implements MembersInjector<MyMedalListPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public MyMedalListPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<MyMedalListPresenter> create(
      Provider<AppApiManager> mApiProvider) {
    return new MyMedalListPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(MyMedalListPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
