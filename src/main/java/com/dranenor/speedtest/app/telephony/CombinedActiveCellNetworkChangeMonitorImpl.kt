/*
 * Produces a single payload-free cell-network-change signal from two sources. Active-subscription
 * changes always trigger it. A fallback based on connectivity transitions is used only while the
 * subscription monitor is unusable, meaning telephony permission is missing or the SDK is below
 * its minimum. initialize wires up subscription changes first, then permission updates, then the
 * fallback. A later permission update that makes the monitor usable disposes the fallback, so from
 * then on only subscription changes trigger the signal.
 */
package com.dranenor.speedtest.app.telephony

import com.dranenor.android.AndroidVersion
import com.dranenor.extensions.nop
import com.dranenor.extensions.safeDispose
import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.speedtest.app.net.NetworkState
import com.dranenor.speedtest.app.net.ConnectivityMonitor
import com.dranenor.speedtest.app.net.Transport
import com.dranenor.speedtest.app.permissions.PermissionsChecker
import com.dranenor.speedtest.app.permissions.PermissionsManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class CombinedActiveCellNetworkChangeMonitorImpl(
    private val activeSubscriptionMonitor: ActiveSubscriptionMonitor,
    private val permissionsChecker: PermissionsChecker,
    private val permissionsManager: PermissionsManager
) : CombinedActiveCellNetworkChangeMonitor {
    private val activeCellNetworkChangeSubject = PublishSubject.create<ActiveCellNetworkChange>()
    private var connectionStateObservableDisposable: Disposable? = null

    override fun activeCellNetworkChangeObservable(): Observable<ActiveCellNetworkChange> {
        return activeCellNetworkChangeSubject
    }

    override fun initialize(connectivityMonitor: ConnectivityMonitor) {
        observeActiveSubscriptionChanges()
        observePermissionStateChanges()
        observeConnectionStateIfAppropriate(connectivityMonitor)
    }

    private fun observeActiveSubscriptionChanges() {
        activeSubscriptionMonitor.subscriptionChangeObservable()
            .subscribeWith(
                alarmingObserverOf { emitCellNetworkChange() }
            ).apply { nop("Application scoped stream") }
    }

    /**
     * Both conditions must hold. With permission granted but an SDK below minApiRequired, the
     * result is false and the fallback stays in use.
     */
    private fun canUseActiveSubscriptionMonitor(hasTelephonyPermission: Boolean): Boolean {
        return hasTelephonyPermission &&
                AndroidVersion.getSdkVersion() >= ActiveSubscriptionMonitor.minApiRequired()
    }

    private fun observeConnectionStateIfAppropriate(connectivityMonitor: ConnectivityMonitor) {
        // When the monitor is usable, the fallback is never subscribed and
        // connectionStateObservableDisposable stays null.
        if (canUseActiveSubscriptionMonitor(permissionsChecker.isTelephonyPermissionGranted())) {
            return
        }

        // Track the previous and current network to detect changes to or away from a cellular network
        connectionStateObservableDisposable = connectivityMonitor.connectionState
            .scan(
                Pair<NetworkState?, NetworkState?>(null, null)
            ) { oldPair, newConnectionState ->
                Pair(oldPair.second, newConnectionState.network)
            }
            .map {
                // The scan seed comes through first as (null, null) and yields false. Moving from
                // null to cell A yields true. Moving from cell A to Wi-Fi yields false. Moving
                // from cell A to null yields true, because cellular was lost.
                if (it.second != null) {
                    // A repeated equal network yields false, so only a move onto a different
                    // cellular network counts.
                    it.second != it.first &&
                            (it.second?.transport == Transport.TRANSPORT_CELLULAR)
                } else {
                    // With no current network, a change is reported only if the previous network
                    // was cellular.
                    it.first?.transport == Transport.TRANSPORT_CELLULAR
                }
            }
            .subscribeWith(
                alarmingObserverOf {
                    if (it) {
                        emitCellNetworkChange()
                    }
                }
            )
    }

    private fun observePermissionStateChanges() {
        permissionsManager.permissionsStateChangeObservable()
            .subscribeWith(
                alarmingObserverOf {
                    if (canUseActiveSubscriptionMonitor(it.isReadPhoneStateGranted)) {
                        // The safe call does nothing if the fallback was never started, and
                        // nothing here re-creates the fallback after it is disposed.
                        connectionStateObservableDisposable?.safeDispose()
                    }
                }
            ).apply { nop("Application scoped stream") }
    }

    private fun emitCellNetworkChange() {
        activeCellNetworkChangeSubject.onNext(ActiveCellNetworkChange)
    }
}
