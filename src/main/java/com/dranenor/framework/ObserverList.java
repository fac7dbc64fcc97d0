package com.dranenor.framework;

import java.util.List;

/**
 * Observers of one value type, told through {@link ConfigurationListener#onConfigured}. Observers
 * may add or remove observers while being told.
 */
public class ObserverList<T> extends ListenerCollection.ListOfListeners<ConfigurationListener<T>> {

    public ObserverList() {
        super(SYNCHRONIZED);
    }

    public void addObserver(ConfigurationListener<T> observer) {
        addListener(observer);
    }

    public boolean removeObserver(ConfigurationListener<T> observer) {
        return removeListener(observer);
    }

    public void notifyObservers(T value) {
        List<ConfigurationListener<T>> observers = beginIteration();
        try {
            for (ConfigurationListener<T> observer : observers) {
                observer.onConfigured(value);
            }
        } finally {
            endIteration(observers);
        }
    }
}
