/*
 * Binds RevampGroupNamePresenter as the activity-scoped BasePresenter<RevampGroupNameView>, so
 * requests for the base type receive this presenter.
 */
package com.dt.fifth.modules.team.revamp;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;

@dagger.Module
public abstract class RevampGroupNameModule {
    @Binds
    @ActivityScoped
    abstract BasePresenter<RevampGroupNameView> presenter(RevampGroupNamePresenter presenter);
}
