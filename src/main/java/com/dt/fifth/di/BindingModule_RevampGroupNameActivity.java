/*
 * Registers RevampGroupNameActivity for dagger-android injection by putting its subcomponent
 * factory into the injector map under its class; the subcomponent installs RevampGroupNameModule
 * and carries the activity scope.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.team.revamp.RevampGroupNameActivity;
import com.dt.fifth.modules.team.revamp.RevampGroupNameModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_RevampGroupNameActivity.RevampGroupNameActivitySubcomponent.class)
public abstract class BindingModule_RevampGroupNameActivity {
    private BindingModule_RevampGroupNameActivity() {}

    @Binds
    @IntoMap
    @ClassKey(RevampGroupNameActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            RevampGroupNameActivitySubcomponent.Factory builder);

    @ActivityScoped
    @Subcomponent(modules = RevampGroupNameModule.class)
    public interface RevampGroupNameActivitySubcomponent extends AndroidInjector<RevampGroupNameActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RevampGroupNameActivity> {}
    }
}
