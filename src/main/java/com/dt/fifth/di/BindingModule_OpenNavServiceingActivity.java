/*
 * Registers OpenNavServiceingActivity with dagger-android. Its subcomponent factory is bound into
 * the class-keyed injector map, so injecting that activity builds an activity-scoped subcomponent
 * whose bindings come from OpenNavServiceingModule. The entry exists only once a parent component
 * lists this module.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.car.nav.OpenNavServiceingActivity;
import com.dt.fifth.modules.car.nav.OpenNavServiceingModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_OpenNavServiceingActivity.OpenNavServiceingActivitySubcomponent.class)
public abstract class BindingModule_OpenNavServiceingActivity {
    /**
     * Private constructor, because Dagger only reads this module and never instantiates it.
     */
    private BindingModule_OpenNavServiceingActivity() {}

    @Binds
    @IntoMap
    @ClassKey(OpenNavServiceingActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            OpenNavServiceingActivitySubcomponent.Factory builder);

    @ActivityScoped
    @Subcomponent(modules = OpenNavServiceingModule.class)
    public interface OpenNavServiceingActivitySubcomponent extends AndroidInjector<OpenNavServiceingActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OpenNavServiceingActivity> {}
    }
}
