/*
 * Dagger members injector for an already created NicknamePresenter, doing the same two-step API
 * injection as the factory. The base-class injector runs first, then this class's own mApi field
 * is set. Each injectMembers call takes one value from each provider.
 */
package com.dt.fifth.modules.login.nickname;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NicknamePresenter_MembersInjector implements MembersInjector<NicknamePresenter> {
  private final Provider<AppApiManager> basePresenterApiProvider;

  private final Provider<AppApiManager> presenterApiProvider;

  public NicknamePresenter_MembersInjector(Provider<AppApiManager> basePresenterApiProvider,
      Provider<AppApiManager> presenterApiProvider) {
    this.basePresenterApiProvider = basePresenterApiProvider;
    this.presenterApiProvider = presenterApiProvider;
  }

  public static MembersInjector<NicknamePresenter> create(
      Provider<AppApiManager> basePresenterApiProvider,
      Provider<AppApiManager> presenterApiProvider) {
    return new NicknamePresenter_MembersInjector(basePresenterApiProvider, presenterApiProvider);
  }

  @Override
  public void injectMembers(NicknamePresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, basePresenterApiProvider.get());
    injectMApi(instance, presenterApiProvider.get());
  }

  /**
   * Assigns the package-private field directly, so mApi in NicknamePresenter cannot be made
   * private without breaking this injector and the factory.
   */
  public static void injectMApi(NicknamePresenter instance, AppApiManager mApi) {
    instance.mApi = mApi;
  }
}
