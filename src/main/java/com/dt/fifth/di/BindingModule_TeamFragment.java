/*
 * Registers TeamFragment with Dagger's Android injection. It declares a fragment-scoped
 * subcomponent built with TeamModule, and adds a map entry keyed by TeamFragment.class that
 * supplies that subcomponent's factory to the injector lookup.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.FragmentScoped;
import com.dt.fifth.modules.team.TeamFragment;
import com.dt.fifth.modules.team.TeamModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BindingModule_TeamFragment.TeamFragmentSubcomponent.class)
public abstract class BindingModule_TeamFragment {
    private BindingModule_TeamFragment() {
    }

    /**
     * Exposes the subcomponent factory as the generic AndroidInjector.Factory stored under the
     * TeamFragment class key.
     */
    @Binds
    @IntoMap
    @ClassKey(TeamFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TeamFragmentSubcomponent.Factory builder);

    @FragmentScoped
    @Subcomponent(modules = {TeamModule.class})
    public interface TeamFragmentSubcomponent extends AndroidInjector<TeamFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TeamFragment> {
        }
    }
}
