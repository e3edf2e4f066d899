/*
 * Fills the API field that ChartPresenter inherits from BasePresenter on an instance that already
 * exists, taking a fresh value from the provider on each injectMembers call and delegating the
 * write to BasePresenter's own injector.
 */
package com.dt.fifth.modules.record.chart;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChartPresenter_MembersInjector implements MembersInjector<ChartPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public ChartPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<ChartPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new ChartPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(ChartPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
