/*
 * Lets RankingActivity be injected through dagger-android by contributing its subcomponent
 * factory, keyed by class, to the injector map; RankingModule supplies the activity-level
 * bindings.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.record.ranking.RankingActivity;
import com.dt.fifth.modules.record.ranking.RankingModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_RankingActivity.RankingActivitySubcomponent.class)
public abstract class BindingModule_RankingActivity {
    private BindingModule_RankingActivity() {}

    @Binds
    @IntoMap
    @ClassKey(RankingActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            RankingActivitySubcomponent.Factory builder);

    @ActivityScoped
    @Subcomponent(modules = RankingModule.class)
    public interface RankingActivitySubcomponent extends AndroidInjector<RankingActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RankingActivity> {}
    }
}
