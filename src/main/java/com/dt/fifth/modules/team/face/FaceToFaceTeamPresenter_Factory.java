/*
 * Builds FaceToFaceTeamPresenter objects for Dagger. Each get call makes a new presenter with the
 * no-argument constructor and then fills its inherited mApi from the provider. A presenter
 * therefore has its API only after get returns, not when it comes straight from newInstance.
 */
package com.dt.fifth.modules.team.face;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaceToFaceTeamPresenter_Factory implements Factory<FaceToFaceTeamPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public FaceToFaceTeamPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public FaceToFaceTeamPresenter get() {
    FaceToFaceTeamPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static FaceToFaceTeamPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new FaceToFaceTeamPresenter_Factory(mApiProvider);
  }

  public static FaceToFaceTeamPresenter newInstance() {
    return new FaceToFaceTeamPresenter();
  }
}
