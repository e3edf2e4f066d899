/*
 * Makes AboutCarActivity injectable by mapping its class to a factory for an activity-scoped
 * subcomponent that installs AboutCarModule.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.car.about.AboutCarActivity;
import com.dt.fifth.modules.car.about.AboutCarModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_AboutCarActivity.AboutCarActivitySubcomponent.class)
public abstract class BindingModule_AboutCarActivity {
    private BindingModule_AboutCarActivity() {}

    @Binds
    @IntoMap
    @ClassKey(AboutCarActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AboutCarActivitySubcomponent.Factory builder);

    @ActivityScoped
    @Subcomponent(modules = AboutCarModule.class)
    public interface AboutCarActivitySubcomponent extends AndroidInjector<AboutCarActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AboutCarActivity> {}
    }
}
