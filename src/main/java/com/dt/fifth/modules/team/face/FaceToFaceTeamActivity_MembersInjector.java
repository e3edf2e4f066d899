/*
 * Fills the activity's presenter field from a provider: create or the constructor stores a
 * Provider of FaceToFaceTeamPresenter, and injectMembers fetches one presenter per call and
 * assigns it through the static injectPresenter.
 */
package com.dt.fifth.modules.team.face;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaceToFaceTeamActivity_MembersInjector implements MembersInjector<FaceToFaceTeamActivity> {
  private final Provider<FaceToFaceTeamPresenter> presenterProvider;

  public FaceToFaceTeamActivity_MembersInjector(Provider<FaceToFaceTeamPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FaceToFaceTeamActivity> create(
      Provider<FaceToFaceTeamPresenter> presenterProvider) {
    return new FaceToFaceTeamActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FaceToFaceTeamActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FaceToFaceTeamActivity instance,
      FaceToFaceTeamPresenter presenter) {
    // This is a direct field write, so the activity's presenter field must not be private.
    instance.presenter = presenter;
  }
}
