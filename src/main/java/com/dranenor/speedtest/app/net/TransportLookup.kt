/*
 * Translates platform transport integers and legacy connectivity-type integers to and from the
 * app's Transport enum.
 */
package com.dranenor.speedtest.app.net

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

internal class TransportLookup {
    companion object {
        /**
         * Keys not listed in either map come back as TRANSPORT_UNKNOWN from the by-lookups.
         */
        private val transportIntByEnum: Map<Int, Transport> = mapOf(
            NetworkCapabilities.TRANSPORT_CELLULAR to Transport.TRANSPORT_CELLULAR,
            NetworkCapabilities.TRANSPORT_WIFI to Transport.TRANSPORT_WIFI,
            NetworkCapabilities.TRANSPORT_BLUETOOTH to Transport.TRANSPORT_BLUETOOTH,
            NetworkCapabilities.TRANSPORT_ETHERNET to Transport.TRANSPORT_ETHERNET,
            NetworkCapabilities.TRANSPORT_VPN to Transport.TRANSPORT_VPN,
            NetworkCapabilities.TRANSPORT_WIFI_AWARE to Transport.TRANSPORT_WIFI_AWARE,
            NetworkCapabilities.TRANSPORT_LOWPAN to Transport.TRANSPORT_LOWPAN,
            7 to Transport.TRANSPORT_TEST,
            NetworkCapabilities.TRANSPORT_USB to Transport.TRANSPORT_USB,
            9 to Transport.TRANSPORT_THREAD,
            10 to Transport.TRANSPORT_SATELLITE,
        )

        private val connectivityTypeByEnum: Map<Int, Transport> = mapOf(
            ConnectivityManager.TYPE_MOBILE to Transport.TRANSPORT_CELLULAR,
            ConnectivityManager.TYPE_WIFI to Transport.TRANSPORT_WIFI,
            ConnectivityManager.TYPE_BLUETOOTH to Transport.TRANSPORT_BLUETOOTH,
            ConnectivityManager.TYPE_ETHERNET to Transport.TRANSPORT_ETHERNET,
            ConnectivityManager.TYPE_VPN to Transport.TRANSPORT_VPN,
        )

        @JvmStatic
        fun byConnectivityType(connectivityType: Int) : Transport {
            // Any type outside the five listed entries maps to TRANSPORT_UNKNOWN.
            return connectivityTypeByEnum[connectivityType] ?: Transport.TRANSPORT_UNKNOWN
        }

        @JvmStatic
        fun byTransport(transport: Int) : Transport {
            return transportIntByEnum[transport] ?: Transport.TRANSPORT_UNKNOWN
        }

        @JvmStatic
        fun toConnectivityType(transport: Transport) : Int? {
            // A reverse scan over values; since each Transport appears at most once per map, the
            // result is that key or null, e.g. TRANSPORT_USB has no legacy type and gives null.
            return connectivityTypeByEnum.filterValues { it == transport }
                .keys
                .firstOrNull()
        }

        @JvmStatic
        fun toTransportInt(transport: Transport) : Int? {
            // TRANSPORT_UNKNOWN is never a value in this map, so it always yields null.
            return transportIntByEnum.filterValues { it == transport }
                .keys
                .firstOrNull()
        }
    }
}
