package com.dranenor.framework;

/**
 * The part of {@link android.os.Handler} the app uses, so that a handler can be replaced.
 */
public interface IHandler {
    void post(Runnable r);

    boolean postDelayed(Runnable r, long delayMillis);

    void removeCallbacks(Runnable r);
}
