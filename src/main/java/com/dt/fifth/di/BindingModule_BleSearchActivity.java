/*
 * Makes BleSearchActivity injectable by registering a factory, keyed by its class, for an
 * activity-scoped subcomponent that installs BleSearchModule.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.login.ble.BleSearchActivity;
import com.dt.fifth.modules.login.ble.BleSearchModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_BleSearchActivity.BleSearchActivitySubcomponent.class)
public abstract class BindingModule_BleSearchActivity {
    private BindingModule_BleSearchActivity() {}

    /**
     * Without this map entry, injecting a BleSearchActivity would fail, because the injector finds
     * no factory for its class.
     */
    @Binds
    @IntoMap
    @ClassKey(BleSearchActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            BleSearchActivitySubcomponent.Factory builder);

    @ActivityScoped
    @Subcomponent(modules = BleSearchModule.class)
    public interface BleSearchActivitySubcomponent extends AndroidInjector<BleSearchActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BleSearchActivity> {}
    }
}
