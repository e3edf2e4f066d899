/*
 * Makes MyMedalListActivity injectable through an activity-scoped subcomponent using
 * MyMedalListModule. Its factory is bound into the dagger-android map under the activity class so
 * dispatching injection can resolve it.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.my.medal.MyMedalListActivity;
import com.dt.fifth.modules.my.medal.MyMedalListModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_MyMedalListActivity.MyMedalListActivitySubcomponent.class)
public abstract class BindingModule_MyMedalListActivity {
    private BindingModule_MyMedalListActivity() {}

    /**
     * A duplicate MyMedalListActivity key elsewhere in the same component would fail the build,
     * because map multibindings reject repeated keys.
     */
    @Binds
    @IntoMap
    @ClassKey(MyMedalListActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MyMedalListActivitySubcomponent.Factory builder);

    @ActivityScoped
    @Subcomponent(modules = MyMedalListModule.class)
    public interface MyMedalListActivitySubcomponent extends AndroidInjector<MyMedalListActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyMedalListActivity> {}
    }
}
