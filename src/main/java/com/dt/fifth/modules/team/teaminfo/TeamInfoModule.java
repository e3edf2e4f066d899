/*
 * Binds TeamInfoPresenter as the BasePresenter<TeamInfoView>, one instance per activity scope.
 */
package com.dt.fifth.modules.team.teaminfo;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

/**
 * 模块
 */
@Module
public abstract class TeamInfoModule {

    @ActivityScoped
    @Binds
    abstract BasePresenter<TeamInfoView> presenter(TeamInfoPresenter presenter);

}
