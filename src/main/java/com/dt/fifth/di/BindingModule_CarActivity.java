/*
 * Wires CarActivity into dagger-android injection. The abstract binding exposes the subcomponent's
 * factory under the CarActivity class key. The subcomponent applies CarModule, which the
 * LoginFragment subcomponent in this package also uses.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.car.CarActivity;
import com.dt.fifth.modules.car.CarModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_CarActivity.CarActivitySubcomponent.class)
public abstract class BindingModule_CarActivity {
    private BindingModule_CarActivity() {}

    @Binds
    @IntoMap
    @ClassKey(CarActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CarActivitySubcomponent.Factory builder);

    /**
     * A binding with this scope is built once per subcomponent, so each injected CarActivity gets
     * its own copy.
     */
    @ActivityScoped
    @Subcomponent(modules = CarModule.class)
    public interface CarActivitySubcomponent extends AndroidInjector<CarActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CarActivity> {}
    }
}
