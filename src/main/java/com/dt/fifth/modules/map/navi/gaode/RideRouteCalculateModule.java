/*
 * Binds RideRouteCalculatePresenter as the BasePresenter of RideRouteCalculateView, with one
 * instance per activity scope.
 */
package com.dt.fifth.modules.map.navi.gaode;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RideRouteCalculateModule {
    @Binds
    @ActivityScoped
    abstract BasePresenter<RideRouteCalculateView> presenter(RideRouteCalculatePresenter presenter);
}
