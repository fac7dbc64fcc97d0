/*
 * Keeps the last published underlying and VPN networks in two fields and publishes both together
 * through ConnectionStateMixin whenever either one changes. initialize() must run before any
 * events arrive: it registers the override receiver, then the default network callback if a
 * ConnectivityManager can be had. Capability events reach onCapabilitiesUpdated, loss events reach
 * onNetworkLost, and override broadcasts reach onOverrideChanged, which may call back into
 * onCapabilitiesUpdated. Every state change goes through updateConnectionsAndNotify, so
 * subscribers always get both slots at once.
 */
package com.dranenor.speedtest.app.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranenor.speedtest.app.net.override.OverrideDispatcher;
import com.dranenor.speedtest.app.net.override.OverrideDispatcher5G;

import io.reactivex.Observable;

/**
 * Follows the default network through the default network callback (API 24 on): a VPN network
 * fills the VPN slot, any other network the underlying slot, and a lost network clears the slot
 * whose handle it has. An override intent from the OverrideDispatcher5G forces NR on a cellular
 * network, or reads the network again when the override is cleared.
 */
public class ConnectivityMonitorV24 implements ConnectivityMonitor {
    private final Context appContext;
    private final OverrideDispatcher5G overrideDispatcher5G;
    private final ConnectedNetworkFactory connectedNetworkFactory;
    /**
     * Holds the published ConnectionState; getConnectionState returns its stream and
     * updateConnectionsAndNotify feeds it.
     */
    private final ConnectionStateMixin connectionStateMixin = new ConnectionStateMixin();
    /** The slots last published, set before each publication. */
    @Nullable
    protected ConnectedNetwork currentNetwork;
    @Nullable
    protected ConnectedNetwork currentVpnNetwork;

    private final BroadcastReceiver overrideReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (OverrideDispatcher.isOverrideAction(intent)) {
                onOverrideChanged(OverrideDispatcher.getOverriddenSubtypeFrom(intent));
            }
        }
    };

    public ConnectivityMonitorV24(@NonNull Context context, @NonNull OverrideDispatcher5G overrideDispatcher5G,
            @NonNull ConnectedNetworkFactory connectedNetworkFactory) {
        // Keeps the application context, so a long-lived monitor does not hold on to an activity
        // passed in.
        this.appContext = context.getApplicationContext();
        this.overrideDispatcher5G = overrideDispatcher5G;
        this.connectedNetworkFactory = connectedNetworkFactory;
    }


    @Nullable
    protected ConnectivityManager acquireManager() {
        // May be null; initialize and onOverrideChanged both check for that before using it.
        return O2ConnectivityManagerCompat.from(appContext);
    }

    /**
     * Replaces both slots; a caller passes the current value of a slot it keeps.
     */
    protected void updateConnectionsAndNotify(@Nullable ConnectedNetwork network, @Nullable ConnectedNetwork vpn) {
        currentNetwork = network;
        currentVpnNetwork = vpn;
        // Change.All carries both slots, so an update to one slot republishes the other unchanged.
        connectionStateMixin.update(new ConnectionStateMixin.Change.All(network, vpn));
    }

    @Override
    public Observable<ConnectionState> getConnectionState() {
        return connectionStateMixin.getStateRx();
    }

    @Override
    public void initialize() {
        overrideDispatcher5G.registerReceiver(overrideReceiver);
        ConnectivityManager manager = acquireManager();
        if (manager == null) {
            return;
        }
        O2ConnectivityManagerCompat.registerDefaultNetworkCallbackOnMainThread(manager, new ConnectivityManager.NetworkCallback() {
            @Override
            public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities capabilities) {
                onCapabilitiesUpdated(network, capabilities);
            }

            @Override
            public void onLost(@NonNull Network network) {
                onNetworkLost(network);
            }
        });
    }

    void onCapabilitiesUpdated(@NonNull Network network, @Nullable NetworkCapabilities capabilities) {
        // A null result means the event is ignored: neither slot changes and nothing is published.
        ConnectedNetwork connected = connectedNetworkFactory.forCapabilities(network, capabilities);
        if (connected == null) {
            return;
        }
        // A VPN event keeps the current underlying network and replaces only the VPN slot; any
        // other network does the reverse.
        if (connected.isVpn()) {
            updateConnectionsAndNotify(currentNetwork, connected);
        } else {
            updateConnectionsAndNotify(connected, currentVpnNetwork);
        }
    }

    void onNetworkLost(@NonNull Network network) {
        ConnectedNetwork underlying = currentNetwork;
        ConnectedNetwork vpn = currentVpnNetwork;
        // The underlying slot is checked first, by platform handle. A lost network that matches
        // neither slot publishes nothing.
        if (underlying != null && underlying.identifier().getHandle() == network.getNetworkHandle()) {
            updateConnectionsAndNotify(null, vpn);
        } else if (vpn != null && vpn.identifier().getHandle() == network.getNetworkHandle()) {
            updateConnectionsAndNotify(underlying, null);
        }
    }

    void onOverrideChanged(int subtype) {
        ConnectedNetwork network = currentNetwork;
        // Only a cellular underlying network reacts to overrides; with no underlying network the
        // broadcast is ignored.
        if (network == null || network.transport() != Transport.TRANSPORT_CELLULAR) {
            return;
        }
        // For example, an LTE network with an NR override is republished as a copy with subtype NR
        // and the VPN kept. A network already at NR is left alone.
        if (subtype == TelephonyManager.NETWORK_TYPE_NR && network.networkSubType() != TelephonyManager.NETWORK_TYPE_NR) {
            updateConnectionsAndNotify(network.withSubtype(TelephonyManager.NETWORK_TYPE_NR), currentVpnNetwork);
        } else if (subtype == OverrideDispatcher.OVERRIDE_NONE && network.networkSubType() == TelephonyManager.NETWORK_TYPE_NR) {
            // The override is gone: read the underlying cellular network again for its own subtype.
            ConnectivityManager manager = acquireManager();
            Network active = null;
            if (manager != null) {
                // Finds the platform Network whose handle matches the stored identifier; if
                // several match, the last one wins.
                for (Network candidate : manager.getAllNetworks()) {
                    if (candidate.getNetworkHandle() == network.identifier().getHandle()) {
                        active = candidate;
                    }
                }
            }
            // A non-null active implies manager was non-null. If nothing matched, the slot keeps
            // its NR subtype.
            if (active != null) {
                onCapabilitiesUpdated(active, manager.getNetworkCapabilities(active));
            }
        }
    }
}
