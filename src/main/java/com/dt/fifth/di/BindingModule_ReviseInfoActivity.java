/*
 * Lets ReviseInfoActivity be member-injected through dagger-android by mapping its class to the
 * factory of an activity-scoped subcomponent.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.my.revise.ReviseInfoActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_ReviseInfoActivity.ReviseInfoActivitySubcomponent.class)
public abstract class BindingModule_ReviseInfoActivity {
    private BindingModule_ReviseInfoActivity() {}

    @Binds
    @IntoMap
    @ClassKey(ReviseInfoActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ReviseInfoActivitySubcomponent.Factory builder);

    @ActivityScoped
    @Subcomponent
    public interface ReviseInfoActivitySubcomponent extends AndroidInjector<ReviseInfoActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ReviseInfoActivity> {}
    }
}
