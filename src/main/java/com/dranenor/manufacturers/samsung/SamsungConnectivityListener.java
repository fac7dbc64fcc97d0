package com.dranenor.manufacturers.samsung;

import android.content.Context;

import com.dranenor.manufacturers.NetworkStateSource;
import com.dranenor.speedtest.utils.Clock;

/**
 * The Samsung network monitor under the name the app's module and start-up use.
 */
public class SamsungConnectivityListener extends SamsungNetworkMonitor {

    public SamsungConnectivityListener(Context context, Clock clock) {
        super(context, clock);
    }

    /** Starts and stops the monitor as the policy says. */
    public void observeDependencies(NetworkStateSource source) {
        registerWith(source);
    }
}
