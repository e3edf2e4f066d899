/*
 * Dagger injector for QrCardActivity: injectMembers takes an AppApiManager from the provider and
 * stores it in the activity's public mApi field.
 */
package com.dt.fifth.modules.team.card;

import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrCardActivity_MembersInjector implements MembersInjector<QrCardActivity> {
  private final Provider<AppApiManager> mApiProvider;

  public QrCardActivity_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<QrCardActivity> create(Provider<AppApiManager> mApiProvider) {
    return new QrCardActivity_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(QrCardActivity instance) {
    // Looks up the provider on each call; whether instances are shared depends on the provider's
    // binding.
    injectMApi(instance, mApiProvider.get());
  }

  public static void injectMApi(QrCardActivity instance, AppApiManager mApi) {
    instance.mApi = mApi;
  }
}
