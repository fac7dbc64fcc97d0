/*
 * Publishes the underlying network and the VPN as separate slots of the connection state, updating
 * each from default-network callbacks delivered on the main thread. A capability change replaces
 * the slot that matches the new state's VPN flag and keeps the other slot as last published. A
 * lost network clears whichever slot holds its handle. The current slots are always read back from
 * this monitor's own observable state, so every update starts from the last published pair.
 */
package com.dranenor.speedtest.app.net;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranenor.framework.Stable;
import com.dranenor.speedtest.app.net.override.OverrideDispatcher;

/* Tracks two networks reported by the default network callback: the underlying network and the
   VPN network.
 */
public
class VpnNetworkMonitor extends NetworkMonitorBase {

    VpnNetworkMonitor(@NonNull Context context, @NonNull OverrideDispatcher overrideController, @NonNull NetworkStateFactory stateBuilder) {
        super(context, overrideController, stateBuilder);
    }

    /**
     * Matches by handle alone; a null state never matches.
     */
    private static boolean matchesNetwork(@Nullable NetworkState state, @NonNull Network network) {
        return state != null && state.getIdentifier().getHandle() == network.getNetworkHandle();
    }

    @Nullable
    private NetworkState getPrimaryNetwork() {
        return NetworkMonitor.NetworkMonitorImpl.primaryNetworkOf(this);
    }

    @Nullable
    private NetworkState getSecondaryNetwork() {
        return NetworkMonitor.NetworkMonitorImpl.secondaryNetworkOf(this);
    }

    private void updatePrimaryNetwork(@NonNull NetworkState state) {
        publishChange(state, getSecondaryNetwork());
    }

    private void updateSecondaryNetwork(@NonNull NetworkState state) {
        publishChange(getPrimaryNetwork(), state);
    }

    /**
     * A broadcast without the extra reads the default 0, the legacy mobile type rather than
     * TYPE_VPN (17), so it is ignored until a VPN is known.
     */
    @Override
    protected
    boolean isNetworkChangeIntent(@NonNull Intent intent) {
        // Once a VPN network is known every connectivity broadcast is handled; before that only
        // broadcasts whose legacy network type is VPN are.
        return getSecondaryNetwork() != null || intent.getIntExtra(ConnectivityManager.EXTRA_NETWORK_TYPE, 0) == ConnectivityManager.TYPE_VPN;
    }

    @Stable
    protected
    void onCapabilitiesUpdated(@NonNull Network network, @NonNull NetworkCapabilities capabilities) {
        NetworkState state = NetworkStateFactory.identify(network, capabilities);
        if (state.isVpn()) {
            updateSecondaryNetwork(state);
        } else {
            updatePrimaryNetwork(state);
        }
    }

    @Stable
    void onNetworkLost(@NonNull Network network) {
        // The underlying slot is checked first; a network matching neither slot changes nothing.
        if (matchesNetwork(getPrimaryNetwork(), network)) {
            publishChange(null, getSecondaryNetwork());
        } else if (matchesNetwork(getSecondaryNetwork(), network)) {
            publishChange(getPrimaryNetwork(), null);
        }
    }

    @Override
    public
    void initialize() {
        // The inherited initialization runs before the callback is registered. After that, only
        // capability changes and losses are handled, both on the main thread through
        // registerDefaultCallbackOnMain.
        super.initialize();

        ConnectivityCompat.registerDefaultCallbackOnMain(getConnectivityManager(), new ConnectivityManager.NetworkCallback() {
            @Override
            public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
                onCapabilitiesUpdated(network, networkCapabilities);
            }

            @Override
            public void onLost(@NonNull Network network) {
                onNetworkLost(network);
            }
        });
    }
}
