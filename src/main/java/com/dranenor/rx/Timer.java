package com.dranenor.rx;

import com.dranenor.framework.IHandler;

import io.reactivex.Single;

/**
 * A Single of a value after a delay on a handler's thread; disposing it before then cancels it.
 * {@link TimerOnHandler} under the names these callers use.
 */
public class Timer extends TimerOnHandler {

    public Timer(IHandler handler) {
        super(handler);
    }

    public <T> Single<T> delayedValue(long delayMillis, T value) {
        return emitWithDelay(delayMillis, value);
    }

    /** The value a wait gives up with: emitted once {@code timeoutMillis} have passed. */
    public <T> Single<T> withTimeout(long timeoutMillis, T value) {
        return emitWithDelay(timeoutMillis, value);
    }

    public <T> Single<T> emitAfter(long delayMillis, T value) {
        return emitWithDelay(delayMillis, value);
    }
}
