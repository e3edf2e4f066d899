/*
 * Makes FeedBackDetailsActivity injectable through an activity-scoped subcomponent built on
 * FeedBackDetailsModule. The subcomponent's factory is added under the activity's class to the map
 * that dagger-android checks when an activity asks for injection.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.my.feedback.details.FeedBackDetailsActivity;
import com.dt.fifth.modules.my.feedback.details.FeedBackDetailsModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_FeedBackDetailsActivity.FeedBackDetailsActivitySubcomponent.class)
public abstract class BindingModule_FeedBackDetailsActivity {
    private BindingModule_FeedBackDetailsActivity() {}

    @Binds
    @IntoMap
    @ClassKey(FeedBackDetailsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FeedBackDetailsActivitySubcomponent.Factory builder);

    @ActivityScoped
    @Subcomponent(modules = FeedBackDetailsModule.class)
    public interface FeedBackDetailsActivitySubcomponent extends AndroidInjector<FeedBackDetailsActivity> {
        /**
         * The inherited create method takes the activity and binds it as an instance, so
         * FeedBackDetailsModule bindings may depend on FeedBackDetailsActivity directly.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FeedBackDetailsActivity> {}
    }
}
