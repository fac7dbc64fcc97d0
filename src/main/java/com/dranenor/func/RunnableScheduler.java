package com.dranenor.func;

/**
 * Schedules a task {@code T} with a parameter {@code P} (a delay, say): {@code R apply(T, P)}.
 */
public interface RunnableScheduler<R, T, P> {
    R apply(T task, P param);
}
