/*
 * Fills the inherited mApi field of an existing FaceToFaceTeamPresenter: the instance stores a
 * provider of AppApiManager, and each injectMembers call takes one value from it and passes it to
 * the base presenter's injector.
 */
package com.dt.fifth.modules.team.face;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaceToFaceTeamPresenter_MembersInjector implements MembersInjector<FaceToFaceTeamPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public FaceToFaceTeamPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<FaceToFaceTeamPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new FaceToFaceTeamPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(FaceToFaceTeamPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
