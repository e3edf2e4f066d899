/*
 * Puts an AboutCarPresenter into AboutCarActivity by writing its package-visible mPresenter field,
 * asking the provider once per injectMembers call. This has to run before initView, which calls
 * mPresenter.init().
 */
package com.dt.fifth.modules.car.about;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutCarActivity_MembersInjector implements MembersInjector<AboutCarActivity> {
  private final Provider<AboutCarPresenter> mPresenterProvider;

  public AboutCarActivity_MembersInjector(Provider<AboutCarPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AboutCarActivity> create(
      Provider<AboutCarPresenter> mPresenterProvider) {
    return new AboutCarActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AboutCarActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AboutCarActivity instance,
      AboutCarPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
