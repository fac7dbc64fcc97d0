package com.obrazo.sdk.database;

/**
 * Stand-in for the crowd measurement SDK core's connection type (not served by any registry): the
 * access technology of the active network, as TrackingHelper reads it.
 */
public enum ConnectionType {
    NONE, WIFI, CELLULAR, ETHERNET, OTHER
}
