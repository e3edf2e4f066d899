/*
 * Dagger injector that assigns HelpActivity's presenter field from a provider.
 */
package com.dt.fifth.modules.car.help;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpActivity_MembersInjector implements MembersInjector<HelpActivity> {
  private final Provider<HelpPresenter> mPresenterProvider;

  public HelpActivity_MembersInjector(Provider<HelpPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HelpActivity> create(Provider<HelpPresenter> mPresenterProvider) {
    return new HelpActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HelpActivity instance) {
    // Asks the provider for an instance on every injection. Scoping decides whether this is a
    // shared or a fresh presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(HelpActivity instance, HelpPresenter mPresenter) {
    // Writes the field directly, which works only because mPresenter is not private.
    instance.mPresenter = mPresenter;
  }
}
