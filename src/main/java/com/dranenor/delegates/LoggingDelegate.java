/*
 * Contract for where the engine's log lines go: isLoggable takes a tag and level, and the rest log
 * by level, with an optional Throwable.
 */
package com.dranenor.delegates;

/** Where the engine's log lines go. */
public interface LoggingDelegate {
    boolean isLoggable(String tag, int level);

    void log(String tag, String message);

    void debug(String tag, String message);

    void info(String tag, String message);

    void e(String tag, String message);

    void e(String tag, String message, Throwable error);

    void logError(String tag, String message, Throwable error);
}
