/*
 * Dagger injector for LoginFragment that fills its mApi and mPresenter fields from two providers.
 * injectMembers sets the API manager first and the presenter second. The static inject methods let
 * generated components set either field on its own.
 */
package com.dt.fifth.modules.car;

import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<AppApiManager> mApiProvider;

  private final Provider<CarPresenter> mPresenterProvider;

  public LoginFragment_MembersInjector(Provider<AppApiManager> mApiProvider, Provider<CarPresenter> mPresenterProvider) {
    this.mApiProvider = mApiProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<AppApiManager> mApiProvider, Provider<CarPresenter> mPresenterProvider) {
    return new LoginFragment_MembersInjector(mApiProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // Each call fetches fresh values from the providers; scope decides whether they repeat.
    injectMApi(instance, mApiProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMApi(LoginFragment instance, AppApiManager mApi) {
    instance.mApi = mApi;
  }

  public static void injectMPresenter(LoginFragment instance, CarPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
