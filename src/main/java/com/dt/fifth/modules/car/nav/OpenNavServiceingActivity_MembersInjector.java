/*
 * Supplies an OpenNavServiceingActivity with its presenter. injectMembers takes one
 * OpenNavServiceingPresenter from the provider and writes it straight into the activity's
 * mPresenter field through injectMPresenter. That field is what createPresenter returns, so it
 * returns null until this injection has run.
 */
package com.dt.fifth.modules.car.nav;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenNavServiceingActivity_MembersInjector implements MembersInjector<OpenNavServiceingActivity> {
  private final Provider<OpenNavServiceingPresenter> mPresenterProvider;

  public OpenNavServiceingActivity_MembersInjector(
      Provider<OpenNavServiceingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OpenNavServiceingActivity> create(
      Provider<OpenNavServiceingPresenter> mPresenterProvider) {
    return new OpenNavServiceingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OpenNavServiceingActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(OpenNavServiceingActivity instance,
      OpenNavServiceingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
