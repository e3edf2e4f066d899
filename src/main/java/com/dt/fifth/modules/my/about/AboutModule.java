/*
 * Binds AboutPresenter as the BasePresenter<AboutView> for an activity scope, so one instance is
 * shared within that scope.
 */
package com.dt.fifth.modules.my.about;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AboutModule {
    @ActivityScoped
    @Binds
    abstract BasePresenter<AboutView> presenter(AboutPresenter presenter);
}
