package com.dranenor.framework;

import java.util.concurrent.Executor;

/**
 * Runs work on the app's scheduler thread: at once ({@link #execute}, {@link #post}) or after a
 * delay ({@link #schedule}, {@link #postDelayed}); {@link #cancel} drops pending runs.
 */
public interface AppScheduler extends IHandler, Executor {

    void schedule(Runnable r, long delayMillis);

    void cancel(Runnable r);
}
