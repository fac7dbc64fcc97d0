package com.dranenor.speedtestengine.reporting.data.legacy;

/**
 * The legacy connection figures that results, reports and web links carry, read from the current
 * network when asked.
 */
public interface LegacyReportCollector {
    /** Data connection type ("dct"): the NetworkType value of the current technology. */
    int getDct();

    /** Network id ("ni") in the numbering NetworkType.fromDranenorNetworkType reads. */
    int getNi();

    /** Connection type ("connType"): the NetworkType value of the connection's kind (Cell, Wifi, ...). */
    int getConnType();

    /** The same connection type, as results store it before and after a test. */
    int getConnectionType();

    /** The legacy ConnectivityManager network type (TYPE_MOBILE, TYPE_WIFI, ...), -1 without one. */
    int getNetworkType();

    /** The cellular subtype (TelephonyManager.NETWORK_TYPE_*), 0 for other networks. */
    int getNetworkSubtype();
}
