/*
 * Builds an FAQPresenter. newInstance runs the empty constructor, then get fills the BasePresenter
 * mApi from baseApiProvider and FAQPresenter's own mApi from apiProvider. Both providers supply
 * AppApiManager, and each is asked once per get call.
 */
package com.dt.fifth.modules.my.faq;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FAQPresenter_Factory implements Factory<FAQPresenter> {
  private final Provider<AppApiManager> baseApiProvider;

  private final Provider<AppApiManager> apiProvider;

  public FAQPresenter_Factory(Provider<AppApiManager> baseApiProvider,
      Provider<AppApiManager> apiProvider) {
    this.baseApiProvider = baseApiProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public FAQPresenter get() {
    FAQPresenter instance = newInstance();
    // The base field is set first and the subclass field second; both are set before the instance
    // is returned.
    BasePresenter_MembersInjector.injectMApi(instance, baseApiProvider.get());
    FAQPresenter_MembersInjector.injectMApi(instance, apiProvider.get());
    return instance;
  }

  public static FAQPresenter_Factory create(Provider<AppApiManager> baseApiProvider,
      Provider<AppApiManager> apiProvider) {
    return new FAQPresenter_Factory(baseApiProvider, apiProvider);
  }

  /**
   * Returns a presenter with both mApi fields still null; fqa_list needs the subclass one set
   * first.
   */
  public static FAQPresenter newInstance() {
    return new FAQPresenter();
  }
}
