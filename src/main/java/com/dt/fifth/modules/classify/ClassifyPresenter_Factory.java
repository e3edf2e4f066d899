/*
 * Builds a ClassifyPresenter with its no-argument constructor and then sets an API manager twice.
 * The first comes through the base presenter's injector, and the second goes into the mApi field
 * declared in ClassifyPresenter. The two providers may supply the same or different AppApiManager
 * instances, depending on the component's bindings.
 */
package com.dt.fifth.modules.classify;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassifyPresenter_Factory implements Factory<ClassifyPresenter> {
  private final Provider<AppApiManager> basePresenterApiProvider;

  private final Provider<AppApiManager> presenterApiProvider;

  public ClassifyPresenter_Factory(Provider<AppApiManager> basePresenterApiProvider,
      Provider<AppApiManager> presenterApiProvider) {
    this.basePresenterApiProvider = basePresenterApiProvider;
    this.presenterApiProvider = presenterApiProvider;
  }

  @Override
  public ClassifyPresenter get() {
    ClassifyPresenter instance = newInstance();
    // The base-class field is set first, then the subclass field, in the same order
    // ClassifyPresenter_MembersInjector uses.
    BasePresenter_MembersInjector.injectMApi(instance, basePresenterApiProvider.get());
    ClassifyPresenter_MembersInjector.injectMApi(instance, presenterApiProvider.get());
    return instance;
  }

  public static ClassifyPresenter_Factory create(
      Provider<AppApiManager> basePresenterApiProvider,
      Provider<AppApiManager> presenterApiProvider) {
    return new ClassifyPresenter_Factory(basePresenterApiProvider, presenterApiProvider);
  }

  public static ClassifyPresenter newInstance() {
    return new ClassifyPresenter();
  }
}
