/*
 * Dagger factory for NewRecordPresenter. get() builds a new instance with the no-argument
 * constructor, then sets its inherited mApi from the provider.
 */
package com.dt.fifth.modules.record;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewRecordPresenter_Factory implements Factory<NewRecordPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public NewRecordPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public NewRecordPresenter get() {
    NewRecordPresenter instance = newInstance();
    // mApi is injected only after construction, so the constructor cannot use it.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static NewRecordPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new NewRecordPresenter_Factory(mApiProvider);
  }

  public static NewRecordPresenter newInstance() {
    return new NewRecordPresenter();
  }
}
