/*
 * Dagger members injector for RecordSharePresenter that fills the inherited mApi field from its
 * provider, delegating to BasePresenter_MembersInjector.
 */
package com.dt.fifth.modules.record.share;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecordSharePresenter_MembersInjector implements MembersInjector<RecordSharePresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public RecordSharePresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<RecordSharePresenter> create(
      Provider<AppApiManager> mApiProvider) {
    return new RecordSharePresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(RecordSharePresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
