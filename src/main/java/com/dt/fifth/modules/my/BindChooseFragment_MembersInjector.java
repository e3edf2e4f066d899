/*
 * Fills BindChooseFragment's package-visible presenter field from a Provider<MyPresenter>. create
 * wraps a provider, and injectMembers fetches a presenter and assigns it through injectPresenter.
 */
package com.dt.fifth.modules.my;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindChooseFragment_MembersInjector implements MembersInjector<BindChooseFragment> {
  private final Provider<MyPresenter> presenterProvider;

  public BindChooseFragment_MembersInjector(Provider<MyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BindChooseFragment> create(Provider<MyPresenter> presenterProvider) {
    return new BindChooseFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BindChooseFragment instance) {
    // The provider is asked on every injection, so whether fragments share one presenter depends
    // on how that provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BindChooseFragment instance, MyPresenter presenter) {
    instance.presenter = presenter;
  }
}
