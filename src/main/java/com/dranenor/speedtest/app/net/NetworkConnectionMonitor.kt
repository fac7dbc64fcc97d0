/*
 * Tracks the default network and, when it is a VPN, the physical network beneath it, publishing
 * each result as a ConnectionState of (network, vpn) through a ConnectionStateStore. One callback
 * watches every internet-capable network and only keeps their capabilities in a map. A second
 * callback on the default network resolves states, looking up the VPN's underlying transport in
 * that map. If that underlying network has not been seen yet, a pending transport override is
 * stored and replayed once a network with that transport reports capabilities. Telephony
 * display-info changes refresh the cellular subtype of the published network.
 */
package com.dranenor.speedtest.app.net

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.TRANSPORT_VPN
import android.net.NetworkRequest
import com.dranenor.extensions.madeFrom
import com.dranenor.framework.ClassMarker
import com.dranenor.framework.VisibleForTesting
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.speedtest.app.net.ConnectionStateStore.Change.Connected
import com.dranenor.telephony.TelephonyDisplayInfoMonitor
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.ConcurrentHashMap

@ClassMarker
@Deprecated(
    "This class will be used only for reporting. Once we determine\n that this class is working as expected (from mapi reports) then we will start using it"
)
class NetworkConnectionMonitor @JvmOverloads constructor(
    private val context: Context,
    private val connectedNetworkFactory: CellularNetworkResolver,
    private val telephonyDisplayInfoMonitor: TelephonyDisplayInfoMonitor
) : ConnectivityMonitor {
    private val stateSubject = ConnectionStateStore()

    /**
     * Capabilities of each live internet-capable network, filled by the first callback and removed
     * on loss; read when a VPN's underlying network must be found.
     */
    private val capabilitiesByNetwork = ConcurrentHashMap<Network, NetworkCapabilities>()
    /**
     * Last published state; its network and vpn halves are reused whenever only one half changes.
     */
    private var cellularState: ConnectionState? = null
    /**
     * Set only through setNetworkRequest, and it has to be set before initialize to replace the
     * default request.
     */
    private var pendingNetworkRequest: NetworkRequest? = null
    /**
     * Pending replay of a VPN's capabilities, armed when its underlying transport is not yet in
     * capabilitiesByNetwork.
     */
    private var transportOverride = UnprocessedDefaultNetworkData.getDefault()

    override fun initialize() {
        ConnectivityCompat.registerNetworkCallbackOnMain(
            ConnectivityCompat.getConnectivityManager(context), buildNetworkRequest(),
            object : ConnectivityManager.NetworkCallback() {
                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    // Recording first puts this network in the map, so the replayed
                    // handleCapabilities can find it as the VPN's underlying network.
                    recordCapabilities(network, networkCapabilities)
                    handleTransportOverride(network, networkCapabilities)
                }

                override fun onLost(network: Network) {
                    removeNetwork(network)
                }
            }
        )
        ConnectivityCompat.registerDefaultCallbackOnMain(
            ConnectivityCompat.getConnectivityManager(context),
            object : ConnectivityManager.NetworkCallback() {
                override fun onCapabilitiesChanged(
                    network: Network,
                    capabilities: NetworkCapabilities
                ) = this@NetworkConnectionMonitor.handleCapabilities(network, capabilities)

                override fun onLost(network: Network) =
                    this@NetworkConnectionMonitor.handleNetworkLost(network)
            }
        )
        // Each display-info emission re-resolves the cellular network's subtype on the main
        // thread.
        telephonyDisplayInfoMonitor
            .displayInfoObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(ObserverFactories.nextOf { updateCellularState() })
            .madeFrom("Application scoped subject")
    }

    override fun getConnectionState(): Observable<ConnectionState> = stateSubject.state

    @VisibleForTesting
    fun recordCapabilities(network: Network, networkCapabilities: NetworkCapabilities) {
        capabilitiesByNetwork[network] = networkCapabilities
    }

    @VisibleForTesting
    fun handleTransportOverride(network: Network, capabilities: NetworkCapabilities) {
        val override = transportOverride
        // The replay happens once: it needs the armed flag, the expected transport on the incoming
        // network, and the stored VPN network and capabilities, after which the override is reset.
        if (override.shouldProcess &&
            capabilities.hasTransport(override.expectedTransport)
        ) {
            val overrideRef = override.network
            if (overrideRef != null) {
                val overrideCapabilities = override.capabilities
                if (overrideCapabilities != null) {
                    handleCapabilities(overrideRef, overrideCapabilities)
                    transportOverride = transportOverride.reset
                }
            }
        }
    }

    @VisibleForTesting
    fun handleCapabilities(network: Network, capabilities: NetworkCapabilities) {
        val transports = TransportUtils.getTransportTypes(capabilities)
        val clickState: NetworkState?
        var typeState: NetworkState?
        if (transports.contains(TRANSPORT_VPN)) {
            clickState = connectedNetworkFactory.resolve(network, capabilities)
            typeState = null
            // With several non-VPN transports each is looked up in turn, so the last one found
            // sets typeState and the outcome for the last transport decides whether an override
            // stays armed.
            for (transport in transports) {
                if (transport == TRANSPORT_VPN) {
                    continue
                }
                val (type, transportCapabilities) = findNetworkForTransport(transport)
                if (type != null) {
                    typeState = connectedNetworkFactory.resolve(type, transportCapabilities)
                    // Underlying transport found; clear the pending override.
                    transportOverride = transportOverride.reset
                } else {
                    // Underlying transport not known yet; remember it for a later
                    // capabilities change.
                    transportOverride = transportOverride
                        .withProcessing(transport, network, capabilities)
                }
            }
        } else {
            // A non-VPN default network replaces only the network half; the previously published
            // vpn half is carried over.
            typeState = connectedNetworkFactory.resolve(network, capabilities)
            clickState = getFallbackState()
        }
        setConnectionState(ConnectionState(typeState as ConnectedNetwork?, clickState as ConnectedNetwork?))
    }

    @VisibleForTesting
    fun handleNetworkLost(network: Network) {
        // Networks are matched by networkHandle: losing the primary keeps the vpn half, losing the
        // vpn keeps the primary, and an unrelated network changes nothing.
        val existingPrimary = getCellularState()
        if (existingPrimary != null && network.networkHandle ==
            existingPrimary.identifier?.handle) {
            setConnectionState(ConnectionState(null, getFallbackState()))
            return
        }
        val existingState = getFallbackState()
        if (existingState != null && network.networkHandle ==
            existingState.identifier?.handle) {
            setConnectionState(ConnectionState(getCellularState(), null))
        }
    }

    private fun getFallbackState(): ConnectedNetwork? =
        cellularState?.vpn

    private fun getCellularState(): ConnectedNetwork? =
        cellularState?.network

    /**
     * The map's iteration order is unspecified, so with two non-VPN networks sharing a transport
     * either one may be returned.
     */
    private fun findNetworkForTransport(transport: Int): Pair<Network?, NetworkCapabilities?> {
        for ((key, value) in capabilitiesByNetwork) {
            // Skip VPN networks so that the underlying network is found
            if (value.hasTransport(transport) &&
                !value.hasTransport(TRANSPORT_VPN)) {
                return Pair(key, value)
            }
        }
        return Pair(null, null)
    }

    private fun removeNetwork(network: Network) {
        capabilitiesByNetwork.remove(network)
    }

    @VisibleForTesting
    fun getTransportOverride() = transportOverride

    @VisibleForTesting
    fun setConnectionState(newConnectionState: ConnectionState) {
        // Every call, including one that changes nothing, is stored and dispatched as a Connected
        // change.
        this.cellularState = newConnectionState
        stateSubject.dispatch(
            Connected(network = newConnectionState.network, vpn = newConnectionState.vpn)
        )
    }

    /**
     * The default request asks for any network with INTERNET, after clearing the builder's default
     * capabilities.
     */
    private fun buildNetworkRequest(): NetworkRequest =
        (pendingNetworkRequest
            ?: NetworkRequest.Builder()
                .clearCapabilities()
                .addCapability(NET_CAPABILITY_INTERNET)
                .build())

    @VisibleForTesting
    fun setNetworkRequest(networkRequest: NetworkRequest) {
        this.pendingNetworkRequest = networkRequest
    }

    private fun updateCellularState() {
        // Nothing happens before a primary network is known, or when it is not cellular.
        val existingState = getCellularState() ?: return
        if (existingState.transport == Transport.TRANSPORT_CELLULAR) {
            // Only the subtype is refreshed from connectedNetworkFactory.getNetworkType(); the vpn
            // half is republished unchanged.
            val newCellularState = with(existingState) {
                withSubtype(connectedNetworkFactory.getNetworkType())
            }
            setConnectionState(
                ConnectionState(newCellularState, getFallbackState())
            )
        }
    }
}
