package com.dranenor.mobile4.app.data;

import com.dranenor.speedtest.app.net.ConnectivityChange;
import com.dranenor.speedtest.app.net.ConnectivityChangeCoordinator;
import com.dranenor.speedtestengine.ConnectionTestOptions;

/**
 * The options of the next test: single or multiple connections, whether the user picked that, and
 * whether the test runs over a VPN (followed from the connectivity changes). The twin of the older
 * NetworkStateTracker (enabled/overridden/connected).
 */
public class UserTestOptionsDataSource
        implements ConnectionTestOptions.Provider, ConnectivityChangeCoordinator.ConnectivityChangeListener {

    private boolean singleThreaded = false;
    private boolean userSelected = false;
    private boolean vpn = false;

    /**
     * Reads whether a VPN is up now, then follows VPN connects and disconnects.
     */
    public synchronized void observeDependencies(ConnectivityChangeCoordinator connectivityChangeCoordinator) {
        vpn = connectivityChangeCoordinator.getCurrentVpnNetwork() != null;
        connectivityChangeCoordinator.addListener(this);
    }

    /**
     * The user's choice of connections; it stands for every later test.
     */
    public synchronized void onUserSelectedConnections(boolean singleThreaded) {
        this.singleThreaded = singleThreaded;
        userSelected = true;
    }

    /**
     * Called as a test starts. Without a choice of the user, the system sets the mode from the
     * committed flag (single connection when it is set), as the older tracker's setEnabled did.
     */
    public synchronized void onTestConnectionsCommitted(boolean mobileNetworkAvailable) {
        if (!userSelected) {
            singleThreaded = mobileNetworkAvailable;
        }
    }

    @Override
    public synchronized ConnectionTestOptions getCurrent() {
        return ConnectionTestOptions.builder()
                .setSingleThreadedTest(singleThreaded)
                .setUserSelectedThreadingMode(userSelected)
                .setVpn(vpn)
                .build();
    }

    @Override
    public synchronized void onConnectivityChange(ConnectivityChange connectivityChange) {
        if (connectivityChange.vpnNetworkChanged()) {
            vpn = connectivityChange.getVpn() != null;
        }
    }
}
