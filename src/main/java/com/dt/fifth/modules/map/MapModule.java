/*
 * Dagger module that binds the map presenter type, one instance per activity scope.
 */
package com.dt.fifth.modules.map;

import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MapModule {
    @Binds
    @ActivityScoped
    abstract MapAllPresenter<MapAllView> presenter(MapAllPresenter<MapAllView> presenter);
}
