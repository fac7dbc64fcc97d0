/*
 * Adapts one Android Handler to both AppScheduler and Executor, and every method forwards to that
 * one handler. So execute and post both queue a runnable on the handler's looper thread, schedule
 * and postDelayed both queue it after the delay, and cancel and removeCallbacks both drop it.
 */
package com.dranenor.framework;

import android.os.Handler;
import android.os.Looper;

/**
 * An {@link AppScheduler} on an Android {@link Handler}.
 */
public class IHandlerImpl implements AppScheduler {

    private final Handler handler;

    public IHandlerImpl(Handler handler) {
        this.handler = handler;
    }

    /**
     * Work runs on the thread that owns this looper.
     */
    public IHandlerImpl(Looper looper) {
        this(new Handler(looper));
    }

    /** A handler on the main thread. */
    public IHandlerImpl() {
        this(Looper.getMainLooper());
    }

    /**
     * CallbackDispatcher compares this handler's looper with the calling thread's looper to decide
     * whether it runs on the scheduler thread.
     */
    public Handler getHandler() {
        return handler;
    }

    @Override
    public void post(Runnable r) {
        handler.post(r);
    }

    @Override
    public boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(r, delayMillis);
    }

    @Override
    public void removeCallbacks(Runnable r) {
        handler.removeCallbacks(r);
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }

    @Override
    public void schedule(Runnable r, long delayMillis) {
        handler.postDelayed(r, delayMillis);
    }

    /**
     * Drops every pending post of r, delayed or immediate, but does not stop a run already in
     * progress.
     */
    @Override
    public void cancel(Runnable r) {
        handler.removeCallbacks(r);
    }
}
