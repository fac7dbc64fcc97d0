package com.dranenor.speedtest.app.telephony

import com.dranenor.speedtest.app.net.ConnectivityMonitor
import io.reactivex.Observable

/**
 * Signals a possible change of the active cell network, from active subscription changes or,
 * where those cannot be observed, from connectivity changes to or away from cellular.
 */
interface CombinedActiveCellNetworkChangeMonitor {
    fun activeCellNetworkChangeObservable(): Observable<ActiveCellNetworkChange>

    fun initialize(connectivityMonitor: ConnectivityMonitor)
}
