/*
 * Binds BasePresenter<FeedBackView> to FeedBackPresenter, so a request for the base type gets a
 * FeedBackPresenter, one per activity scope.
 */
package com.dt.fifth.modules.my.feedback;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FeedBackModule {
    @ActivityScoped
    @Binds
    abstract BasePresenter<FeedBackView> presenter(FeedBackPresenter presenter);
}
