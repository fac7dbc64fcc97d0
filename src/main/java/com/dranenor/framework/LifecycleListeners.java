/*
 * Forwards lifecycle callbacks to a list of Lifecycle listeners, created without locking. Each
 * notify method takes the current list from beginIteration and calls the matching callback on
 * every listener. It ends the iteration in a finally block, so a throwing listener does not leave
 * the collection detached.
 */
package com.dranenor.framework;

import java.util.List;

public class LifecycleListeners<T extends Lifecycle>
        extends
        ListenerCollection.ListOfListeners<T> {

    public LifecycleListeners() {
        super(false);
    }

    public void addListener2(T listener) {
        addListener(listener);
    }

    public void notifyDestroyed() {
        // Listeners added or removed by a callback go into a copy, so this pass still calls
        // exactly the listeners present when it began.
        List<T> listeners = beginIteration();
        try {
            for (T listener : listeners) {
                listener.onDestroy();
            }
        } finally {
            endIteration(listeners);
        }
    }

    public void notifyPaused() {
        List<T> listeners = beginIteration();
        try {
            for (T listener : listeners) {
                listener.onPause();
            }
        } finally {
            endIteration(listeners);
        }
    }

    public void notifyResumed() {
        List<T> listeners = beginIteration();
        try {
            for (T listener : listeners) {
                listener.onResume();
            }
        } finally {
            endIteration(listeners);
        }
    }

    public void notifyStarted() {
        List<T> listeners = beginIteration();
        try {
            for (T listener : listeners) {
                listener.onStart();
            }
        } finally {
            endIteration(listeners);
        }
    }

    public void notifyStopped() {
        List<T> listeners = beginIteration();
        try {
            for (T listener : listeners) {
                listener.onStop();
            }
        } finally {
            endIteration(listeners);
        }
    }

    public void removeListener2(T listener) {
        removeListener(listener);
    }
}
