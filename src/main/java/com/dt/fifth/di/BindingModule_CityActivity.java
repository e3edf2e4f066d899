/*
 * Gives CityActivity a dagger-android subcomponent and enters that subcomponent's factory in the
 * class-keyed injector map.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.login.city.CityActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_CityActivity.CityActivitySubcomponent.class)
public abstract class BindingModule_CityActivity {
    private BindingModule_CityActivity() {}

    @Binds
    @IntoMap
    @ClassKey(CityActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CityActivitySubcomponent.Factory builder);

    @ActivityScoped
    @Subcomponent
    public interface CityActivitySubcomponent extends AndroidInjector<CityActivity> {
        /**
         * The inherited create method binds the activity instance itself, so it can be injected
         * inside this subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CityActivity> {}
    }
}
