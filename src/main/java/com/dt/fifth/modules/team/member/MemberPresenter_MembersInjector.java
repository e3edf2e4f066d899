/*
 * Fills the inherited API field of an existing MemberPresenter from the provider. MemberPresenter
 * declares no injected fields of its own, so this delegates entirely to the BasePresenter
 * injector.
 */
package com.dt.fifth.modules.team.member;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberPresenter_MembersInjector implements MembersInjector<MemberPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public MemberPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<MemberPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new MemberPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(MemberPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
