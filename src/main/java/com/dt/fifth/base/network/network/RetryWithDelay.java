/*
 * Handler for Flowable.retryWhen: each upstream error arrives on attempts, and each value the
 * returned publisher emits triggers one resubscription.
 */
package com.dt.fifth.base.network.network;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

/**
 * For retryWhen: resubscribes up to maxRetries times, waiting delayMs before each try, then
 * passes the last error on.
 */
public class RetryWithDelay implements Function<Flowable<? extends Throwable>, Publisher<?>> {
    private final int maxRetries;
    private final int delayMs;

    public RetryWithDelay(int maxRetries, int delayMs) {
        this.maxRetries = maxRetries;
        this.delayMs = delayMs;
    }

    @Override
    public Publisher<?> apply(Flowable<? extends Throwable> attempts) {
        return attempts.flatMap(new Function<Throwable, Publisher<Long>>() {
            // The counter lives in the inner function, created once per apply call, so each
            // retryWhen subscription counts separately.
            private int retryCount;

            @Override
            public Publisher<Long> apply(Throwable throwable) {
                // Pre-increment: with maxRetries 3 the first three errors are retried and the
                // fourth is passed on; 0 or less retries nothing.
                if (++retryCount <= maxRetries) {
                    return Flowable.timer(delayMs, TimeUnit.MILLISECONDS);
                }
                // Emitting this error ends the retry stream, so the subscriber receives the last
                // error.
                return Flowable.error(throwable);
            }
        });
    }
}
