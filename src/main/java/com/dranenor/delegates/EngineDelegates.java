/*
 * Gives the engine its logging through LoggingDelegate. DefaultDelegates passes each call on to
 * Android's Log.
 */
package com.dranenor.delegates;

import android.util.Log;

/** The engine's pluggable services (SpeedTestEngine.getDelegates); today its logging. */
public abstract class EngineDelegates implements LoggingDelegate {

    /** Logs to the platform log. */
    public static class DefaultDelegates extends EngineDelegates {
        @Override
        public boolean isLoggable(String tag, int level) {
            // The answer comes from Log.isLoggable, which depends on the log level set for the
            // tag. The other methods here log without checking it.
            return Log.isLoggable(tag, level);
        }

        @Override
        public void log(String tag, String message) {
            // Plain log calls are written at info level, exactly as info writes them.
            Log.i(tag, message);
        }

        @Override
        public void debug(String tag, String message) {
            Log.d(tag, message);
        }

        @Override
        public void info(String tag, String message) {
            Log.i(tag, message);
        }

        @Override
        public void e(String tag, String message, Throwable error) {
            Log.e(tag, message, error);
        }

        @Override
        public void e(String tag, String message) {
            Log.e(tag, message);
        }

        @Override
        public void logError(String tag, String message, Throwable error) {
            // logError writes the same error entry as the three-argument e, including the
            // throwable's stack trace.
            Log.e(tag, message, error);
        }
    }
}
