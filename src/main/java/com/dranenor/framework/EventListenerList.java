package com.dranenor.framework;

/**
 * {@link EventListeners} under the name and method these callers use.
 */
public class EventListenerList<T> extends EventListeners<T> {

    public void notifyListeners(T value) {
        notifyOnEvent(value);
    }
}
