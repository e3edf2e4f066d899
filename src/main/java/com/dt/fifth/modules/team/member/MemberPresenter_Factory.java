/*
 * Builds MemberPresenter instances for Dagger. get() makes a presenter with the no-argument
 * constructor, then sets its API field through the BasePresenter injector using the stored
 * provider. Each call therefore returns a new instance with its API field set, while newInstance
 * skips that injection step.
 */
package com.dt.fifth.modules.team.member;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberPresenter_Factory implements Factory<MemberPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public MemberPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public MemberPresenter get() {
    MemberPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static MemberPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new MemberPresenter_Factory(mApiProvider);
  }

  public static MemberPresenter newInstance() {
    return new MemberPresenter();
  }
}
