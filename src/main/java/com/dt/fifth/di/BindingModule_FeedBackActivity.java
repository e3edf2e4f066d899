/*
 * Connects FeedBackActivity to dagger-android. One abstract binding adds the subcomponent's
 * factory to the injector map, keyed by class. The subcomponent then injects the activity using
 * FeedBackModule under activity scope.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.my.feedback.FeedBackActivity;
import com.dt.fifth.modules.my.feedback.FeedBackModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_FeedBackActivity.FeedBackActivitySubcomponent.class)
public abstract class BindingModule_FeedBackActivity {
    private BindingModule_FeedBackActivity() {}

    @Binds
    @IntoMap
    @ClassKey(FeedBackActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FeedBackActivitySubcomponent.Factory builder);

    /**
     * The scope lasts for one subcomponent instance, and one is created for each activity instance
     * that is injected.
     */
    @ActivityScoped
    @Subcomponent(modules = FeedBackModule.class)
    public interface FeedBackActivitySubcomponent extends AndroidInjector<FeedBackActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FeedBackActivity> {}
    }
}
