/*
 * Registers how BleSetActivity gets its members injected: a subcomponent built from BleSetModule,
 * plus a map entry keyed by the activity class. The dispatching injector looks up that entry to
 * find the subcomponent's factory.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.car.set.BleSetActivity;
import com.dt.fifth.modules.car.set.BleSetModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_BleSetActivity.BleSetActivitySubcomponent.class)
public abstract class BindingModule_BleSetActivity {
    private BindingModule_BleSetActivity() {}

    /**
     * Puts the factory into the Class-to-factory multibound map. A second entry with the same
     * class key in one component fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(BleSetActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            BleSetActivitySubcomponent.Factory builder);

    /**
     * Any binding with this scope is created once per subcomponent, and a subcomponent serves one
     * injected activity.
     */
    @ActivityScoped
    @Subcomponent(modules = BleSetModule.class)
    public interface BleSetActivitySubcomponent extends AndroidInjector<BleSetActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BleSetActivity> {}
    }
}
