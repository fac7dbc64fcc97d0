/*
 * Keeps the current connection state in a ConnectionStateStore and exposes it as an observable,
 * while subclasses decide how to read the system's networks. initialize registers this receiver
 * for system connectivity broadcasts and with the override dispatcher, then asks the subclass for
 * a first refresh. onReceive passes connectivity broadcasts through the subclass filter into
 * refreshNetworkState. It applies override broadcasts by reading the current state and
 * republishing it. publishChange is the path by which new values reach the store.
 */
package com.dranenor.speedtest.app.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranenor.framework.rx.BlockingExtensions;
import com.dranenor.speedtest.app.net.override.OverrideDispatcher;

import io.reactivex.Observable;

abstract
class BaseNetworkMonitor extends BroadcastReceiver implements ConnectivityMonitor {

    private final Context appContext;
    private final ConnectionStateStore state = new ConnectionStateStore();
    private final OverrideDispatcher overrideController;

    BaseNetworkMonitor(@NonNull Context context, @NonNull OverrideDispatcher controller) {
        // The application context lives as long as the process, so the receiver registration and
        // the system service lookups do not depend on the lifetime of the context passed in.
        appContext = context.getApplicationContext();
        overrideController = controller;
    }

    @Override
    public
    Observable<ConnectionState> getConnectionState() {
        return state.getState();
    }

    protected final
    ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * A subclass returning false makes onReceive ignore override broadcasts; connectivity
     * broadcasts are handled either way.
     */
    protected
    boolean isOverrideEnabled() {
        return true;
    }

    protected final
    void publishChange(@Nullable ConnectedNetwork network, @Nullable ConnectedNetwork vpn) {
        state.dispatch(new ConnectionStateStore.Change.Connected(network, vpn));
    }

    protected abstract
    void refreshNetworkState();

    protected abstract
    boolean isNetworkChangeIntent(@NonNull Intent intent);

    @Override
    public
    void initialize() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        appContext.registerReceiver(this, intentFilter);
        overrideController.registerReceiver(this);

        // Runs after both registrations, so a change broadcast during setup still triggers a
        // refresh on its own.
        refreshNetworkState();
    }

    @Override
    public final
    void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            if (isNetworkChangeIntent(intent)) {
                refreshNetworkState();
            }
        } else if (isOverrideEnabled() && OverrideDispatcher.isOverrideAction(intent)) {
            // Apply or clear an overridden subtype on the current cellular network
            ConnectionState state = BlockingExtensions.blockingFirstValue(this.state.getState());
            ConnectedNetwork network = state.getNetwork();
            ConnectedNetwork vpn = state.getVpn();
            // Only two cases act, and only on a cellular network: -1 clears the override and NR
            // forces the 5G subtype; other values leave the state untouched.
            int subtype = OverrideDispatcher.getOverriddenSubtypeFrom(intent);

            if (network != null && network.getTransport() == Transport.TRANSPORT_CELLULAR) {
                // Clearing while the network shows NR asks the subclass for a fresh reading, which
                // replaces the forced subtype with the one the system reports.
                if (subtype == -1 && network.getSubtype() == TelephonyManager.NETWORK_TYPE_NR) {
                    refreshNetworkState();
                }

                // Forcing NR republishes a copy of the network with only the subtype changed and
                // the current VPN kept; a network already at NR is left as is, so no duplicate
                // change is published.
                if (subtype == TelephonyManager.NETWORK_TYPE_NR && network.getSubtype() != TelephonyManager.NETWORK_TYPE_NR) {
                    publishChange(network.withSubtype(TelephonyManager.NETWORK_TYPE_NR), vpn);
                }
            }
        }
    }
}
