package com.dranenor.speedtestengine;

import com.dranenor.app.AppVisibilityMonitor;

/** The engine's configuration source under the name the app graph binds ConfigurationManager by. */
public interface ConfigurationProvider extends EngineState {

    /** Called by the ConfigRefetchSentinel this provider registered with when a config fetch may run. */
    void onAbleToReconfigure();

    /**
     * Decides when a config refetch may run (app in the foreground with a network, or the
     * background connect service alive, and no test running) and tells the registered provider.
     */
    interface ConfigRefetchSentinel {
        boolean configFetchAllowed();

        void fetchInitialConfig();

        boolean hasTriggeredInitialConfig();

        void onBGConnectServiceStateChange(boolean liveAndRunning);

        /** Returns the provider registered before. */
        ConfigurationProvider removeReconfigurationAllowedListener();

        /** Returns the provider registered before. */
        ConfigurationProvider setReconfigurationAllowedListener(ConfigurationProvider listener);

        void startMonitoring(AppVisibilityMonitor monitor);

        void stopMonitoring(AppVisibilityMonitor monitor);
    }
}
