/*
 * Fans configuration events out to every registered ConfigurationManager.ConfigurationListener:
 * each notify method takes the listener list from beginIteration, calls the matching callback on
 * each entry in order, and returns the list through endIteration.
 */
package com.dranenor.speedtestengine;

import com.dranenor.framework.ListenerCollection.ListOfListeners;
import com.dranenor.speedtestengine.config.SpeedTestConfig;

import java.util.List;

public class ConfigurationCallbacks extends ListOfListeners<ConfigurationManager.ConfigurationListener> {

    /**
     * The flag is handed unchanged to the ListOfListeners base constructor.
     */
    public ConfigurationCallbacks(boolean isBitmaskSmall) {
        super(isBitmaskSmall);
    }

    public void notifyConfigLoaded(SpeedTestConfig config) {
        List<ConfigurationManager.ConfigurationListener> listeners = beginIteration();
        try {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onConfigLoaded(config);
            }
        }
        finally {
            // Runs even when a callback throws, so the iteration is always ended; the exception
            // still reaches the caller and listeners after the thrower are skipped.
            endIteration(listeners);
        }
    }

    public void notifyError(Exception e) {
        List<ConfigurationManager.ConfigurationListener> listeners = beginIteration();
        try {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onError(e);
            }
        }
        finally {
            endIteration(listeners);
        }
    }

    public void notifyStart() {
        List<ConfigurationManager.ConfigurationListener> listeners = beginIteration();
        try {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onStart();
            }
        }
        finally {
            endIteration(listeners);
        }
    }

}
