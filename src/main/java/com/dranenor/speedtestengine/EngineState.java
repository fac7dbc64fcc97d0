package com.dranenor.speedtestengine;

import com.dranenor.speedtestengine.config.SpeedTestConfig;

/**
 * The engine's configuration and server list, fetched on demand (ConfigurationManager). A test can
 * start once isConfigLoaded() is true; addCallback waits for the current or next fetch.
 */
public interface EngineState {

    /** Told once when the fetch it waited for ends. */
    interface EngineCallback {
        void onStart();

        void onError(Exception e);
    }

    /** Told when the configuration is loaded, or the fetch failed. */
    interface EngineListener {
        void onConfigLoaded();

        void onError(Exception e);
    }

    /** Whether configuration fetches may run now (e.g. the app is in use and online). */
    interface EngineSettings {
        boolean isEnabled();

        boolean isRetrievalAllowed();

        /** The state is asked to fetch again (retrieveIfNeeded) when fetching becomes allowed. */
        void addObserver(EngineState state);
    }

    SpeedTestConfig getConfig();

    boolean isConfigLoaded();

    void retrieveIfNeeded();

    void requestConfig(EngineListener listener);

    /** @return true when the listener was told at once that the configuration is loaded */
    boolean addOrNotifyListener(EngineListener listener, boolean allowCellular);

    void addCallback(EngineCallback callback);
}
