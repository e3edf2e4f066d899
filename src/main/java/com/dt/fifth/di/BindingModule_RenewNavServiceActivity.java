/*
 * Makes RenewNavServiceActivity injectable through dagger-android: its class keys a map entry
 * holding the subcomponent factory, and each subcomponent built from it installs
 * RenewNavServiceModule for that one activity.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.car.renew.RenewNavServiceActivity;
import com.dt.fifth.modules.car.renew.RenewNavServiceModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_RenewNavServiceActivity.RenewNavServiceActivitySubcomponent.class)
public abstract class BindingModule_RenewNavServiceActivity {
    private BindingModule_RenewNavServiceActivity() {}

    @Binds
    @IntoMap
    @ClassKey(RenewNavServiceActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            RenewNavServiceActivitySubcomponent.Factory builder);

    @ActivityScoped
    @Subcomponent(modules = RenewNavServiceModule.class)
    public interface RenewNavServiceActivitySubcomponent extends AndroidInjector<RenewNavServiceActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RenewNavServiceActivity> {}
    }
}
