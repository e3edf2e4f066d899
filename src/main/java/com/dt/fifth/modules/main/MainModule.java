/*
 * Dagger module that exposes MainPresenter as the screen's BasePresenter<MainView>.
 */
package com.dt.fifth.modules.main;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

/**
 * function：主界面Module
 */
@Module
public abstract class MainModule {

    /**
     * Kept to one instance per activity scope.
     */
    @ActivityScoped
    @Binds
    abstract BasePresenter<MainView> presenter(MainPresenter presenter);

}
