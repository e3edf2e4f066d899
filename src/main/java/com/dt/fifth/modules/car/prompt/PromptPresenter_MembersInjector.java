/*
 * Fills the inherited mApi field of an existing PromptPresenter from a provider, the same step the
 * factory takes. PromptPresenter declares no injected fields of its own, so this is the only
 * injection it needs.
 */
package com.dt.fifth.modules.car.prompt;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 消息中心
 */
public final class PromptPresenter_MembersInjector implements MembersInjector<PromptPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public PromptPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<PromptPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new PromptPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(PromptPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
