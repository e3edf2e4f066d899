/*
 * Declares the injector for FAQActivity, a subcomponent that runs FAQModule. Its factory is bound
 * into the class-keyed map under FAQActivity, so dispatching injection can resolve it.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.my.faq.FAQActivity;
import com.dt.fifth.modules.my.faq.FAQModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_FaqActivity.FAQActivitySubcomponent.class)
public abstract class BindingModule_FaqActivity {
    private BindingModule_FaqActivity() {}

    /**
     * The parameter type is the nested Factory, which dagger implements for the subcomponent. This
     * method only widens it to the map's wildcard value type.
     */
    @Binds
    @IntoMap
    @ClassKey(FAQActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FAQActivitySubcomponent.Factory builder);

    @ActivityScoped
    @Subcomponent(modules = FAQModule.class)
    public interface FAQActivitySubcomponent extends AndroidInjector<FAQActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FAQActivity> {}
    }
}
