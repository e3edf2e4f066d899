/*
 * Supplies HaveTrailPresenter instances through Dagger's Factory interface: get() builds a new
 * presenter on every call and sets its mApi from the provider.
 */
package com.dt.fifth.modules.record.details;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HaveTrailPresenter_Factory implements Factory<HaveTrailPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public HaveTrailPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public HaveTrailPresenter get() {
    HaveTrailPresenter instance = newInstance();
    // newInstance alone leaves mApi unset, and bike_track_detail needs it, so callers of
    // newInstance must inject it themselves.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static HaveTrailPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new HaveTrailPresenter_Factory(mApiProvider);
  }

  public static HaveTrailPresenter newInstance() {
    return new HaveTrailPresenter();
  }
}
