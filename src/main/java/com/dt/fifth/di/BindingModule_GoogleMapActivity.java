/*
 * Builds MapGoogleActivity's injector as an activity-scoped subcomponent using MapModule, the same
 * module MapGaodeActivity's subcomponent applies. A factory entry keyed by MapGoogleActivity is
 * added to the dagger-android map.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.map.MapGoogleActivity;
import com.dt.fifth.modules.map.MapModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_GoogleMapActivity.MapGoogleActivitySubcomponent.class)
public abstract class BindingModule_GoogleMapActivity {
    /**
     * The class is never instantiated; dagger reads only its annotations and the abstract binding.
     */
    private BindingModule_GoogleMapActivity() {}

    @Binds
    @IntoMap
    @ClassKey(MapGoogleActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MapGoogleActivitySubcomponent.Factory builder);

    @ActivityScoped
    @Subcomponent(modules = MapModule.class)
    public interface MapGoogleActivitySubcomponent extends AndroidInjector<MapGoogleActivity> {
        /**
         * The activity passed to create becomes a bound instance within this subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MapGoogleActivity> {}
    }
}
