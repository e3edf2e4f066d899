/*
 * Tells Dagger to supply a TeamPresenter, one per activity scope, wherever BasePresenter<TeamView>
 * is injected.
 */
package com.dt.fifth.modules.team;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;

@dagger.Module
public abstract class TeamModule {
    @ActivityScoped
    @Binds
    abstract BasePresenter<TeamView> presenter(TeamPresenter presenter);
}
