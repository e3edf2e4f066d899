/*
 * Injects API managers into an existing ClassifyPresenter. It sets the base presenter's field
 * first and then the mApi field declared in ClassifyPresenter. injectMApi assigns that field
 * directly, so the field must not be private. ClassifyPresenter_Factory reuses this static method
 * after it builds an instance.
 */
package com.dt.fifth.modules.classify;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassifyPresenter_MembersInjector implements MembersInjector<ClassifyPresenter> {
  private final Provider<AppApiManager> basePresenterApiProvider;

  private final Provider<AppApiManager> presenterApiProvider;

  public ClassifyPresenter_MembersInjector(Provider<AppApiManager> basePresenterApiProvider,
      Provider<AppApiManager> presenterApiProvider) {
    this.basePresenterApiProvider = basePresenterApiProvider;
    this.presenterApiProvider = presenterApiProvider;
  }

  public static MembersInjector<ClassifyPresenter> create(
      Provider<AppApiManager> basePresenterApiProvider,
      Provider<AppApiManager> presenterApiProvider) {
    return new ClassifyPresenter_MembersInjector(basePresenterApiProvider, presenterApiProvider);
  }

  @Override
  public void injectMembers(ClassifyPresenter instance) {
    // The base-class field is set first, then the subclass's own field.
    BasePresenter_MembersInjector.injectMApi(instance, basePresenterApiProvider.get());
    injectMApi(instance, presenterApiProvider.get());
  }

  public static void injectMApi(ClassifyPresenter instance, AppApiManager mApi) {
    instance.mApi = mApi;
  }
}
