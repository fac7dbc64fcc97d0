/*
 * Passes dispatcher events on to the registered ServerSource listeners. Listeners are kept in a
 * list guarded by its own lock. Each event copies the list under the lock and then calls the
 * listeners outside it, so a listener can add or remove listeners during a call without disturbing
 * the loop. Event names map onto differently named listener methods: for example, onEnd calls
 * onTestStarting and onCancel calls onTestUpdated.
 */
package com.dranenor.speedtestengine;

import com.dranenor.error.SpeedTestError;
import com.dranenor.sharedsuite.PingResult;
import com.dranenor.speedtestengine.config.SpeedTestConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes each handler event to every listener added, in the order they were added. A listener is
 * added once; a listener added while an event is passed on hears the next event.
 */
public class CallbackTarget implements DispatchCallbacks {

    private final List<ServerSource> listeners = new ArrayList<>();

    private List<ServerSource> snapshot() {
        synchronized (listeners) {
            return new ArrayList<>(listeners);
        }
    }

    @Override
    public void onListener(ServerSource listener) {
        // A null listener is dropped silently, so the list never holds null.
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            // The contains check keeps each listener to one entry, so it hears each event once.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /** Stops passing events to the listener; one not added is ignored. */
    public void removeListener(ServerSource listener) {
        synchronized (listeners) {
            // Removes by equals; a listener added again later goes to the end of the order.
            listeners.remove(listener);
        }
    }

    @Override
    public boolean hasListener(ServerSource listener) {
        synchronized (listeners) {
            return listeners.contains(listener);
        }
    }

    @Override
    public void onEnd() {
        for (ServerSource l : snapshot()) {
            l.onTestStarting();
        }
    }

    @Override
    public void onStart() {
        for (ServerSource l : snapshot()) {
            l.onTestPrepared();
        }
    }

    @Override
    public void onCancel() {
        for (ServerSource l : snapshot()) {
            l.onTestUpdated();
        }
    }

    @Override
    public void onConfig(SpeedTestConfig config) {
        for (ServerSource l : snapshot()) {
            l.onTestStarted(config);
        }
    }

    @Override
    public void onStageStart(int stage) {
        for (ServerSource l : snapshot()) {
            l.onPhaseCount(stage);
        }
    }

    @Override
    public void onStageResult(int stage, PingResult result) {
        for (ServerSource l : snapshot()) {
            l.onPhaseResult(stage, result);
        }
    }

    @Override
    public void onStageComplete(int stage, PingResult result) {
        for (ServerSource l : snapshot()) {
            l.onPhaseEnded(stage, result);
        }
    }

    @Override
    public void onResult(SpeedTestResult result) {
        for (ServerSource l : snapshot()) {
            l.onTestResult(result);
        }
    }

    @Override
    public void onSuiteDone() {
        for (ServerSource l : snapshot()) {
            l.onTestComplete();
        }
    }

    @Override
    public void onError(SpeedTestError error) {
        for (ServerSource l : snapshot()) {
            // An exception thrown by one listener stops the loop, so later listeners miss that
            // event.
            l.onTestError(error);
        }
    }
}
