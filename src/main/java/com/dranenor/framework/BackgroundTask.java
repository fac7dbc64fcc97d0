/*
 * Runs a Callable once on an executor thread and reports the outcome through a separate
 * dispatcher. execute() moves the task from Idle to Active and submits executeRunnable.
 * runCallable stores the value or the exception as a Pair and always posts completeRunnable, and
 * notifyComplete then sets Done_Ok or Done_Error and calls the listener. The state never returns
 * to Idle, so each instance runs only once, and getResult is valid only after completion.
 */
package com.dranenor.framework;

import android.util.Log;
import android.util.Pair;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public class BackgroundTask<V> implements BackgroundRequest<BackgroundTask<V>, Pair<V, Exception>> {

    private static final String TAG = BackgroundTask.class.getSimpleName();

    private ConfigurationListener<BackgroundTask<V>> listener;
    private RequestState state = RequestState.Idle;
    private final ExecutorService executor;
    private final AppScheduler dispatcher;
    private final Callable<V> callable;

    private final Runnable executeRunnable = new Runnable() {
        @Override
        public void run() {
            runTask(BackgroundTask.this);
        }
    };

    private final Runnable completeRunnable = new Runnable() {
        @Override
        public void run() {
            completeTask(BackgroundTask.this);
        }
    };

    private volatile Pair<V, Exception> result;

    /**
     * @param executor   Executor that runs the callable on a different thread
     * @param dispatcher Dispatcher that runs the configuration listener calls
     * @param callable   The callable that computes the result
     */
    public BackgroundTask(ExecutorService executor,
                          AppScheduler dispatcher,
                          Callable<V> callable) {
        this.executor = executor;
        this.dispatcher = dispatcher;
        this.callable = callable;
    }

    static void completeTask(BackgroundTask task) {
        //noinspection unchecked
        task.notifyComplete();
    }

    static void runTask(BackgroundTask task) {
        //noinspection unchecked
        task.runCallable();
    }

    private void notifyComplete() {

        // The state depends only on whether an exception was captured, so a callable that returns
        // null without throwing still counts as Done_Ok.
        state = result.second == null ? RequestState.Done_Ok
                                        : RequestState.Done_Error;

        if (listener != null) {
            listener.onConfigured(this);
        }
    }

    /**
     * A null callable or a thrown exception becomes the second element of the result instead of
     * propagating. The finally block posts completion in every case, so the listener is notified
     * of failures too.
     */
    private void runCallable() {
        try {
            if (callable == null) {
                result = new Pair<>(null, new IllegalArgumentException("No callable given"));

            } else {
                result = Pair.create(callable.call(), null);
            }
        } catch (Exception ex) {
            Log.d(TAG, "Request failed: ", ex);

            result = Pair.create(null, ex);
        } finally {
            dispatcher.post(completeRunnable);
        }
    }

    @Override
    public void setListener(ConfigurationListener<BackgroundTask<V>> listener) {
        this.listener = listener;
    }

    @Override
    public void execute() {
        // A second call, even after completion, throws, because the state is then Active or Done.
        if (state != RequestState.Idle) {
            throw new IllegalStateException("No idle");
        }

        state = RequestState.Active;
        executor.execute(executeRunnable);
    }

    @Override
    public Pair<V, Exception> getResult() {
        if (state == RequestState.Done_Ok
                || state == RequestState.Done_Error) {
            return result;
        }
        throw new IllegalStateException("Request not complete");
    }

    @Override
    public RequestState getState() {
        return state;
    }
}
