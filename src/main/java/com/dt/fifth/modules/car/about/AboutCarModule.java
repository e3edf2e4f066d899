/*
 * Any request for a BasePresenter<AboutCarView> receives the AboutCarPresenter, and
 * @ActivityScoped keeps one instance per activity scope.
 */
package com.dt.fifth.modules.car.about;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;

@dagger.Module
public abstract class AboutCarModule {
    @ActivityScoped
    @Binds
    abstract BasePresenter<AboutCarView> presenter(AboutCarPresenter presenter);
}
