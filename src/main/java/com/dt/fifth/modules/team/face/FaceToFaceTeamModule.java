/*
 * Lets code that asks for a BasePresenter of FaceToFaceTeamView receive the injected
 * FaceToFaceTeamPresenter, one per activity scope.
 */
package com.dt.fifth.modules.team.face;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;

@dagger.Module
public abstract class FaceToFaceTeamModule {
    @ActivityScoped
    @Binds
    abstract BasePresenter<FaceToFaceTeamView> presenter(FaceToFaceTeamPresenter presenterImp);

}
