package com.dranenor.mobile4.app.data.network

import com.dranenor.mobile4.rx.SubscriptionHolder
import com.dranenor.rx.addTo
import com.dranenor.speedtest.vpn.VpnConnected
import com.dranenor.speedtest.vpn.VpnConnectionManager
import com.dranenor.speedtest.vpn.VpnState
import com.dranenor.speedtestengine.reporting.IspInfo
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject

/**
 * Internal ISP Manager that wraps the platform ISP manager and overrides all results
 * with the speedtest VPN provider when the VPN has been activated.
 */
class SpeedtestVpnIspManager(private val ispManager: IspManager, private val vpnConnectionManager: VpnConnectionManager) : IspManager {

    /**
     * This is written by the VPN state stream and read by ispInfo and getIspName on callers'
     * threads.
     */
    @Volatile
    private var stVpnConnected: Boolean = false
    /**
     * Nothing is emitted here until both the VPN and ISP streams have emitted once. The latest
     * event is then replayed to new subscribers.
     */
    private val rxIspChangeEvent: BehaviorSubject<IspManager.ChangeEvent> = BehaviorSubject.create()
    private val disposable = SubscriptionHolder()


    override fun ispInfo(): IspInfo {
        // While the VPN is connected, the wrapped result is kept but its first two fields are
        // replaced.
        return if (stVpnConnected) {
            ispManager.ispInfo().copy("Speedtest VPN", 1)
        } else {
            ispManager.ispInfo()
        }
    }

    override fun getIspName(): String {
        return if (stVpnConnected) {
            "Speedtest VPN"
        } else {
            ispManager.ispName!!
        }
    }

    /**
     * The scope is started first so that the combined subscription below can be managed by it. The
     * wrapped manager is started before subscribing to its stream.
     */
    override fun start() {
        disposable.start()

        ispManager.start()

        // On state change, merge-ish the vpn state and the ISP state so that in the event of a network state change where we know
        // the next state of the VPN, the ISP change event is converted to signal the VPN state.
        Observable.combineLatest(
                vpnConnectionManager.observe()
                        .doOnNext { vpnState -> stVpnConnected = (vpnState is VpnConnected) },
                ispManager.stateChangeObservable,
                BiFunction<VpnState, IspManager.ChangeEvent, IspManager.ChangeEvent> { vpnState, ispChangeEvent ->
                    if (ispChangeEvent.isConnection && vpnState is VpnConnected) {
                        // Only connection events are rewritten. Every other event passes through
                        // unchanged.
                        IspManager.ChangeEvent.forConnection("Speedtest VPN", ispChangeEvent.networkInfo)
                    } else {
                        ispChangeEvent
                    }
                })
                .subscribe { event ->
                    rxIspChangeEvent.onNext(event)
                }
                .addTo(disposable)
    }

    /**
     * This disposes the combined subscription, then stops the wrapped manager. The subject is
     * never completed, so its subscribers stay attached.
     */
    override fun stop() {
        disposable.stop()

        ispManager.stop()
    }

    /**
     * The subject itself is returned, not a read-only view.
     */
    override fun getStateChangeObservable(): BehaviorSubject<IspManager.ChangeEvent> {
        return rxIspChangeEvent
    }

}
