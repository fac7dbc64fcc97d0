/*
 * Extends ConnectivityMonitorV24 so that, after the base setup, each service-state update
 * re-derives the cellular subtype of the current network. Updates are observed on the main thread.
 * The rebuilt network goes to updateConnectionsAndNotify together with the unchanged VPN network.
 */
package com.dranenor.speedtest.app.net

import android.content.Context

import com.dranenor.extensions.nop
import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.speedtest.app.net.override.OverrideDispatcher5G
import com.dranenor.speedtest.app.net.override.TelephonyNetworkTypeOverride
import com.dranenor.telephony.ServiceStateMonitor

import io.reactivex.android.schedulers.AndroidSchedulers

open class ConnectivityMonitorV29(
    context: Context,
    overrideDispatcher5G: OverrideDispatcher5G,
    connectedNetworkFactory: ConnectedNetworkFactory,
    private val serviceStateMonitor: ServiceStateMonitor,
    private val serviceStateCellSubtypeOverride: TelephonyNetworkTypeOverride
) : ConnectivityMonitorV24(
    context,
    overrideDispatcher5G,
    connectedNetworkFactory
) {
    override fun initialize() {
        super.initialize()
        // The disposable is discarded via nop, so this subscription is never disposed here.
        serviceStateMonitor.getServiceStateUpdates()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(alarmingObserverOf { onServiceStateChanged() })
            .nop("Application scoped subject")
    }

    /**
     * Does nothing when acquireManager() yields null, when there is no active network info, when
     * there is no current network, or when the current network is not cellular. The subtype is the
     * override's value when it gives one, and activeNetworkInfo.subtype otherwise.
     */
    fun onServiceStateChanged() {
        acquireManager()?.apply {
            val activeNetworkInfo = this.activeNetworkInfo
            if (activeNetworkInfo != null) {
                currentNetwork?.apply {
                    if (this.transport() == Transport.TRANSPORT_CELLULAR) {
                        updateConnectionsAndNotify(
                            withSubtype(
                                serviceStateCellSubtypeOverride
                                    .getTelephonyTypeOverride(activeNetworkInfo)
                                    .orNull
                                    ?: activeNetworkInfo.subtype
                            ),
                            currentVpnNetwork
                        )
                    }
                }
            }
        }
    }
}
