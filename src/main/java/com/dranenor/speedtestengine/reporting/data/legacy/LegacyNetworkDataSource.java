/*
 * Reports the current network in several legacy numberings, reading the connectivity coordinator's
 * current network again on every call. A missing network counts as an unknown transport, so each
 * method falls back to 0, NetworkType.Unknown or -1. The network id feeds the data connection type
 * through NetworkType.fromDranenorNetworkType.
 */
package com.dranenor.speedtestengine.reporting.data.legacy;

import android.content.Context;
import android.net.ConnectivityManager;

import com.dranenor.speedtest.app.net.ConnectedNetwork;
import com.dranenor.speedtest.app.net.ConnectivityChangeCoordinator;
import com.dranenor.speedtest.app.net.NetworkState;
import com.dranenor.speedtest.app.net.Transport;
import com.dranenor.speedtestengine.NetworkType;

/**
 * The legacy network figures of the current network, from the connectivity coordinator's current
 * network. Cellular networks count by their subtype; Wi-Fi, Bluetooth and Ethernet by the codes
 * 1000, 2000 and 3000 of the legacy numbering; no network or another transport gives 0.
 */
public class LegacyNetworkDataSource implements LegacyReportCollector {
    static final int WIFI = 1000;
    static final int BLUETOOTH = 2000;
    static final int ETHERNET = 3000;

    private final ConnectivityChangeCoordinator connectivity;

    public LegacyNetworkDataSource(Context context, ConnectivityChangeCoordinator connectivity) {
        this.connectivity = connectivity;
    }

    private Transport transport() {
        ConnectedNetwork network = connectivity.getCurrentNetwork();
        // A null current network maps to TRANSPORT_UNKNOWN, so the switches below reach their
        // default case.
        return network == null ? Transport.TRANSPORT_UNKNOWN : network.getTransport();
    }

    /** The cellular subtype of the current network, 0 when it is not cellular or has none. */
    @Override
    public int getNetworkSubtype() {
        ConnectedNetwork network = connectivity.getCurrentNetwork();
        // The network is fetched once here, so the transport and the subtype tested come from the
        // same network object.
        if (network == null || network.getTransport() != Transport.TRANSPORT_CELLULAR
                || network.getSubtype() == NetworkState.UNSET_SUBTYPE) {
            return 0;
        }
        return network.getSubtype();
    }

    /**
     * A cellular network returns its raw subtype, and the fixed codes of 1000 and up mark the
     * other kinds; a cellular network with an unset subtype gives 0, the same as no network.
     */
    public int getDranenorNetworkType() {
        switch (transport()) {
            case TRANSPORT_CELLULAR:
                return getNetworkSubtype();
            case TRANSPORT_WIFI:
                return WIFI;
            case TRANSPORT_BLUETOOTH:
                return BLUETOOTH;
            case TRANSPORT_ETHERNET:
                return ETHERNET;
            default:
                return 0;
        }
    }

    public int getDataConnectionType() {
        // For example, Wi-Fi passes 1000 to NetworkType.fromDranenorNetworkType, and the value of
        // the resulting NetworkType is returned.
        return NetworkType.fromDranenorNetworkType(getDranenorNetworkType()).getValue();
    }

    @Override
    public int getDct() {
        return getDataConnectionType();
    }

    @Override
    public int getNi() {
        return getDranenorNetworkType();
    }

    @Override
    public int getConnType() {
        // Unlike getNi, this groups every cellular subtype under the single NetworkType.Cell
        // value.
        switch (transport()) {
            case TRANSPORT_CELLULAR:
                return NetworkType.Cell.getValue();
            case TRANSPORT_WIFI:
                return NetworkType.Wifi.getValue();
            case TRANSPORT_BLUETOOTH:
                return NetworkType.Bluetooth.getValue();
            case TRANSPORT_ETHERNET:
                return NetworkType.Ethernet.getValue();
            default:
                return NetworkType.Unknown.getValue();
        }
    }

    @Override
    public int getConnectionType() {
        return getConnType();
    }

    @Override
    @SuppressWarnings("deprecation")
    public int getNetworkType() {
        // Maps to the deprecated ConnectivityManager TYPE_* constants, hence the suppressed
        // warning.
        switch (transport()) {
            case TRANSPORT_CELLULAR:
                return ConnectivityManager.TYPE_MOBILE;
            case TRANSPORT_WIFI:
                return ConnectivityManager.TYPE_WIFI;
            case TRANSPORT_BLUETOOTH:
                return ConnectivityManager.TYPE_BLUETOOTH;
            case TRANSPORT_ETHERNET:
                return ConnectivityManager.TYPE_ETHERNET;
            default:
                return -1;
        }
    }
}
