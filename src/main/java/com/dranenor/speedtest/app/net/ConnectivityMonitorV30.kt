/*
 * Tracks the device's connection state and publishes it as an observable. Default-network
 * capability changes and service-state updates both trigger a rescan through NetworkSelector,
 * whose chosen network and VPN are pushed into ConnectionStateMixin; a lost network becomes a
 * Disconnect change instead. Separately, the default data subscription id and the per-subscription
 * service-state map are combined so the factory holds the service state of the default data SIM.
 * initialize() registers the callback and the service-state subscription.
 */
package com.dranenor.speedtest.app.net

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.telephony.SubscriptionManager
import androidx.annotation.VisibleForTesting

import com.dranenor.extensions.nop
import com.dranenor.framework.Optional
import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.telephony.ServiceStateData
import com.dranenor.telephony.ServiceStateMonitor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable

class ConnectivityMonitorV30 @VisibleForTesting @JvmOverloads constructor(
    private val context: Context,
    private val connectedNetworkFactory: ConnectedNetworkFactoryV30,
    private val serviceStateMonitor: ServiceStateMonitor,
    private val fnDefaultDataSubscription: () -> Int = SubscriptionManager::getDefaultDataSubscriptionId,
) : ConnectivityMonitor {
    private val connectionStateMixin = ConnectionStateMixin()
    private val networkToConnectedNetworkMixin = NetworkToConnectedNetworkMixin(context, connectedNetworkFactory)
    private val networksToConnectionStateMixin = NetworkSelector(context, networkToConnectedNetworkMixin)
    /**
     * PublishSubjects replay nothing, but the init block subscribes to both at construction, so no
     * later value is missed.
     */
    @VisibleForTesting
    internal val rxDataSubscription: PublishSubject<Int> = PublishSubject.create()
    @VisibleForTesting
    internal val rxServiceStates: PublishSubject<Map<Int, ServiceStateData>> = PublishSubject.create()

    init {
        // Note this trick won't work if Optional<> is changed to a value type.
        val optionalServiceState = Observable.combineLatest(rxDataSubscription, rxServiceStates) { subId: Int, states: Map<Int, ServiceStateData> ->
            states[subId]?.let {
                Optional.createSet(it.serviceState)
            } ?: Optional.createEmpty()
        }
        // The factory receives null when no state is known for the default SIM; this subscription
        // is never disposed.
        optionalServiceState.distinctUntilChanged()
            .doOnNext { connectedNetworkFactory.onServiceStateForDefaultDataSim(it.valueOrNull) }
            .subscribe()
    }

    private fun evaluateNetworkDisconnection(network: Network) {
        // A network the mixin cannot map yields null and nothing is emitted.
        networkToConnectedNetworkMixin.connectedNetworkOf(network)?.apply {
            connectionStateMixin.update(ConnectionStateMixin.Change.Disconnect(this))
        }
    }

    private fun forceUpdateConnectionState() {
        // Jump to a new thread event even if already on the target thread. This guarantees that it'll be posted after
        // any other onNext() calls on the same thread
        AndroidSchedulers.mainThread().scheduleDirect { updateConnectedNetworksSync() }
    }

    @SuppressLint("MissingPermission")
    private fun syncDefaultDataSubscription() {
        // The id is pushed on every call even if unchanged; repeats are absorbed by
        // distinctUntilChanged in init.
        rxDataSubscription.onNext(fnDefaultDataSubscription())
    }

    private fun updateConnectedNetworksSync() {
        // A full rescan replaces both the selected network and the VPN in one change.
        networksToConnectionStateMixin.selectNetworks().also {
            connectionStateMixin.update(ConnectionStateMixin.Change.All(it.network, it.vpn))
        }
    }

    @VisibleForTesting
    internal fun evaluateCapabilitiesChange(
        network: Network,
        capabilities: NetworkCapabilities
    ) {
        syncDefaultDataSubscription()
        updateConnectedNetworksSync()
    }

    override fun getConnectionState(): Observable<ConnectionState> {
        return connectionStateMixin.stateRx
    }

    override fun initialize() {
        // Take an initial stab at the network state
        forceUpdateConnectionState()
        val connectivityMgr = O2ConnectivityManagerCompat.from(context)
        O2ConnectivityManagerCompat.registerDefaultNetworkCallbackOnMainThread(
            connectivityMgr,
            object : ConnectivityManager.NetworkCallback() {
                override fun onCapabilitiesChanged(
                    network: Network,
                    capabilities: NetworkCapabilities
                ) {
                    evaluateCapabilitiesChange(network, capabilities)
                }

                override fun onLost(network: Network) {
                    evaluateNetworkDisconnection(network)
                }
            }
        )
        // Updates are moved to the main thread before handling, and the resulting subscription is
        // not disposed by this class.
        serviceStateMonitor.getServiceStateUpdates()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(alarmingObserverOf { serviceStateMap: Map<Int, ServiceStateData> ->
                onServiceStateChanged(serviceStateMap)
            })
            .apply {
                nop("Application scoped subject")
            }
    }

    @VisibleForTesting
    fun onServiceStateChanged(serviceStateMap: Map<Int, ServiceStateData>) {
        // The id is pushed before the map so the new map is combined with the current default data
        // subscription, not a stale one.
        syncDefaultDataSubscription()
        rxServiceStates.onNext(serviceStateMap)
        val currentNetwork = ConnectivityChangeCoordinator.ConnectivityMonitorAdapter.getCurrentNetwork(this)
        // Only a cellular current network depends on service state, so other transports and a null
        // current network skip the rescan.
        if (currentNetwork?.transport() == Transport.TRANSPORT_CELLULAR) {
            updateConnectedNetworksSync()
        }
    }
}
