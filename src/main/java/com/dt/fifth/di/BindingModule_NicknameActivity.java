/*
 * Connects NicknameActivity to dagger-android. NicknameModule backs its activity-scoped
 * subcomponent, and that subcomponent's factory is added to the class-keyed injector map.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.login.nickname.NicknameActivity;
import com.dt.fifth.modules.login.nickname.NicknameModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_NicknameActivity.NicknameActivitySubcomponent.class)
public abstract class BindingModule_NicknameActivity {
    private BindingModule_NicknameActivity() {}

    /**
     * This is only an alias: dagger supplies the generated subcomponent factory and stores it as a
     * wildcard factory under NicknameActivity.
     */
    @Binds
    @IntoMap
    @ClassKey(NicknameActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            NicknameActivitySubcomponent.Factory builder);

    @ActivityScoped
    @Subcomponent(modules = NicknameModule.class)
    public interface NicknameActivitySubcomponent extends AndroidInjector<NicknameActivity> {
        /**
         * create binds the incoming NicknameActivity as an instance, so NicknameModule can use it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NicknameActivity> {}
    }
}
