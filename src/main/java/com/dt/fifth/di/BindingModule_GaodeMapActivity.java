/*
 * Wires MapGaodeActivity into dagger-android injection with a subcomponent built from MapModule,
 * which MapGoogleActivity's subcomponent also uses. The factory is stored under MapGaodeActivity
 * in the class-keyed injector map.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.map.MapGaodeActivity;
import com.dt.fifth.modules.map.MapModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_GaodeMapActivity.MapGaodeActivitySubcomponent.class)
public abstract class BindingModule_GaodeMapActivity {
    private BindingModule_GaodeMapActivity() {}

    /**
     * The map allows one entry per key. Reusing the MapGaodeActivity key in another module of the
     * same component would stop the build with a duplicate-key error.
     */
    @Binds
    @IntoMap
    @ClassKey(MapGaodeActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MapGaodeActivitySubcomponent.Factory builder);

    @ActivityScoped
    @Subcomponent(modules = MapModule.class)
    public interface MapGaodeActivitySubcomponent extends AndroidInjector<MapGaodeActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MapGaodeActivity> {}
    }
}
