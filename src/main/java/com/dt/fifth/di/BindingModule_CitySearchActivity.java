/*
 * Lets dagger-android inject CitySearchActivity. Its injector factory is keyed by the activity
 * class, and its subcomponent declares no modules.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.login.city.CitySearchActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_CitySearchActivity.CitySearchActivitySubcomponent.class)
public abstract class BindingModule_CitySearchActivity {
    private BindingModule_CitySearchActivity() {}

    @Binds
    @IntoMap
    @ClassKey(CitySearchActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CitySearchActivitySubcomponent.Factory builder);

    @ActivityScoped
    @Subcomponent
    public interface CitySearchActivitySubcomponent extends AndroidInjector<CitySearchActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CitySearchActivity> {}
    }
}
