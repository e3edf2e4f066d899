/*
 * Sets FAQActivity.mPresenter from a Provider. create wraps the provider, and injectMembers takes
 * one FAQPresenter from it and passes it to injectMPresenter, which writes the field directly.
 */
package com.dt.fifth.modules.my.faq;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FAQActivity_MembersInjector implements MembersInjector<FAQActivity> {
  private final Provider<FAQPresenter> mPresenterProvider;

  public FAQActivity_MembersInjector(Provider<FAQPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FAQActivity> create(Provider<FAQPresenter> mPresenterProvider) {
    return new FAQActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FAQActivity instance) {
    // The provider is asked once per injectMembers call, so each activity gets whatever instance
    // the provider returns at that moment.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FAQActivity instance, FAQPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
