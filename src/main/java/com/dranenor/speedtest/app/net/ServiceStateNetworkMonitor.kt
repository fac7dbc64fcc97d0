/*
 * Extends VpnNetworkMonitor so that service-state changes refresh the cellular subtype of the
 * primary network. After the parent's setup, each service-state update, handled on the main
 * thread, recomputes the subtype, preferring a telephony override and otherwise the active
 * network's own subtype, and republishes it together with the unchanged secondary network.
 */
package com.dranenor.speedtest.app.net

import android.content.Context
import com.dranenor.extensions.madeFrom
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.telephony.ServiceStateMonitor
import com.dranenor.speedtest.app.net.override.OverrideDispatcher
import com.dranenor.speedtest.app.net.override.TelephonyNetworkTypeOverride
import io.reactivex.android.schedulers.AndroidSchedulers

open class ServiceStateNetworkMonitor(
    context: Context,
    overrideDispatcher5G: OverrideDispatcher,
    connectedNetworkFactory: NetworkStateFactory,
    private val serviceStateMonitor: ServiceStateMonitor,
    private val serviceStateCellSubtypeOverride: TelephonyNetworkTypeOverride
) : VpnNetworkMonitor(context, overrideDispatcher5G, connectedNetworkFactory) {

    public override fun initialize() {
        super.initialize()
        serviceStateMonitor.getServiceStateUpdates()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                ObserverFactories
                    .nextOf { updateSubtypeOverride() })
            .madeFrom("Application scoped subject")
    }

    /**
     * Both getters read the monitor's current networks through NetworkMonitorImpl on each access
     * rather than caching them.
     */
    private val primaryNetwork: NetworkState?
        get() = NetworkMonitor.NetworkMonitorImpl.primaryNetworkOf(
            this
        )
    private val secondaryNetwork: NetworkState?
        get() = NetworkMonitor.NetworkMonitorImpl.secondaryNetworkOf(
            this
        )

    fun updateSubtypeOverride() {
        // Returns without publishing when there is no connectivity manager, no active network info
        // or no primary network yet.
        val manager = connectivityManager ?: return
        @Suppress("DEPRECATION")
        val activeNetwork = manager.activeNetworkInfo ?: return
        var current = primaryNetwork ?: return
        // Non-cellular primary networks, such as Wi-Fi, are left untouched.
        if (current.transport == Transport.TRANSPORT_CELLULAR) {
            // Without an override the active network's own subtype is used
            val subtype = serviceStateCellSubtypeOverride
                .getTelephonyTypeOverride(activeNetwork)
                .orNull ?: activeNetwork.subtype
            current = current.withSubtype(subtype)
            publishChange(current, secondaryNetwork)
        }
    }
}
