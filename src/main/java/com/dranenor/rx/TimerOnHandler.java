/*
 * Turns a handler's delayed post into a Single that emits a given value once the delay passes, and
 * cancels the post if the subscription is disposed before it runs.
 */
package com.dranenor.rx;

import com.dranenor.framework.IHandler;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Action;

import java.util.concurrent.atomic.AtomicReference;

public class TimerOnHandler {

    private final IHandler mHandler;

    public TimerOnHandler(IHandler handler) {
        mHandler = handler;
    }

    public <T> Single<T> emitWithDelay(final long timeoutMills, final T v) {
        // One reference per returned Single, shared by its subscriptions; it holds the latest
        // subscription's pending runnable, or null once that runnable has run or been cancelled.
        AtomicReference<Runnable> scheduled = new AtomicReference<>();

        return Single.create(new SingleOnSubscribe<T>() {
            @Override
            public void subscribe(final SingleEmitter<T> emitter) throws Exception {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Cleared before emitting so a dispose after the run finds nothing to
                        // remove.
                        scheduled.set(null);
                        emitter.onSuccess(v);
                    }
                };
                scheduled.set(runnable);
                mHandler.postDelayed(runnable, timeoutMills);
            }
        }).doOnDispose(new Action() {
            @Override
            public void run() throws Exception {
                // cancel the pending emit if it has not run yet
                Runnable pending = scheduled.getAndSet(null);
                if (pending != null) {
                    mHandler.removeCallbacks(pending);
                }
            }
        });
    }
}
