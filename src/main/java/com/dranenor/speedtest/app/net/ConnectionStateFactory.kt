/*
 * Chooses which ConnectivityMonitor implementation to build for the device's platform level and
 * hands it only the dependencies that implementation takes. create reads the running SDK level and
 * delegates to createForSdk. createForSdk holds all the branching and accepts any level, so the
 * choice can be exercised without a matching device.
 */
package com.dranenor.speedtest.app.net

import android.content.Context
import android.os.Build
import com.dranenor.speedtest.app.net.override.OverrideDispatcher5G
import com.dranenor.speedtest.app.net.override.TelephonyNetworkTypeOverride
import com.dranenor.telephony.ServiceStateMonitor
import com.dranenor.telephony.TelephonyDisplayInfoMonitor
import kotlin.jvm.JvmStatic

object ConnectivityMonitorFactory {

    @JvmStatic
    fun create(
        context: Context,
        overrideDispatcher5G: OverrideDispatcher5G,
        connectedNetworkFactory: ConnectedNetworkFactory,
        serviceStateMonitor: ServiceStateMonitor,
        telephonyDisplayInfoMonitor: TelephonyDisplayInfoMonitor,
        telephonyNetworkTypeOverride: TelephonyNetworkTypeOverride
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

    @JvmStatic
    fun createForSdk(
        context: Context,
        overrideDispatcher5G: OverrideDispatcher5G,
        connectedNetworkFactory: ConnectedNetworkFactory,
        serviceStateMonitor: ServiceStateMonitor,
        telephonyDisplayInfoMonitor: TelephonyDisplayInfoMonitor,
        telephonyNetworkTypeOverride: TelephonyNetworkTypeOverride,
        sdk: Int
    ): ConnectivityMonitor {
        // Any level below Q gets ConnectivityMonitorV24 with no telephony monitors. Levels from Q
        // up to below S get ConnectivityMonitorV29 with the service state monitor and the type
        // override. S and above get ConnectivityMonitorV31, the only one given the display info
        // monitor.
        return if (sdk < Build.VERSION_CODES.N) {
            ConnectivityMonitorV24(context, overrideDispatcher5G, connectedNetworkFactory as ConnectedNetworkFactory)
        } else if (sdk < Build.VERSION_CODES.Q) {
            ConnectivityMonitorV24(context, overrideDispatcher5G, connectedNetworkFactory as ConnectedNetworkFactory)
        } else if (sdk < Build.VERSION_CODES.S) {
            // Example: level 30 is at least Q (29) and below S (31), so this branch is taken.
            ConnectivityMonitorV29(
                context,
                overrideDispatcher5G,
                connectedNetworkFactory as ConnectedNetworkFactory,
                serviceStateMonitor,
                telephonyNetworkTypeOverride
            )
        } else {
            ConnectivityMonitorV31(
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
