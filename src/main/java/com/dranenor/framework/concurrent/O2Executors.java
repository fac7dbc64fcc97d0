package com.dranenor.framework.concurrent;

import java.util.concurrent.Executor;

/**
 * The app's executors: the main thread, and serial (one task at a time) background executors.
 */
public final class O2Executors {

    private O2Executors() {
    }

    /** Posts each task to the main thread's looper. */
    public static Executor mainThreadExecutor() {
        return ExecutorFactory.mainExecutor();
    }

    /** A new executor that runs its tasks one after another on a background thread named after {@code name}. */
    public static Executor serialExecutor(String name) {
        return ExecutorFactory.createExecutor(name);
    }
}
