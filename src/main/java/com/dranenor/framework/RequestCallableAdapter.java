/*
 * Runs a Callable on an ExecutorService and reports its outcome, a Pair of value and exception, on
 * the thread behind an IHandler. execute moves the state from Idle to Active and queues
 * execute_bg, which stores the Pair and posts complete_fg. That step sets Done_Ok or Done_Error
 * and then calls the listener. An instance runs at most once, and getResult only answers after a
 * done state is set.
 */
package com.dranenor.framework;

import android.util.Log;
import android.util.Pair;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public class RequestCallableAdapter<V> implements Request<RequestCallableAdapter<V>, Pair<V, Exception>> {
    private final static String TAG = RequestCallableAdapter.class.getSimpleName();

    private final ExecutorService mExecutor;
    private final Callable<V> mCallable;
    private final IHandler mHandler;
    private EventListener<RequestCallableAdapter<V>> mListener;
    private State mState = State.Idle;
    /**
     * Volatile because execute_bg writes it on an executor thread and complete_fg reads it on the
     * handler's thread.
     */
    private volatile Pair<V, Exception> mResult;

    public RequestCallableAdapter(ExecutorService executor, IHandler handler, Callable<V> callable) {
        mExecutor = executor;
        mHandler = handler;
        mCallable = callable;
    }

    private final Runnable mExecuteInBackground = new Runnable() {
        @Override
        public void run() {
            execute_bg();
        }
    };

    private final Runnable mCompleteOnForeground = new Runnable() {
        @Override
        public void run() {
            complete_fg();
        }
    };

    private void complete_fg() {
        // Success is judged by the exception half alone, so a callable that returns null still
        // ends in Done_Ok.
        mState = mResult.second == null ? State.Done_Ok : State.Done_Error;

        if (mListener != null) {
            mListener.onEvent(this);
        }
    }

    private void execute_bg() {
        try {
            if (mCallable == null) {
                mResult = new Pair<>(null, new IllegalArgumentException("No callable given"));
            } else {
                mResult = Pair.create(mCallable.call(), null);
            }
        } catch (Exception ex) {
            Log.d(TAG, "Request failed: ", ex);
            mResult = Pair.create(null, ex);
        } finally {
            // In finally so the handler step is posted whether the callable returned, threw or was
            // missing.
            mHandler.post(mCompleteOnForeground);
        }
    }

    @Override
    public void execute() {
        if (mState != State.Idle) {
            throw new IllegalStateException("No idle");
        }
        mState = State.Active;
        mExecutor.execute(mExecuteInBackground);
    }

    @Override
    public State getState() {
        return mState;
    }

    @Override
    public void setCompleteListener(EventListener<RequestCallableAdapter<V>> completeListener) {
        mListener = completeListener;
    }

    @Override
    public Pair<V, Exception> getResult() {
        if (mState == State.Done_Ok || mState == State.Done_Error) {
            return mResult;
        }
        throw new IllegalStateException("Request not complete");
    }
}
