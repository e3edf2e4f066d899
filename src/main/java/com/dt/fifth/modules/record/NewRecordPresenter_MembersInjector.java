/*
 * Sets the inherited mApi on an already constructed NewRecordPresenter. It calls the provider on
 * each injectMembers call and leaves the assignment to BasePresenter's injector.
 */
package com.dt.fifth.modules.record;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewRecordPresenter_MembersInjector implements MembersInjector<NewRecordPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public NewRecordPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<NewRecordPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new NewRecordPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(NewRecordPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
