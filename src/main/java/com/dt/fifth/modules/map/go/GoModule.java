/*
 * Dagger module that binds the presenter the screens ask for within an activity scope.
 */
package com.dt.fifth.modules.map.go;

import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;

@dagger.Module
public abstract class GoModule {

    @ActivityScoped
    @Binds
    //此处为ActivityScoped作用域内的依赖注入
    abstract GoAllPresenter<GoAllView> presenter(GoAllPresenter presenter);
}
