/*
 * Dagger factory for RecordSharePresenter. get calls the no-argument constructor and then sets the
 * inherited mApi field from the provider, because the @Inject constructor takes no dependencies.
 */
package com.dt.fifth.modules.record.share;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecordSharePresenter_Factory implements Factory<RecordSharePresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public RecordSharePresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public RecordSharePresenter get() {
    RecordSharePresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static RecordSharePresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new RecordSharePresenter_Factory(mApiProvider);
  }

  public static RecordSharePresenter newInstance() {
    return new RecordSharePresenter();
  }
}
