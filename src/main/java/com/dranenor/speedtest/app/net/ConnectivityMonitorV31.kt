/*
 * Extends the V29 monitor so that changes in telephony display info re-evaluate the cellular
 * subtype of the current network. After the inherited initialize() runs, every display-info
 * emission calls onTelephonyDisplayInfoChanged, which reads the active network info, applies the
 * subtype override and hands the updated network plus the unchanged VPN to
 * updateConnectionsAndNotify.
 */
package com.dranenor.speedtest.app.net

import android.content.Context
import android.net.ConnectivityManager
import androidx.annotation.MainThread
import androidx.annotation.VisibleForTesting

import com.dranenor.extensions.nop
import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.speedtest.app.net.override.OverrideDispatcher5G
import com.dranenor.speedtest.app.net.override.TelephonyNetworkTypeOverride
import com.dranenor.telephony.ServiceStateMonitor
import com.dranenor.telephony.TelephonyDisplayData
import com.dranenor.telephony.TelephonyDisplayInfoMonitor

import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * ConnectivityMonitorV29 that also updates the cellular subtype when the telephony display info changes.
 */
class ConnectivityMonitorV31 @VisibleForTesting constructor(
    context: Context,
    overrideDispatcher5G: OverrideDispatcher5G,
    connectedNetworkFactory: ConnectedNetworkFactory,
    serviceStateMonitor: ServiceStateMonitor,
    private val telephonyDisplayInfoMonitor: TelephonyDisplayInfoMonitor,
    private val telephonyDisplayInfoCellSubtypeOverride: TelephonyNetworkTypeOverride,
) : ConnectivityMonitorV29(
    context,
    overrideDispatcher5G,
    connectedNetworkFactory,
    serviceStateMonitor,
    telephonyDisplayInfoCellSubtypeOverride
) {

    /**
     * Both getters query the adapter on each access, so they reflect the latest published state
     * rather than a cached copy.
     */
    private val currentNetwork: ConnectedNetwork?
        get() = ConnectivityChangeCoordinator.ConnectivityMonitorAdapter.getCurrentNetwork(this)
    private val currentVpnNetwork: ConnectedNetwork?
        get() = ConnectivityChangeCoordinator.ConnectivityMonitorAdapter.getCurrentVpnNetwork(this)

    @MainThread
    override fun initialize() {
        // The superclass setup runs first, so its state exists before display-info events start
        // arriving.
        super.initialize()
        telephonyDisplayInfoMonitor.displayInfoObservable
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribeWith(alarmingObserverOf { dataSubscription: Map<Int, TelephonyDisplayData> ->
                onTelephonyDisplayInfoChanged()
            })
            .apply {
                nop("Application scoped subject")
            }
    }

    @VisibleForTesting
    fun onTelephonyDisplayInfoChanged() {
        // A missing manager, active network info or current network ends the call without any
        // update.
        val cm: ConnectivityManager = acquireManager() ?: return
        val activeNetworkInfo = cm.activeNetworkInfo ?: return
        val currentNetwork = currentNetwork ?: return
        if (currentNetwork.transport() == Transport.TRANSPORT_CELLULAR) {
            // The override wins when it yields a value; otherwise the raw subtype from the active
            // network info is used.
            val subtype = telephonyDisplayInfoCellSubtypeOverride.getTelephonyTypeOverride(
                activeNetworkInfo
            ).orNull ?: activeNetworkInfo.subtype
            updateConnectionsAndNotify(
                currentNetwork.withSubtype(subtype),
                currentVpnNetwork
            )
        }
    }
}
