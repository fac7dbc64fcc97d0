/*
 * Translates in both directions between platform integer codes and Transport values. One table
 * holds legacy ConnectivityManager types, the other NetworkCapabilities transport codes. Forward
 * lookups fall back to TRANSPORT_UNKNOWN. Reverse lookups scan the values and return null when no
 * code maps to the given Transport.
 */
package com.dranenor.speedtest.app.net

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class TransportMapper {
    companion object {
        /**
         * Covers only five transports; e.g. legacyTypeOf(Transport.TRANSPORT_USB) returns null.
         */
        private val legacyTransports = mapOf(
            ConnectivityManager.TYPE_MOBILE to Transport.TRANSPORT_CELLULAR,
            ConnectivityManager.TYPE_WIFI to Transport.TRANSPORT_WIFI,
            ConnectivityManager.TYPE_BLUETOOTH to Transport.TRANSPORT_BLUETOOTH,
            ConnectivityManager.TYPE_ETHERNET to Transport.TRANSPORT_ETHERNET,
            ConnectivityManager.TYPE_VPN to Transport.TRANSPORT_VPN,
        )

        /**
         * Every Transport except TRANSPORT_UNKNOWN appears exactly once, so each reverse lookup
         * finds at most one key.
         */
        private val transportsByType = mapOf(
            NetworkCapabilities.TRANSPORT_CELLULAR to Transport.TRANSPORT_CELLULAR,
            NetworkCapabilities.TRANSPORT_WIFI to Transport.TRANSPORT_WIFI,
            NetworkCapabilities.TRANSPORT_BLUETOOTH to Transport.TRANSPORT_BLUETOOTH,
            NetworkCapabilities.TRANSPORT_ETHERNET to Transport.TRANSPORT_ETHERNET,
            NetworkCapabilities.TRANSPORT_VPN to Transport.TRANSPORT_VPN,
            NetworkCapabilities.TRANSPORT_WIFI_AWARE to Transport.TRANSPORT_WIFI_AWARE,
            NetworkCapabilities.TRANSPORT_LOWPAN to Transport.TRANSPORT_LOWPAN,
            NetworkCapabilities.TRANSPORT_TEST to Transport.TRANSPORT_TEST,
            NetworkCapabilities.TRANSPORT_USB to Transport.TRANSPORT_USB,
            NetworkCapabilities.TRANSPORT_THREAD to Transport.TRANSPORT_THREAD,
            NetworkCapabilities.TRANSPORT_SATELLITE to Transport.TRANSPORT_SATELLITE,
        )

        @JvmStatic
        fun transportFromType(transport: Int): Transport =
            transportsByType[transport] ?: Transport.TRANSPORT_UNKNOWN

        /**
         * filterValues builds a new filtered map on every call; TRANSPORT_UNKNOWN has no entry and
         * yields null.
         */
        @JvmStatic
        fun typeOf(transport: Transport): Int? =
            transportsByType.filterValues { it == transport }.keys.firstOrNull()

        /**
         * Example: a legacy type missing from the table, such as an unlisted mobile sub-type
         * constant, maps to TRANSPORT_UNKNOWN.
         */
        @JvmStatic
        fun transportFromLegacyType(connectivityType: Int): Transport =
            legacyTransports[connectivityType] ?: Transport.TRANSPORT_UNKNOWN

        @JvmStatic
        fun legacyTypeOf(transport: Transport): Int? =
            legacyTransports.filterValues { it == transport }.keys.firstOrNull()
    }
}
