/*
 * Adds RegisterActivity to the dagger-android injector map, keyed by its class, with a factory for
 * an activity-scoped subcomponent that installs RegisterModule.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.register.RegisterActivity;
import com.dt.fifth.modules.register.RegisterModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_RegisterActivity.RegisterActivitySubcomponent.class)
public abstract class BindingModule_RegisterActivity {
    /**
     * Never instantiated: the module holds only an abstract binding and a nested subcomponent
     * declaration.
     */
    private BindingModule_RegisterActivity() {}

    @Binds
    @IntoMap
    @ClassKey(RegisterActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            RegisterActivitySubcomponent.Factory builder);

    @ActivityScoped
    @Subcomponent(modules = RegisterModule.class)
    public interface RegisterActivitySubcomponent extends AndroidInjector<RegisterActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RegisterActivity> {}
    }
}
