package com.amplifyframework.core;

import android.content.Context;

import com.amplifyframework.AmplifyException;
import com.amplifyframework.datastore.AWSDataStorePlugin;
import com.amplifyframework.datastore.DataStoreCategory;
import com.amplifyframework.hub.HubCategory;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for Amplify Android's Amplify facade (com.amplifyframework:core; the cloud sync is
 * replaced by a local store): the Hub and DataStore categories, plugins added before configure,
 * and configure allowed once per process.
 */
public final class Amplify {
    public static final HubCategory Hub = new HubCategory();
    public static final DataStoreCategory DataStore = new DataStoreCategory(Hub);

    private static final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private static boolean configured;

    private Amplify() {
    }

    public static synchronized void addPlugin(Plugin plugin) throws AmplifyException {
        if (configured) {
            throw new AlreadyConfiguredException("Plugins must be added before Amplify is configured.");
        }
        plugins.put(plugin.getPluginKey(), plugin);
    }

    /**
     * The context goes unused here, unlike Amplify, which reads the configuration file from the
     * app's resources; this stub only passes the DataStore plugin's configuration on to the
     * DataStore.
     */
    public static synchronized void configure(Context context) throws AmplifyException {
        if (configured) {
            throw new AlreadyConfiguredException("Amplify has already been configured.");
        }
        for (Plugin plugin : plugins.values()) {
            if (plugin instanceof AWSDataStorePlugin) {
                DataStore.configure(((AWSDataStorePlugin) plugin).getDataStoreConfiguration());
            }
        }
        configured = true;
    }

    public static final class AlreadyConfiguredException extends AmplifyException {
        public AlreadyConfiguredException(String message) {
            super(message, "Configure Amplify once, at application start.");
        }
    }
}
