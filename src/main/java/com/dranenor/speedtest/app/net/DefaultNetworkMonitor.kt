/*
 * Two inputs feed one ConnectionStateStore: default-network callbacks and telephony service-state
 * map updates. Nothing starts until initialize runs. It schedules a first active-network emission
 * on the main thread, registers the default callback, and subscribes to service-state updates.
 * Capability changes and service-state updates both push the current default data subscription id
 * first. The init pipeline pairs that id with the latest service-state map and hands the matching
 * ServiceState, or null, to the transport resolver. Lost networks become Disconnected changes, and
 * network selections become Connected changes carrying the chosen network and VPN.
 */
package com.dranenor.speedtest.app.net

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.telephony.ServiceState
import com.dranenor.androidcompat.SubscriptionCompat2
import com.dranenor.extensions.retain
import com.dranenor.framework.Maybe
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.telephony.ServiceStateData
import com.dranenor.telephony.ServiceStateMonitor
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject

/**
 * Tracks the default network through Connectivity Manager callbacks and the telephony service
 * state, and publishes the resulting connection states.
 */
class DefaultNetworkMonitor @JvmOverloads constructor(
    private val context: Context,
    private val connectedNetworkFactory: TransportTypeResolver,
    private val serviceStateMonitor: ServiceStateMonitor,
    private val fnDefaultDataSubscription: () -> Int = { defaultDataSubscriptionId() },
) : ConnectivityMonitor {

    // The single store every change is dispatched to; getConnectionState exposes its state stream.
    private val networkStateRelay = ConnectionStateStore()

    private val telephonyStateSource: TelephonyStateSource =
        TelephonyStateSource(context, connectedNetworkFactory)
    // Must be declared after telephonyStateSource, because property initializers run in
    // declaration order and this one reads it.
    private val networkStateSource: NetworkSelector =
        NetworkSelector(context, telephonyStateSource)

    // combineLatest in init emits only after both this subject and serviceStateSubject have
    // emitted at least once.
    val subIdSubject = PublishSubject.create<Int>()
    val serviceStateSubject = PublishSubject.create<Map<Int, ServiceStateData>>()

    init {
        // distinctUntilChanged skips a result equal to the previous one, so setServiceState is not
        // called again with an unchanged result.
        Observable.combineLatest(
            subIdSubject,
            serviceStateSubject,
            BiFunction<Int, Map<Int, ServiceStateData>, Maybe<ServiceState>>(::resolveNetworkStatus)
        ).distinctUntilChanged()
            .doOnNext { serviceStateMaybe ->
                connectedNetworkFactory.setServiceState(serviceStateMaybe.getOrNull())
            }
            .subscribe()
    }

    private fun resolveNetworkStatus(
        subId: Int,
        states: Map<Int, ServiceStateData>
    ): Maybe<ServiceState> {
        // Example: subId 2 with a map holding only key 1 gives an empty Maybe, and setServiceState
        // then receives null.
        return states[subId]?.let { Maybe.ofNonNull(it.serviceState) } ?: Maybe.empty()
    }

    // Called from onLost; a network for which telephonyStateSource returns null state dispatches
    // nothing.
    private fun notifyNetworkChanged(n: Network) {
        val state = telephonyStateSource.networkStateFor(n)
        if (state != null) {
            networkStateRelay.dispatch(ConnectionStateStore.Change.Disconnected(state))
        }
    }

    private fun scheduleRefresh() {
        // scheduleDirect queues the emission on the main thread instead of running it inline
        // inside initialize.
        AndroidSchedulers.mainThread().scheduleDirect { emitActiveNetwork() }
    }

    // The network and capabilities arguments are not read; the subscription id is pushed before
    // the network is selected again.
    fun onNetworkCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        emitDefaultSubscription()
        emitActiveNetwork()
    }

    private fun emitDefaultSubscription() {
        subIdSubject.onNext(fnDefaultDataSubscription.invoke())
    }

    private fun emitActiveNetwork() {
        val selectedNetworks = networkStateSource.selectNetworks()
        networkStateRelay.dispatch(
            ConnectionStateStore.Change.Connected(
                network = selectedNetworks.network,
                vpn = selectedNetworks.vpn
            )
        )
    }

    // The subscription id is emitted before the map so the combined pipeline pairs the new map
    // with the current id. The active network is emitted again only while the primary network has
    // cellular transport.
    fun handleServiceStateMap(serviceStateMap: Map<Int, ServiceStateData>) {
        emitDefaultSubscription()
        serviceStateSubject.onNext(serviceStateMap)
        if(NetworkMonitor.NetworkMonitorImpl.primaryNetworkOf(this)?.transport == Transport.TRANSPORT_CELLULAR) {
            emitActiveNetwork()
        }
    }

    override fun getConnectionState(): Observable<ConnectionState> = networkStateRelay.state

    override fun initialize() {
        scheduleRefresh()
        // Only capability changes and loss are overridden; other default-network callbacks keep
        // the base NetworkCallback behaviour.
        ConnectivityCompat.registerDefaultCallbackOnMain(
            ConnectivityCompat.getConnectivityManager(context),
            object : ConnectivityManager.NetworkCallback() {
                override fun onCapabilitiesChanged(
                    network: Network,
                    capabilities: NetworkCapabilities
                ) {
                    this@DefaultNetworkMonitor.onNetworkCapabilitiesChanged(
                        network,
                        capabilities
                    )
                }

                override fun onLost(network: Network) {
                    this@DefaultNetworkMonitor.notifyNetworkChanged(network)
                }
            }
        )

        // observeOn moves handleServiceStateMap onto the main thread, the same thread the
        // scheduled refresh uses.
        serviceStateMonitor.getServiceStateUpdates()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(ObserverFactories.nextOf(::handleServiceStateMap))
            .retain("Application scoped subject")
    }

    companion object {
        /**
         * When no default data subscription value exists, Integer.MAX_VALUE is used;
         * resolveNetworkStatus then matches only if the map has that key.
         */
        private fun defaultDataSubscriptionId(): Int = SubscriptionCompat2
            .getDefaultDataSubscriptionId()
            .value ?: Integer.MAX_VALUE
    }
}
