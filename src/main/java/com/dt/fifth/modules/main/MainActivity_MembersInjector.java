/*
 * Dagger members injector for MainActivity: create wraps a Provider, and injectMembers asks it for
 * a MainPresenter and passes that to the static injectPresenter, which can also be called on its
 * own with a ready presenter.
 */
package com.dt.fifth.modules.main;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter into a MainActivity by writing the field directly, so that field cannot be
 * private.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<MainPresenter> presenterProvider;

    public MainActivity_MembersInjector(Provider<MainPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<MainPresenter> presenterProvider) {
        return new MainActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // Calls get() once per injection. Whether two injections share one presenter depends on
        // how the provider is scoped.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
        instance.presenter = presenter;
    }
}
