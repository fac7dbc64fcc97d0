package com.dranenor.manufacturers;

import com.dranenor.app.ActivityMonitor;
import com.dranenor.manufacturers.samsung.SamsungNetworkState;

/**
 * When device-specific connectivity monitoring runs: while the app is visible or a speed test
 * holds it on.
 */
public class DeviceSpecificConnectivityListenerPolicy extends SamsungNetworkState {

    public void observeDependencies(ActivityMonitor activityMonitor) {
        registerWith(activityMonitor);
    }
}
