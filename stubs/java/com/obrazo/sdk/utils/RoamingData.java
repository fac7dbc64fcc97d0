package com.obrazo.sdk.utils;

/**
 * Stand-in for the crowd measurement SDK core's roaming record (not served by any registry): the
 * four roaming answers {@link RoamingUtils#getRoamingData} collects.
 */
public final class RoamingData {
    public final boolean serviceRoaming;
    public final boolean networkRoaming;
    public final boolean activeNetworkRoaming;
    public final boolean displayRoaming;

    public RoamingData(boolean serviceRoaming, boolean networkRoaming, boolean activeNetworkRoaming,
            boolean displayRoaming) {
        this.serviceRoaming = serviceRoaming;
        this.networkRoaming = networkRoaming;
        this.activeNetworkRoaming = activeNetworkRoaming;
        this.displayRoaming = displayRoaming;
    }
}
