/*
 * Makes PromptActivity injectable through dagger-android by mapping its class to the factory of a
 * subcomponent that installs PromptModule; the map is looked up when the activity asks to be
 * injected.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.car.prompt.PromptActivity;
import com.dt.fifth.modules.car.prompt.PromptModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_PromptActivity.PromptActivitySubcomponent.class)
public abstract class BindingModule_PromptActivity {
    private BindingModule_PromptActivity() {}

    @Binds
    @IntoMap
    @ClassKey(PromptActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PromptActivitySubcomponent.Factory builder);

    @ActivityScoped
    @Subcomponent(modules = PromptModule.class)
    public interface PromptActivitySubcomponent extends AndroidInjector<PromptActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PromptActivity> {}
    }
}
