/*
 * Works out the default network and any VPN from two ConnectivityManager callbacks and publishes
 * them as ConnectionState. The callback for all internet-capable networks only maintains
 * networksMap, while the default-network callback drives the published state. When the default
 * network is a VPN, its underlying network is looked up in networksMap by transport. If that
 * network is not cached yet, the VPN data is parked in unprocessedDefaultNetworkData until a
 * network with the awaited transport reports capabilities. Every state goes through
 * publishConnectionState, which records currentConnectionState before forwarding it to the mixin.
 */
package com.dranenor.speedtest.app.net

import android.content.Context
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import com.dranenor.extensions.nop
import com.dranenor.framework.OpenForTesting
import com.dranenor.framework.VisibleForTesting
import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.telephony.TelephonyDisplayInfoMonitor

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.ConcurrentHashMap

import kotlin.jvm.JvmOverloads

@Deprecated(
    "This class will be used only for reporting. Once we determine\n" +
            " that this class is working as expected (from mapi reports) then we will start using it"
)
@OpenForTesting
open class ConnectivityMonitorNewV31 @JvmOverloads constructor(
    private val context: Context,
    private val connectedNetworkFactory: ConnectedNetworkFactoryV31,
    private val telephonyDisplayInfoMonitor: TelephonyDisplayInfoMonitor
) : ConnectivityMonitor {

    private val connectionStateMixin: ConnectionStateMixin = ConnectionStateMixin()
    /**
     * Capabilities of each network matched by the request. Entries are added on every capability
     * change, removed on onLost, and read only by getNetworkFromMap.
     */
    private val networksMap = ConcurrentHashMap<Network, NetworkCapabilities>()
    /**
     * Holds a default VPN network whose underlying network was not yet cached, together with the
     * transport being awaited.
     */
    private var unprocessedDefaultNetworkData = UnprocessedDefaultNetworkData.getDefault()
    private var networkRequest: NetworkRequest? = null
    /**
     * The last state passed to publishConnectionState, or null before the first one. The getters
     * read it to carry over the slot a change does not replace.
     */
    private var currentConnectionState: ConnectionState? = null

    @VisibleForTesting
    internal fun setNetworkRequest(networkRequest: NetworkRequest) {
        this.networkRequest = networkRequest;
    }


    private fun buildNetworkRequest(): NetworkRequest {
        return networkRequest
            ?: NetworkRequest.Builder()
                .clearCapabilities()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()

    }

    private fun getCurrentNetwork(): ConnectedNetwork? {
        return currentConnectionState?.network
    }

    private fun getCurrentVpnNetwork(): ConnectedNetwork? {
        return currentConnectionState?.vpn
    }

    /**
     * Returns the first cached network that has the transport and lacks VPN transport, so a VPN
     * entry is never taken as its own underlying network. Map iteration order decides among
     * several matches, and (null, null) means none is cached.
     */
    private fun getNetworkFromMap(transport: Int): Pair<Network?, NetworkCapabilities?> {
        networksMap.entries.forEach { (key, value) ->
            if (value.hasTransport(transport) && !value.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                return Pair(key, value)
            }
        }
        return Pair(null, null)
    }

    /**
     * Only a cellular current network is rebuilt, using the factory's current subtype; the VPN
     * slot is kept.
     */
    private fun onTelephonyDisplayInfoChanged() {
        val current = getCurrentNetwork()
        if (current != null && current.transport() == Transport.TRANSPORT_CELLULAR) {
            val network: ConnectedNetwork = current.withSubtype(connectedNetworkFactory.getSubType())
            publishConnectionState(ConnectionState(network, getCurrentVpnNetwork()))
        }
    }

    private fun removeNetworkFromCache(network: Network) {
        networksMap.remove(network)
    }

    @VisibleForTesting
    internal fun addNetworkToCache(network: Network, networkCapabilities: NetworkCapabilities) {
        networksMap.put(network, networkCapabilities)
    }


    /**
     * Acts only while a VPN evaluation is pending and this network has the awaited transport. It
     * then re-runs evaluateCapabilitiesChange with the stored VPN data, now that the cache lookup
     * can succeed, and clears the pending data.
     */
    @VisibleForTesting
    internal fun checkAndEvaluateNetworksIfRequired(
        network: Network,
        capabilities: NetworkCapabilities
    ) {
        if (unprocessedDefaultNetworkData.shouldProcess) {
            if (!capabilities.hasTransport(unprocessedDefaultNetworkData.expectedTransport)) return

            unprocessedDefaultNetworkData.network?.let { unprocessedNetwork ->
                unprocessedDefaultNetworkData.capabilities?.let {
                    evaluateCapabilitiesChange(unprocessedNetwork, it)
                    unprocessedDefaultNetworkData = unprocessedDefaultNetworkData.reset;
                }
            }

        }
    }

    @VisibleForTesting
    internal fun evaluateCapabilitiesChange(
        network: Network,
        capabilities: NetworkCapabilities
    ) {
        val activeTransports = TransportUtils.getTransportTypes(capabilities)
        var vpnNetworkState: ConnectedNetwork?
        var connectionNetworkState: ConnectedNetwork?
        if (activeTransports.contains(NetworkCapabilities.TRANSPORT_VPN)) {
            vpnNetworkState = connectedNetworkFactory.forCapabilities(network, capabilities)

            var tempConnectNetworkState: ConnectedNetwork? = null
            // The last non-VPN transport found in the cache wins. A missing transport parks this
            // VPN for later, and a later cache hit resets that again. For example, transports VPN
            // and WIFI with no Wi-Fi cached publish network null with the VPN set, and evaluation
            // waits for Wi-Fi.
            activeTransports.forEach { transport ->
                if (transport != NetworkCapabilities.TRANSPORT_VPN) {
                    val networkFromMap = getNetworkFromMap(transport)
                    if (networkFromMap.first != null) {
                        tempConnectNetworkState = connectedNetworkFactory.forCapabilities(
                            networkFromMap.first!!,
                            networkFromMap.second!!
                        )

                        unprocessedDefaultNetworkData = unprocessedDefaultNetworkData.reset

                    } else {
                        unprocessedDefaultNetworkData =
                            unprocessedDefaultNetworkData.withProcessing(transport, network, capabilities)
                    }
                }
            }
            connectionNetworkState = tempConnectNetworkState
        } else {
            // A non-VPN default network fills the network slot. The VPN slot keeps its previous
            // value and is cleared only by evaluateNetworkDisconnection.
            connectionNetworkState = connectedNetworkFactory.forCapabilities(network, capabilities)
            vpnNetworkState = getCurrentVpnNetwork()
        }
        publishConnectionState(
            ConnectionState(
                connectionNetworkState,
                vpnNetworkState
            )
        )
    }


    /**
     * Compares the network handle with the network slot first and returns on a match, so the VPN
     * slot is checked only otherwise. A handle matching neither slot publishes nothing.
     */
    @VisibleForTesting
    internal fun evaluateNetworkDisconnection(network: Network) {

        val currentNetworkHandle = getCurrentNetwork()?.identifier()?.handle
        if (currentNetworkHandle != null) {
            if (network.networkHandle == currentNetworkHandle) {
                publishConnectionState(ConnectionState(null, getCurrentVpnNetwork()))
                return
            }
        }

        val currentVpnHandle = getCurrentVpnNetwork()?.identifier()?.handle
        if (currentVpnHandle != null) {
            if (network.networkHandle == currentVpnHandle)
                publishConnectionState(ConnectionState(getCurrentNetwork(), null))
        }

    }

    override fun getConnectionState(): Observable<ConnectionState> {
        // New subscriptions receive the latest state followed by subsequent changes.
        // Duplicate states are not pushed to downstream consumers (only changes).
        return connectionStateMixin.stateRx
    }

    @VisibleForTesting
    internal fun getUnprocessedNetworkData() = unprocessedDefaultNetworkData

    override fun initialize() {

        O2ConnectivityManagerCompat.from(context)
            .registerNetworkCallbackOnMainThread(
                networkRequest = buildNetworkRequest(),
                networkCallback = object : NetworkCallback() {
                    override fun onCapabilitiesChanged(
                        network: Network,
                        networkCapabilities: NetworkCapabilities
                    ) {
                        // Caching before the check lets getNetworkFromMap find this network when a
                        // pending VPN evaluation is re-run.
                        addNetworkToCache(network, networkCapabilities)
                        checkAndEvaluateNetworksIfRequired(network, networkCapabilities)

                    }

                    override fun onLost(network: Network) {
                        // Only the cache changes here; on loss, the published state changes
                        // through the default-network callback.
                        removeNetworkFromCache(network)
                    }
                })

        O2ConnectivityManagerCompat.from(context)
            .registerDefaultNetworkCallbackOnMainThread(
                networkCallback = object : NetworkCallback() {
                    override fun onCapabilitiesChanged(
                        network: Network,
                        capabilities: NetworkCapabilities
                    ) {
                        evaluateCapabilitiesChange(network, capabilities)

                    }

                    override fun onLost(network: Network) {
                        evaluateNetworkDisconnection(network)
                    }
                })

        // Display info changes are handled on the main thread. The returned observer is discarded
        // via nop, so the subscription is never disposed here.
        telephonyDisplayInfoMonitor.displayInfoObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(alarmingObserverOf { onTelephonyDisplayInfoChanged() })
            .nop("Application scoped subject")
    }

    @VisibleForTesting
    internal fun publishConnectionState(newConnectionState: ConnectionState) {
        // Stored before the update so the getters already see this state. Change.All replaces both
        // slots, and an equal state is filtered out by the mixin.
        currentConnectionState = newConnectionState
        connectionStateMixin.update(
            ConnectionStateMixin.Change.All(
                newConnectionState.network,
                newConnectionState.vpn
            )
        )
    }
}
