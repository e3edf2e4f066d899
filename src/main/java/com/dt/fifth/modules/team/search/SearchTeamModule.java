/*
 * Binds SearchTeamPresenter as the BasePresenter of SearchTeamView, with one instance per activity
 * scope.
 */
package com.dt.fifth.modules.team.search;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SearchTeamModule {

    @ActivityScoped
    @Binds
    abstract BasePresenter<SearchTeamView> presenter(SearchTeamPresenter presenter);
}
