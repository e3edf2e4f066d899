/*
 * Dagger factory that builds a ChartPresenter with its no-argument constructor and then sets its
 * inherited API field from the provider, so each get() call returns a new presenter with the API
 * in place.
 */
package com.dt.fifth.modules.record.chart;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChartPresenter_Factory implements Factory<ChartPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public ChartPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public ChartPresenter get() {
    ChartPresenter instance = newInstance();
    // The field is filled only after the constructor has run, so code in the constructor sees it
    // unset.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static ChartPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new ChartPresenter_Factory(mApiProvider);
  }

  public static ChartPresenter newInstance() {
    return new ChartPresenter();
  }
}
