package com.dranenor.framework;

import android.os.Looper;

import com.dranenor.tools.logging.O2DevMetrics;

/**
 * Runs listener callbacks on one scheduler's thread, and checks that the code handing them out
 * runs there too.
 */
public class CallbackDispatcher {

    private final AppScheduler scheduler;
    private final Thread ownerThread = Thread.currentThread();

    public CallbackDispatcher(AppScheduler scheduler) {
        this.scheduler = scheduler;
    }

    public void dispatch(Runnable callback) {
        scheduler.post(callback);
    }

    /** Raises an alarm when called off the scheduler's thread (the creating thread when that is unknown). */
    public void checkThread() {
        boolean onThread;
        if (scheduler instanceof IHandlerImpl) {
            onThread = ((IHandlerImpl) scheduler).getHandler().getLooper() == Looper.myLooper();
        } else {
            onThread = Thread.currentThread() == ownerThread;
        }
        if (!onThread) {
            O2DevMetrics.alarm(new IllegalStateException("Called off the dispatch thread: " + Thread.currentThread().getName()));
        }
    }
}
