/*
 * Wires M2CarActivity into dagger-android injection. The subcomponent applies M2CarModule under
 * activity scope, and its factory is published in the injector map under M2CarActivity's class.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.car.m2car.M2CarActivity;
import com.dt.fifth.modules.car.m2car.M2CarModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_M2CarActivity.M2CarActivitySubcomponent.class)
public abstract class BindingModule_M2CarActivity {
    private BindingModule_M2CarActivity() {}

    @Binds
    @IntoMap
    @ClassKey(M2CarActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            M2CarActivitySubcomponent.Factory builder);

    @ActivityScoped
    @Subcomponent(modules = M2CarModule.class)
    public interface M2CarActivitySubcomponent extends AndroidInjector<M2CarActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<M2CarActivity> {}
    }
}
