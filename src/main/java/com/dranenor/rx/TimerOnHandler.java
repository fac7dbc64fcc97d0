package com.dranenor.rx;

import com.dranenor.framework.IHandler;

import io.reactivex.D;
import io.reactivex.E;
import io.reactivex.G;
import io.reactivex.functions.Action;

import java.util.concurrent.atomic.AtomicReference;

public class TimerOnHandler {

    private final IHandler mHandler;

    public TimerOnHandler(IHandler handler) {
        mHandler = handler;
    }

    public <T> D<T> emitWithDelay(final long timeoutMills, final T v) {
        // Holds the runnable only while it is pending. It is cleared when the runnable fires or is
        // cancelled, so cancelling removes only a callback that has not yet run.
        AtomicReference<Runnable> scheduled = new AtomicReference<>();

        return D.h(new G<T>() {
            @Override
            public void subscribe(final E<T> emitter) throws Exception {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Cleared before emitting, so a cancel after firing skips removeCallbacks.
                        scheduled.set(null);
                        emitter.onSuccess(v);
                    }
                };
                scheduled.set(runnable);
                mHandler.postDelayed(runnable, timeoutMills);
            }
        }).j(new Action() {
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
