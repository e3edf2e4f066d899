/*
 * Registers AboutActivity for injection. The @Binds @IntoMap method adds the subcomponent's
 * factory to the class-keyed injector map. That activity-scoped subcomponent, installing
 * AboutModule, then injects each AboutActivity instance.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.my.about.AboutActivity;
import com.dt.fifth.modules.my.about.AboutModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_AboutActivity.AboutActivitySubcomponent.class)
public abstract class BindingModule_AboutActivity {
    /**
     * Private constructor: Dagger only reads this module's declarations and never needs an
     * instance.
     */
    private BindingModule_AboutActivity() {}

    /**
     * The map key is AboutActivity.class, which the dispatching injector looks up to find this
     * factory.
     */
    @Binds
    @IntoMap
    @ClassKey(AboutActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AboutActivitySubcomponent.Factory builder);

    @ActivityScoped
    @Subcomponent(modules = AboutModule.class)
    public interface AboutActivitySubcomponent extends AndroidInjector<AboutActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AboutActivity> {}
    }
}
