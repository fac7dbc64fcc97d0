package com.dranenor.framework;

import java.util.List;

/**
 * Something whose state listeners are told, with the thing itself, each time its state is marked.
 */
public class StateNotifier<T> extends ListenerCollection.ListOfListeners<ConfigurationListener<T>> {

    public StateNotifier() {
        super(SYNCHRONIZED);
    }

    protected void notifyListeners(T state) {
        List<ConfigurationListener<T>> listeners = beginIteration();
        try {
            for (ConfigurationListener<T> listener : listeners) {
                listener.onConfigured(state);
            }
        } finally {
            endIteration(listeners);
        }
    }
}
