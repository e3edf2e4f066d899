/*
 * Wires HelpActivity into dagger-android. HelpModule supplies the subcomponent's bindings, and the
 * factory for that subcomponent is registered in the class-keyed injector map.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.car.help.HelpActivity;
import com.dt.fifth.modules.car.help.HelpModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_HelpActivity.HelpActivitySubcomponent.class)
public abstract class BindingModule_HelpActivity {
    private BindingModule_HelpActivity() {}

    @Binds
    @IntoMap
    @ClassKey(HelpActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            HelpActivitySubcomponent.Factory builder);

    @ActivityScoped
    @Subcomponent(modules = HelpModule.class)
    public interface HelpActivitySubcomponent extends AndroidInjector<HelpActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HelpActivity> {}
    }
}
