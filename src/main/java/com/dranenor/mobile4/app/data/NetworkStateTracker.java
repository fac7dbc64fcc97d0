/*
 * Holds the VPN state and the single-thread test choice and reports them as ConnectionTestOptions.
 * observeNetwork seeds the VPN flag and then listens for network changes. setEnabled and
 * setEnabledAndOverride set the threading choice. getCurrent builds a fresh options object from
 * the three flags on each call.
 */
package com.dranenor.mobile4.app.data;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.speedtest.app.net.NetworkChangeEvent;
import com.dranenor.speedtest.app.net.NetworkMonitor;
import com.dranenor.speedtestengine.ConnectionTestOptions;

public class NetworkStateTracker
        implements ConnectionTestOptions.Provider, NetworkMonitor.NetworkChangeListener {
    @VisibleForTesting
    boolean enabled = false;
    @VisibleForTesting
    boolean overridden = false;
    @VisibleForTesting boolean connected = false;

    public NetworkStateTracker() {
        markDisconnected();
    }

    private void markConnected() {
        connected = true;
    }

    private void markDisconnected() {
        connected = false;
    }

    public void observeNetwork(NetworkMonitor networkMonitor) {
        // A secondary network counts as a connected VPN. The state is read before subscribing, so
        // it is correct even if no later event arrives.
        if (networkMonitor.getSecondaryNetwork() != null) {
            markConnected();
        } else {
            markDisconnected();
        }
        networkMonitor.addListener(this);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEnabledAndOverride(boolean enabled) {
        this.enabled = enabled;
        // Once set, overridden stays true; setEnabled does not clear it.
        overridden = true;
    }

    @Override
    public ConnectionTestOptions getCurrent() {
        return ConnectionTestOptions.builder()
                .setSingleThreadedTest(enabled)
                .setVpn(connected)
                .setUserSelectedThreadingMode(overridden)
                .build();
    }

    @Override
    public void onNetworkChanged(NetworkChangeEvent event) {
        // Events that are neither a VPN connect nor a VPN disconnect leave the flag as it was.
        if (event.isVpnConnected()) {
            markConnected();
        } else if (event.isVpnDisconnected()) {
            markDisconnected();
        }
    }
}
