/*
 * Keeps the base service-state monitoring and adds a refresh of the primary network's cellular
 * subtype on every telephony display-info update. initialize runs the parent's setup first and
 * then subscribes to display-info updates. Each update calls refreshCellularType. That method
 * publishes only when a connectivity manager, an active NetworkInfo and a primary network with
 * cellular transport are all present. The subtype comes from the telephony override when it has a
 * value and otherwise from NetworkInfo. The secondary network is republished unchanged alongside
 * the updated primary.
 */
package com.dranenor.speedtest.app.net

import android.annotation.SuppressLint
import android.content.Context
import com.dranenor.extensions.retain
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.speedtest.app.net.override.TelephonyNetworkTypeOverride
import com.dranenor.speedtest.app.net.override.OverrideDispatcher
import com.dranenor.telephony.ServiceStateMonitor
import com.dranenor.telephony.TelephonyDisplayInfoMonitor
import io.reactivex.android.schedulers.AndroidSchedulers

class CellularOverrideNetworkMonitor(
    context: Context,
    overrideDispatcher5G: OverrideDispatcher,
    connectedNetworkFactory: NetworkStateFactory,
    serviceStateMonitor: ServiceStateMonitor,
    private val telephonyDisplayInfoMonitor: TelephonyDisplayInfoMonitor,
    private val telephonyDisplayInfoCellSubtypeOverride: TelephonyNetworkTypeOverride,
) : ServiceStateNetworkMonitor(
    context,
    overrideDispatcher5G,
    connectedNetworkFactory,
    serviceStateMonitor,
    telephonyDisplayInfoCellSubtypeOverride,
) {

    /**
     * A getter without a backing field, so each access asks for the current primary network rather
     * than reusing an earlier result.
     */
    private val primaryNetwork
        get() = NetworkMonitor.NetworkMonitorImpl.primaryNetworkOf(this)

    private val secondaryNetwork
        get() = NetworkMonitor.NetworkMonitorImpl.secondaryNetworkOf(this)

    override fun initialize() {
        // The parent's setup runs before the display-info subscription is attached.
        super.initialize()
        // The emitted display info itself is ignored; each emission only triggers a fresh read of
        // the active NetworkInfo and override.
        telephonyDisplayInfoMonitor.displayInfoObservable
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribeWith(ObserverFactories.nextOf {  refreshCellularType() })
            .retain("Application scoped subject")
    }

    @SuppressLint("MissingPermission")
    fun refreshCellularType() {
        // If any link in this chain is null, or the primary network is not cellular, the call does
        // nothing and publishes no change.
        connectivityManager?.let { cm ->
            cm.activeNetworkInfo?.let { activeNetworkInfo ->
                primaryNetwork?.let { primaryNetwork ->
                    if (primaryNetwork.transport == Transport.TRANSPORT_CELLULAR) {
                        // Example: if the override holds no value and NetworkInfo reports subtype
                        // 13 (LTE), subtype is 13; if the override holds a value, that value
                        // replaces 13.
                        val subtype = telephonyDisplayInfoCellSubtypeOverride
                            .getTelephonyTypeOverride(activeNetworkInfo)
                            .orNull
                            ?: activeNetworkInfo.subtype
                        // Only the primary network's subtype changes; the secondary network is
                        // passed on as currently known.
                        publishChange(
                            primaryNetwork.withSubtype(subtype),
                            secondaryNetwork
                        )
                    }
                }
            }
        }
    }
}
