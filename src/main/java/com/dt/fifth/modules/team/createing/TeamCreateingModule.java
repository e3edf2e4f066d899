/*
 * Binds TeamCreateingPresenter as the BasePresenter for TeamCreateingView, shared within one
 * ActivityScoped scope.
 */
package com.dt.fifth.modules.team.createing;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TeamCreateingModule {
    @ActivityScoped
    @Binds
    abstract BasePresenter<TeamCreateingView> presenter(TeamCreateingPresenter presenter);
}
