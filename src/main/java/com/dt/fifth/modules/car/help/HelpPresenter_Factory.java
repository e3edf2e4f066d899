/*
 * Dagger factory that builds HelpPresenter with its no-arg constructor and then injects the API
 * manager field.
 */
package com.dt.fifth.modules.car.help;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpPresenter_Factory implements Factory<HelpPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public HelpPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public HelpPresenter get() {
    // The field is injected after construction, so mApi is still unset inside the constructor.
    HelpPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static HelpPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new HelpPresenter_Factory(mApiProvider);
  }

  /**
   * Creates a bare presenter with no injection; the caller must inject mApi.
   */
  public static HelpPresenter newInstance() {
    return new HelpPresenter();
  }
}
