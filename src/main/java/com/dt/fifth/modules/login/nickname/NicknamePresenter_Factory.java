/*
 * Dagger factory that builds a NicknamePresenter with its no-argument constructor and then injects
 * the API manager. It keeps two providers because the presenter receives an AppApiManager twice:
 * once through the base-class injector and once into its own mApi field.
 */
package com.dt.fifth.modules.login.nickname;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NicknamePresenter_Factory implements Factory<NicknamePresenter> {
  private final Provider<AppApiManager> basePresenterApiProvider;

  private final Provider<AppApiManager> presenterApiProvider;

  public NicknamePresenter_Factory(Provider<AppApiManager> basePresenterApiProvider,
      Provider<AppApiManager> presenterApiProvider) {
    this.basePresenterApiProvider = basePresenterApiProvider;
    this.presenterApiProvider = presenterApiProvider;
  }

  @Override
  public NicknamePresenter get() {
    // Base-class injection runs first, then the subclass field; without the second call the mApi
    // field declared in NicknamePresenter would stay null, since newInstance sets nothing.
    NicknamePresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, basePresenterApiProvider.get());
    NicknamePresenter_MembersInjector.injectMApi(instance, presenterApiProvider.get());
    return instance;
  }

  public static NicknamePresenter_Factory create(
      Provider<AppApiManager> basePresenterApiProvider,
      Provider<AppApiManager> presenterApiProvider) {
    return new NicknamePresenter_Factory(basePresenterApiProvider, presenterApiProvider);
  }

  /**
   * Construction only; no fields are injected here.
   */
  public static NicknamePresenter newInstance() {
    return new NicknamePresenter();
  }
}
