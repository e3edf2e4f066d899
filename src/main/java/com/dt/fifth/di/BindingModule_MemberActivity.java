/*
 * Hooks MemberActivity into dagger-android. Its subcomponent uses MemberModule, and the
 * subcomponent's factory is added to the class-keyed injector map that the dispatcher reads.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.team.member.MemberActivity;
import com.dt.fifth.modules.team.member.MemberModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Naming the subcomponent here attaches it to the component that installs this module; without
 * this, the factory below could not be bound.
 */
@dagger.Module(subcomponents = BindingModule_MemberActivity.MemberActivitySubcomponent.class)
public abstract class BindingModule_MemberActivity {
    private BindingModule_MemberActivity() {}

    @Binds
    @IntoMap
    @ClassKey(MemberActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MemberActivitySubcomponent.Factory builder);

    @ActivityScoped
    @Subcomponent(modules = MemberModule.class)
    public interface MemberActivitySubcomponent extends AndroidInjector<MemberActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MemberActivity> {}
    }
}
