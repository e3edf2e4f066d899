/*
 * Makes FeedBackDetailsPresenter the BasePresenter<FeedBackDetailsView> for injection, with one
 * instance per activity scope.
 */
package com.dt.fifth.modules.my.feedback.details;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FeedBackDetailsModule {

    @ActivityScoped
    @Binds
    abstract BasePresenter<FeedBackDetailsView> presenter(FeedBackDetailsPresenter presenter);
}
