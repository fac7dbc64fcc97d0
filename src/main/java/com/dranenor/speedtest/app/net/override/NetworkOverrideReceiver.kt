package com.dranenor.speedtest.app.net.override

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.dranenor.androidcompat.ContextCompatWrapper
import com.dranenor.framework.Maybe

/**
 * Class for receiving the carrier's data activity change broadcasts. Currently we
 * only track the NR-NSA type.
 *
 * This class will also "wire up" itself to the network overrides and dispatches an
 * override when the reported network type switches to or from NR-NSA.
 */
class NetworkOverrideReceiver(
        context: Context,
        contextCompatWrapper: ContextCompatWrapper,
        private val overrideDispatcher: OverrideDispatcher
) : BroadcastReceiver(), TelephonyNetworkTypeOverride {

    /**
     * Written by onReceive and read by getBandwidthOverride, which may run on another thread. It
     * stays null until the first active broadcast, and null never counts as NR-NSA.
     */
    @Volatile
    private var lastNetworkType: String? = null

    init {
        // Registered against the application context.
        val applicationContext = context.applicationContext
        val filter = IntentFilter().apply {
            addAction(dataActivityChangeAction)
        }
        // Exported so that broadcasts sent by other apps with this action reach the receiver.
        contextCompatWrapper.registerReceiver(applicationContext, this, filter, ContextCompat.RECEIVER_EXPORTED)
    }

    override fun getTelephonyTypeOverride(networkInfo: NetworkInfo): Maybe<Int> {
        if (networkInfo.type != ConnectivityManager.TYPE_MOBILE) {
            return Maybe.empty()
        }

        if (!isNrNsa(lastNetworkType)) {
            // Not currently on NR-NSA
            return Maybe.empty()
        }

        return Maybe.of(TelephonyManager.NETWORK_TYPE_NR)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // An inactive broadcast is dropped entirely, so lastNetworkType keeps its previous value
        // rather than being reset.
        if (!isActive(intent)) {
            return
        }

        // The previous type is captured before it is overwritten, so that only transitions into or
        // out of NR-NSA dispatch. Repeating the same type sends nothing.
        val prevNetworkType = lastNetworkType
        lastNetworkType = getNetworkType(intent)

        // Network type changed and the new one is 5G-NSA!
        if (isNrNsa(lastNetworkType) && !isNrNsa(prevNetworkType)) {
            overrideDispatcher.sendOverride(TelephonyManager.NETWORK_TYPE_NR)
        }

        // Network type changed and is no longer 5G-NSA
        if (isNrNsa(prevNetworkType) && !isNrNsa(lastNetworkType)) {
            // Leaving NR-NSA dispatches -1 instead of a TelephonyManager network type.
            overrideDispatcher.sendOverride(-1)
        }
    }

    companion object {
        const val dataActivityChangeAction = "com.verizon.provider.DATA_ACTIVITY_CHANGE"
        const val isActiveExtra = "com.verizon.provider.IS_ACTIVE"
        const val networkTypeExtra = "com.verizon.provider.NETWORK_TYPE"
        const val nrNsaType = "5GNSA"
        const val lteType = "LTE"
        const val wifiType = "wi-fi"

        @JvmStatic
        fun isNrNsa(type: String?): Boolean {
            // This is an exact, case-sensitive match, and null gives false.
            return nrNsaType == type
        }

        @JvmStatic
        fun isNrNsaOrLte(type: String?): Boolean {
            return isNrNsa(type) || lteType == type
        }

        @JvmStatic
        fun isActive(intent: Intent): Boolean {
            // A missing extra counts as inactive.
            return intent.getBooleanExtra(isActiveExtra, false)
        }

        @JvmStatic
        fun getNetworkType(intent: Intent): String {
            // A missing extra becomes "", which matches no known type, so it is treated as leaving
            // NR-NSA.
            return intent.getStringExtra(networkTypeExtra) ?: ""
        }

        /**
         * Maps a reported network type to the matching TelephonyManager network type, or to
         * NETWORK_TYPE_UNKNOWN when the type isn't recognised.
         */
        @JvmStatic
        fun getTechnologyRank(type: String?): Int {
            // Any type not listed here, including wifiType, maps to NETWORK_TYPE_UNKNOWN.
            return when (type) {
                nrNsaType -> TelephonyManager.NETWORK_TYPE_NR
                lteType -> TelephonyManager.NETWORK_TYPE_LTE
                else -> TelephonyManager.NETWORK_TYPE_UNKNOWN
            }
        }
    }
}
