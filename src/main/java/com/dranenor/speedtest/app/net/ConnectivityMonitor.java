package com.dranenor.speedtest.app.net;

import io.reactivex.Observable;

/**
 * Follows the default network and the VPN network. The stream replays the current state to each
 * new subscriber; initialize() starts following.
 */
public interface ConnectivityMonitor {
    Observable<ConnectionState> getConnectionState();

    void initialize();
}
