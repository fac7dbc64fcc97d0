/*
 * Builds a ConnectionState from every network the ConnectivityManager lists, turning each into a
 * NetworkState through the NetworkStateSource. VPN states fill the VPN slot. The other states
 * compete for the underlying slot through preferNetwork, where internet access comes first and an
 * unmetered newcomer replaces the current pick.
 */
package com.dranenor.speedtest.app.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class NetworkSelector {

    private final Context context;
    private final NetworkStateSource source;

    NetworkSelector(@NonNull Context context, @NonNull NetworkStateSource source) {
        this.context = context;
        this.source = source;
    }

    // Prefers an internet-capable, unmetered candidate over the current selection.
    @Nullable
    private static
    NetworkState preferNetwork(@Nullable NetworkState history, @Nullable NetworkState candidate) {
        // Worked cases: with no pick, the candidate is taken. A metered cellular pick is replaced
        // by a later unmetered Wi-Fi state. An unmetered pick is also replaced by a later
        // unmetered one, so among equals the last one listed wins.
        if (history == null || !history.canConnectToInternet()) {
            return candidate;
        }

        if (candidate == null || !candidate.canConnectToInternet() || candidate.isMetered()) {
            return history;
        }

        return candidate;
    }

    @NonNull
    private
    List<NetworkState> getNetworkStates(@Nullable ConnectivityManager connectivityManager) {
        if (connectivityManager == null) {
            return Collections.emptyList();
        }

        Network[] allNetworks = connectivityManager.getAllNetworks();

        if (allNetworks == null || allNetworks.length == 0) {
            return Collections.emptyList();
        }

        List<NetworkState> states = new ArrayList<>(allNetworks.length);

        for (Network network : allNetworks) {
            NetworkState state = source.stateFor(network);
            if (state != null) {
                states.add(state);
            }
        }

        return states;
    }

    @NonNull
    public
    ConnectionState selectNetworks() {
        ConnectivityManager cm = ConnectivityCompat.getConnectivityManager(context);

        NetworkState selection = null;
        NetworkState vpn = null;

        for (NetworkState state : getNetworkStates(cm)) {
            if (state.isVpn()) {
                // The last VPN in getAllNetworks order wins.
                vpn = state;
            } else {
                selection = preferNetwork(selection, state);

                // preferNetwork returns the candidate whenever there is no pick, so a pick without
                // internet access is dropped here rather than kept.
                if (!selection.canConnectToInternet()) {
                    selection = null;
                }
            }
        }

        return new ConnectionState((ConnectedNetwork) selection, (ConnectedNetwork) vpn);
    }
}
