/*
 * Gives a PromptActivity its presenter. Built from a provider through create, it asks that
 * provider for a PromptPresenter each time injectMembers runs and writes the result into the
 * activity's mPresenter field.
 */
package com.dt.fifth.modules.car.prompt;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 消息中心
 */
public final class PromptActivity_MembersInjector implements MembersInjector<PromptActivity> {
  private final Provider<PromptPresenter> mPresenterProvider;

  public PromptActivity_MembersInjector(Provider<PromptPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PromptActivity> create(Provider<PromptPresenter> mPresenterProvider) {
    return new PromptActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PromptActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, so mPresenter in PromptActivity must stay non-private.
   */
  public static void injectMPresenter(PromptActivity instance, PromptPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
