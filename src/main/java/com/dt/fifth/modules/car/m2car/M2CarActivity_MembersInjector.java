/*
 * Supplies an M2CarActivity with its presenter. injectMembers takes one M2CarPresenter from the
 * provider and passes it to injectPresenter, which writes the activity's presenter field directly,
 * so that field cannot be private.
 */
package com.dt.fifth.modules.car.m2car;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class M2CarActivity_MembersInjector implements MembersInjector<M2CarActivity> {
  private final Provider<M2CarPresenter> presenterProvider;

  public M2CarActivity_MembersInjector(Provider<M2CarPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<M2CarActivity> create(Provider<M2CarPresenter> presenterProvider) {
    return new M2CarActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(M2CarActivity instance) {
    // get() runs on every injection, so whether the same presenter comes back depends on how the
    // provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(M2CarActivity instance, M2CarPresenter presenter) {
    instance.presenter = presenter;
  }
}
