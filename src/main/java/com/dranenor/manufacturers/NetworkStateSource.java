package com.dranenor.manufacturers;

import com.dranenor.app.ActivityMonitor;

/**
 * Tells one listener when device-specific network monitoring should run.
 */
public interface NetworkStateSource {

    interface NetworkStateListener {
        void onStateChanged(boolean enabled);
    }

    void addListener(NetworkStateListener listener);

    /** Follows the app's visibility from the given monitor. */
    void registerWith(ActivityMonitor activityMonitor);
}
