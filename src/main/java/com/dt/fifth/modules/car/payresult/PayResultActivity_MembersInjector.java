/*
 * Assigns the injected PayResultPresenter to a PayResultActivity. injectMembers takes a presenter
 * from the provider and passes it to the static setter, which writes the field directly.
 */
package com.dt.fifth.modules.car.payresult;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayResultActivity_MembersInjector implements MembersInjector<PayResultActivity> {
    private final javax.inject.Provider<PayResultPresenter> mPresenterProvider;

    public PayResultActivity_MembersInjector(javax.inject.Provider<PayResultPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PayResultActivity> create(javax.inject.Provider<PayResultPresenter> mPresenterProvider) {
        return new PayResultActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PayResultActivity instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * Needs the same package as the activity because mPresenter is package-private.
     */
    public static void injectMPresenter(PayResultActivity instance, PayResultPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
