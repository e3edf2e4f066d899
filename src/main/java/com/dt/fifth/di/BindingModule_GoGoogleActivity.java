/*
 * Registers GoGoogleActivity with dagger-android by pairing a GoModule subcomponent with a factory
 * entry keyed by the activity class. Dispatching injection uses that entry to create the
 * subcomponent when it is needed.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.map.go.GoGoogleActivity;
import com.dt.fifth.modules.map.go.GoModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_GoGoogleActivity.GoGoogleActivitySubcomponent.class)
public abstract class BindingModule_GoGoogleActivity {
    private BindingModule_GoGoogleActivity() {}

    @Binds
    @IntoMap
    @ClassKey(GoGoogleActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            GoGoogleActivitySubcomponent.Factory builder);

    @ActivityScoped
    @Subcomponent(modules = GoModule.class)
    public interface GoGoogleActivitySubcomponent extends AndroidInjector<GoGoogleActivity> {
        /**
         * Dagger generates this factory's implementation; its create method returns the injector
         * that fills GoGoogleActivity's members.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GoGoogleActivity> {}
    }
}
