/*
 * Gives HaveFeedBackActivity a dagger-android injector through a subcomponent that declares no
 * modules. The subcomponent's factory is added to the injector map under the activity class.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.my.feedback.have.HaveFeedBackActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_HaveFeedBackActivity.HaveFeedBackActivitySubcomponent.class)
public abstract class BindingModule_HaveFeedBackActivity {
    private BindingModule_HaveFeedBackActivity() {}

    @Binds
    @IntoMap
    @ClassKey(HaveFeedBackActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            HaveFeedBackActivitySubcomponent.Factory builder);

    @ActivityScoped
    @Subcomponent
    public interface HaveFeedBackActivitySubcomponent extends AndroidInjector<HaveFeedBackActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HaveFeedBackActivity> {}
    }
}
