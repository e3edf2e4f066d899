/*
 * Sets up dagger-android injection for GoogleHaveTrailActivity through a subcomponent that applies
 * HaveTrailModule, which GaodeHaveTrailActivity's subcomponent also uses. The factory is bound
 * into the injector map under this activity's class.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.record.details.GoogleHaveTrailActivity;
import com.dt.fifth.modules.record.details.HaveTrailModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_GoogleHaveTrailActivity.GoogleHaveTrailActivitySubcomponent.class)
public abstract class BindingModule_GoogleHaveTrailActivity {
    private BindingModule_GoogleHaveTrailActivity() {}

    /**
     * This entry maps GoogleHaveTrailActivity to its own factory, so the shared module does not
     * merge how the two activities are injected.
     */
    @Binds
    @IntoMap
    @ClassKey(GoogleHaveTrailActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            GoogleHaveTrailActivitySubcomponent.Factory builder);

    @ActivityScoped
    @Subcomponent(modules = HaveTrailModule.class)
    public interface GoogleHaveTrailActivitySubcomponent extends AndroidInjector<GoogleHaveTrailActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GoogleHaveTrailActivity> {}
    }
}
