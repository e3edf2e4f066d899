/*
 * Provides GoGaodeActivity's dagger-android injector. Its subcomponent runs GoModule, which
 * GoGoogleActivity's subcomponent shares, and its factory is entered in the class-keyed map that
 * resolves injectors.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.map.go.GoGaodeActivity;
import com.dt.fifth.modules.map.go.GoModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_GoGaodeActivity.GoGaodeActivitySubcomponent.class)
public abstract class BindingModule_GoGaodeActivity {
    private BindingModule_GoGaodeActivity() {}

    @Binds
    @IntoMap
    @ClassKey(GoGaodeActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            GoGaodeActivitySubcomponent.Factory builder);

    /**
     * Activity-scoped values from GoModule belong to one subcomponent, and so to one
     * GoGaodeActivity. GoGoogleActivity does not share them.
     */
    @ActivityScoped
    @Subcomponent(modules = GoModule.class)
    public interface GoGaodeActivitySubcomponent extends AndroidInjector<GoGaodeActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GoGaodeActivity> {}
    }
}
