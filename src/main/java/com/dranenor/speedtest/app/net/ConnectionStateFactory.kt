package com.dranenor.speedtest.app.net

import android.content.Context
import android.os.Build
import com.dranenor.speedtest.app.net.override.NetworkOverrideSource
import com.dranenor.speedtest.app.net.override.OverrideDispatcher
import com.dranenor.telephony.ServiceStateMonitor
import com.dranenor.telephony.TelephonyDisplayInfoMonitor
import kotlin.jvm.JvmStatic

object ConnectionStateFactory {

    @JvmStatic
    fun create(
        context: Context,
        overrideDispatcher5G: OverrideDispatcher,
        connectedNetworkFactory: NetworkStateFactory,
        serviceStateMonitor: ServiceStateMonitor,
        telephonyDisplayInfoMonitor: TelephonyDisplayInfoMonitor,
        telephonyNetworkTypeOverride: NetworkOverrideSource
    ): ConnectivityMonitor {
        return createForSdk(
            context,
            overrideDispatcher5G,
            connectedNetworkFactory,
            serviceStateMonitor,
            telephonyDisplayInfoMonitor,
            telephonyNetworkTypeOverride,
            sdk = Build.VERSION.SDK_INT
        )
    }

    /**
     * sdk is a parameter so every branch can be chosen without depending on Build.VERSION.SDK_INT.
     */
    @JvmStatic
    fun createForSdk(
        context: Context,
        overrideDispatcher5G: OverrideDispatcher,
        connectedNetworkFactory: NetworkStateFactory,
        serviceStateMonitor: ServiceStateMonitor,
        telephonyDisplayInfoMonitor: TelephonyDisplayInfoMonitor,
        telephonyNetworkTypeOverride: NetworkOverrideSource,
        sdk: Int
    ): ConnectivityMonitor {
        // Below N uses the legacy monitor, N through P the Nougat one, Q and R the service state
        // one, and S and above the display-info one.
        return if (sdk < Build.VERSION_CODES.N) {
            // connectedNetworkFactory must be a ConnectedNetworkFactory on every branch, or this
            // cast throws ClassCastException.
            LegacyNetworkMonitor(context, overrideDispatcher5G, connectedNetworkFactory as ConnectedNetworkFactory)
        } else if (sdk < Build.VERSION_CODES.Q) {
            NougatNetworkMonitor(context, overrideDispatcher5G, connectedNetworkFactory as ConnectedNetworkFactory)
        } else if (sdk < Build.VERSION_CODES.S) {
            ServiceStateNetworkMonitor(
                context,
                overrideDispatcher5G,
                connectedNetworkFactory as ConnectedNetworkFactory,
                serviceStateMonitor,
                telephonyNetworkTypeOverride
            )
        } else {
            // Only this branch receives telephonyDisplayInfoMonitor. serviceStateMonitor and the
            // override source are not passed below Q.
            CellularOverrideNetworkMonitor(
                context,
                overrideDispatcher5G,
                connectedNetworkFactory as ConnectedNetworkFactory,
                serviceStateMonitor,
                telephonyDisplayInfoMonitor,
                telephonyNetworkTypeOverride
            )
        }
    }
}
