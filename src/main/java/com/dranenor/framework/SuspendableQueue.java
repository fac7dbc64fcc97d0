/*
 * Processes queued values in FIFO order through process() unless suspended. suspend() calls nest,
 * and only the resume() that brings the count back to 0 drains the backlog.
 */
package com.dranenor.framework;

import java.util.LinkedList;

public abstract class SuspendableQueue<T> {

    private int suspendCount = 0;
    private final LinkedList<T> queue = new LinkedList<>();

    private void drain() {
        // The count is rechecked for each item, so process() can call suspend() to stop draining
        // midway.
        while (suspendCount <= 0) {
            T value = queue.poll();
            if (value == null) {
                break;
            }

            process(value);
        }
    }

    public void resume() {
        if (suspendCount < 1) {
            throw new IllegalStateException("Not suspended");
        }
        suspendCount--;

        if (suspendCount > 0) {
            return;
        }

        drain();
    }

    public void enqueue(T value) {
        queue.add(value);

        drain();
    }

    public void suspend() {
        suspendCount++;
    }

    protected abstract void process(T value);
}
