/*
 * Wires PayResultActivity into dagger-android injection: its subcomponent factory goes into the
 * injector map under the activity's class key, and each injection creates a new subcomponent that
 * installs PayResultModule.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.car.payresult.PayResultActivity;
import com.dt.fifth.modules.car.payresult.PayResultModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_PayResultActivity.PayResultActivitySubcomponent.class)
public abstract class BindingModule_PayResultActivity {
    private BindingModule_PayResultActivity() {}

    @Binds
    @IntoMap
    @ClassKey(PayResultActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PayResultActivitySubcomponent.Factory builder);

    @ActivityScoped
    @Subcomponent(modules = PayResultModule.class)
    public interface PayResultActivitySubcomponent extends AndroidInjector<PayResultActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PayResultActivity> {}
    }
}
