package com.dranenor.speedtest.app.telephony

import com.dranenor.android.AndroidVersion
import com.dranenor.extensions.asApplication
import com.dranenor.extensions.disposeIfNotNull
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.speedtest.app.net.ConnectivityMonitor
import com.dranenor.speedtest.app.net.NetworkState
import com.dranenor.speedtest.app.net.Transport
import com.dranenor.speedtest.app.permissions.PermissionsChecker
import com.dranenor.speedtest.app.permissions.PermissionsManager
import com.dranenor.speedtest.app.permissions.PermissionsUpdate
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

/**
 * Emits a bare signal whenever the active cell network may have changed. It uses subscription
 * changes, plus connectivity transitions when subscriptions can't be observed.
 */
class ActiveCellNetworkMonitor(private val activeSubscriptionMonitor: ActiveSubscriptionMonitor,
                               private val permissionsChecker: PermissionsChecker,
                               private val permissionsManager: PermissionsManager
                               ) : CombinedActiveCellNetworkChangeMonitor {

    private var cellNetworkSubscription: Disposable? = null
    private val activeCellNetworkChangeSubject = PublishSubject.create<ActiveCellNetworkChange>()


    /**
     * Cell networks are allowed only with telephony permission and an SDK level of at least
     * ActiveSubscriptionMonitor.minApiRequired().
     */
    private fun isCellNetworkAllowed(hasTelephonyPermission: Boolean): Boolean {
        return hasTelephonyPermission
                && AndroidVersion.sdkInt() >= ActiveSubscriptionMonitor.minApiRequired()
    }

    private fun emitCellNetworkChange() {
        // Each emission carries no data, so observers must re-query what they need.
        activeCellNetworkChangeSubject.onNext(ActiveCellNetworkChange)
    }

    private fun subscribeActiveSubscriptions() {
        activeSubscriptionMonitor.subscriptionChangeObservable()
                .subscribeWith(ObserverFactories.nextOf{ emitCellNetworkChange() })
                .asApplication("Application scoped stream")
    }

    // Connectivity is only watched while active subscription changes can't be observed.
    private fun subscribeToConnectivity(monitor: ConnectivityMonitor) {
        // When cell networks are allowed, subscription changes already cover cellular switches, so
        // no connectivity stream is opened.
        if (isCellNetworkAllowed(permissionsChecker.isTelephonyPermissionGranted())) {
            return
        }
        // scan emits its (null, null) seed first, then (previous, current) pairs. For example,
        // WIFI then CELL gives (null, WIFI) and then (WIFI, CELL), and only the last pair
        // triggers.
        cellNetworkSubscription = monitor.connectionState
                .scan(Pair<NetworkState?, NetworkState?>(null, null),
                        { oldPair, newConnectionState -> Pair(oldPair.second, newConnectionState.network)})
                .map(::isCellularTransition)
                .subscribeWith(ObserverFactories.nextOf { isCellularTransition -> if (isCellularTransition) emitCellNetworkChange() })
    }

    private fun isCellularTransition(pair: Pair<NetworkState?, NetworkState?>) : Boolean {
        // A trigger is a cell transition if the current network has just transitioned from another
        // transport to cellular. We want to trigger only on a transport transition since if cellular
        // is already established it will be picked up during an active subscription change observation.
        // However if the network is changing from one cell transport to another this cell will possibly
        // not have in change in active subs and since it is a new cellular transport we need to trigger on it.
        if (pair.second != null) {
            // we have a new network
            if (pair.second == pair.first) {
                // but it is not a new transport (just a new/different network)
                return false
            }

            // a new transport so return whether we have a cellular network
            return pair.second!!.transport == Transport.TRANSPORT_CELLULAR
        }

        // There isn't a new network but we might have just lost one. So check if the network
        // before the loss was a cellular transport.
        if (pair.first != null) {
            // Losing a cellular network counts as a transition.
            return pair.first!!.transport == Transport.TRANSPORT_CELLULAR
        }

        // We didn't have a network before nor do we now so, this wasn't a transition.
        return false
    }

    private fun subscribeToPermissions() {
        permissionsManager.permissionsStateChangeObservable()
                .subscribeWith(ObserverFactories.nextOf { update -> onPermissionsChanged(update) })
                .asApplication("Application scoped stream")

    }

    private fun onPermissionsChanged(update: PermissionsUpdate) {
        // This only disposes the connectivity fallback. The fallback is created only in
        // startMonitoring.
        if (isCellNetworkAllowed(update.isReadPhoneStateGranted)) {
            cellNetworkSubscription.disposeIfNotNull()
        }
    }

    override fun initialize(connectivityMonitor: ConnectivityMonitor) {
        // Subscription changes are forwarded whatever the permission state. The connectivity
        // fallback depends on it.
        subscribeActiveSubscriptions()
        subscribeToPermissions()
        subscribeToConnectivity(connectivityMonitor)
    }

    override fun activeCellNetworkChangeObservable(): Observable<ActiveCellNetworkChange> {
        return activeCellNetworkChangeSubject
    }



}
