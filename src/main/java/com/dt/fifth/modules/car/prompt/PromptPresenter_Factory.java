/*
 * Builds PromptPresenter instances. Each get() creates a new presenter with the no-argument
 * constructor and injects AppApiManager into its inherited mApi before returning it.
 */
package com.dt.fifth.modules.car.prompt;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 消息中心
 */
public final class PromptPresenter_Factory implements Factory<PromptPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public PromptPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public PromptPresenter get() {
    PromptPresenter instance = newInstance();
    // Without this step mApi would be null, and the first request would throw a
    // NullPointerException.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static PromptPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new PromptPresenter_Factory(mApiProvider);
  }

  public static PromptPresenter newInstance() {
    return new PromptPresenter();
  }
}
