/*
 * Fills both mApi fields of an existing FAQPresenter. The BasePresenter field is set through
 * BasePresenter_MembersInjector, and the field declared in FAQPresenter is set through injectMApi.
 * Each provider is asked once per injectMembers call.
 */
package com.dt.fifth.modules.my.faq;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FAQPresenter_MembersInjector implements MembersInjector<FAQPresenter> {
  private final Provider<AppApiManager> baseApiProvider;

  private final Provider<AppApiManager> apiProvider;

  public FAQPresenter_MembersInjector(Provider<AppApiManager> baseApiProvider,
      Provider<AppApiManager> apiProvider) {
    this.baseApiProvider = baseApiProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<FAQPresenter> create(Provider<AppApiManager> baseApiProvider,
      Provider<AppApiManager> apiProvider) {
    return new FAQPresenter_MembersInjector(baseApiProvider, apiProvider);
  }

  @Override
  public void injectMembers(FAQPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, baseApiProvider.get());
    injectMApi(instance, apiProvider.get());
  }

  /**
   * Writes only the field declared in FAQPresenter; the inherited BasePresenter field is left as
   * it is.
   */
  public static void injectMApi(FAQPresenter instance, AppApiManager mApi) {
    instance.mApi = mApi;
  }
}
