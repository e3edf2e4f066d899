/*
 * Fills MyFragment's package-visible presenter field from a Provider<MyPresenter>. create wraps a
 * provider, and injectMembers fetches a presenter and assigns it through injectPresenter.
 */
package com.dt.fifth.modules.my;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
  private final Provider<MyPresenter> presenterProvider;

  public MyFragment_MembersInjector(Provider<MyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyFragment> create(Provider<MyPresenter> presenterProvider) {
    return new MyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyFragment instance) {
    // The provider is asked on each injection, so presenter sharing across fragments follows the
    // provider's scoping.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MyFragment instance, MyPresenter presenter) {
    instance.presenter = presenter;
  }
}
