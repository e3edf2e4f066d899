/*
 * Assigns the presenter from the provider to the activity's mPresenter field, which is why that
 * field is not private; each injectMembers call reads the provider again.
 */
package com.dt.fifth.modules.register.success;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SuccessRegisterActivity_MembersInjector implements MembersInjector<SuccessRegisterActivity> {
  private final Provider<SuccessRegisterPresenter> mPresenterProvider;

  public SuccessRegisterActivity_MembersInjector(
      Provider<SuccessRegisterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SuccessRegisterActivity> create(
      Provider<SuccessRegisterPresenter> mPresenterProvider) {
    return new SuccessRegisterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SuccessRegisterActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SuccessRegisterActivity instance,
      SuccessRegisterPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
