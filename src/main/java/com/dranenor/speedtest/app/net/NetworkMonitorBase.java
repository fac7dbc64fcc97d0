package com.dranenor.speedtest.app.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranenor.framework.rx.BlockingExtensions;
import com.dranenor.speedtest.app.net.override.OverrideDispatcher;

/**
 * A connectivity monitor that describes networks through a NetworkStateFactory and keeps two
 * slots, the underlying network and the VPN. A refresh reads the active network: a VPN replaces the
 * VPN slot, any other network the underlying slot; no active network clears both.
 */
abstract
class NetworkMonitorBase extends BaseNetworkMonitor {

    private final NetworkStateFactory stateFactory;

    NetworkMonitorBase(@NonNull Context context, @NonNull OverrideDispatcher dispatcher, @NonNull NetworkStateFactory stateFactory) {
        super(context, dispatcher);
        this.stateFactory = stateFactory;
    }

    @Override
    protected
    void refreshNetworkState() {
        ConnectivityManager connectivityManager = getConnectivityManager();
        Network active = connectivityManager == null ? null : connectivityManager.getActiveNetwork();
        if (active == null) {
            publishChange((NetworkState) null, null);
            return;
        }
        NetworkState state = stateFactory.resolve(active, connectivityManager.getNetworkCapabilities(active));
        ConnectionState current = BlockingExtensions.blockingFirstValue(getConnectionState());
        if (state.isVpn()) {
            publishChange(current.getNetwork(), state);
        } else {
            publishChange(state, current.getVpn());
        }
    }

    /**
     * Replaces both slots with these states; null clears a slot.
     */
    protected final
    void publishChange(@Nullable NetworkState network, @Nullable NetworkState vpn) {
        publishChange(connected(network), connected(vpn));
    }

    /**
     * Every NetworkState is built as a ConnectedNetwork; another kind is rebuilt as one.
     */
    @Nullable
    private static
    ConnectedNetwork connected(@Nullable NetworkState state) {
        if (state == null || state instanceof ConnectedNetwork) {
            return (ConnectedNetwork) state;
        }
        return (ConnectedNetwork) NetworkState.create(state.getTransport(), state.getSubtype(), state.isMetered(),
                state.isVpn(), state.canConnectToInternet(), state.getIdentifier());
    }
}
