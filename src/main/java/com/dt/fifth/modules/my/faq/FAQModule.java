/*
 * Binds BasePresenter<FAQView> to FAQPresenter, so a request for the base type gets an
 * FAQPresenter, one per activity scope.
 */
package com.dt.fifth.modules.my.faq;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FAQModule {
    @ActivityScoped
    @Binds
    abstract BasePresenter<FAQView> presenter(FAQPresenter presenter);
}
