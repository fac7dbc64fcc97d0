package com.dranenor.speedtest.app.net.override

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager
import com.dranenor.framework.Maybe

/**
 * Motorola devices on Android 9 and below report 5G networks
 * with subtype 0 and a subtype name starting with "nr-".
 * These are mapped to NETWORK_TYPE_NR here.
 */
class MotorolaNrOverride(private val manufacturer: String = Build.MANUFACTURER, private val sdkInt: Int = Build.VERSION.SDK_INT) : TelephonyNetworkTypeOverride {

    override fun getTelephonyTypeOverride(networkInfo: NetworkInfo): Maybe<Int> {
        return when {
            // Android 10 and later always get empty here.
            sdkInt > Build.VERSION_CODES.P -> Maybe.empty()
            manufacturer.lowercase() != "motorola" -> Maybe.empty()
            networkInfo.type != ConnectivityManager.TYPE_MOBILE -> Maybe.empty()
            networkInfo.subtype != 0 -> Maybe.empty()
            // A null subtype name gives empty; lowercasing lets "NR-" match as well as "nr-".
            networkInfo.subtypeName?.lowercase()?.startsWith("nr-") == true -> Maybe.of(TelephonyManager.NETWORK_TYPE_NR)
            else -> Maybe.empty()
        }
    }
}
