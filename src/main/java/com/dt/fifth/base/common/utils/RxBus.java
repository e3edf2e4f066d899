package com.dt.fifth.base.common.utils;

import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus: every event goes to the subscribers of its type (or a supertype).
 */
public final class RxBus {

    private static final Subject<Object> BUS = PublishSubject.create().toSerialized();

    private RxBus() {
    }

    public static void send(Object event) {
        if (event != null) {
            BUS.onNext(event);
        }
    }

    /**
     * Events of eventType, delivered on the main thread until the provider's lifecycle ends.
     */
    public static <T> Observable<T> toObservableAndBindToLifecycle(Class<T> eventType, LifecycleProvider<?> provider) {
        return BUS.ofType(eventType)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(provider.<T>bindToLifecycle());
    }
}
