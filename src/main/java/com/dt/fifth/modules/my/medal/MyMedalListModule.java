/*
 * Lets Dagger supply MyMedalListPresenter wherever a BasePresenter<MyMedalListView> is requested,
 * held within the activity scope.
 */
package com.dt.fifth.modules.my.medal;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MyMedalListModule {
    @ActivityScoped
    @Binds
    abstract BasePresenter<MyMedalListView> presenter(MyMedalListPresenter presenter);
}
