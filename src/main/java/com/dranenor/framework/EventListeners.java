package com.dranenor.framework;

import java.util.List;

/**
 * Event listeners of one value type; {@link #notifyOnEvent} tells each of them. Listeners may add
 * or remove listeners while being told.
 */
public class EventListeners<T> extends ListenerCollection.ListOfListeners<EventListener<T>> {

    public EventListeners() {
        super(SYNCHRONIZED);
    }

    public void notifyOnEvent(T value) {
        List<EventListener<T>> listeners = beginIteration();
        try {
            for (EventListener<T> listener : listeners) {
                listener.onEvent(value);
            }
        } finally {
            endIteration(listeners);
        }
    }
}
