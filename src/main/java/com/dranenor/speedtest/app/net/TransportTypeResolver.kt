/*
 * Builds a NetworkState from a network's capabilities, preferring a VPN transport and, for
 * cellular transport, deriving the radio technology from the last ServiceState handed in.
 * setServiceState stores that state in a volatile field, so a value set on one thread is seen by
 * resolve on another. Until it is set, cellular subtypes come out as -1. The transport list comes
 * from an injectable function, by default the compat helper.
 */
package com.dranenor.speedtest.app.net

import android.net.Network
import android.net.NetworkCapabilities
import android.telephony.NetworkRegistrationInfo
import android.telephony.ServiceState
import android.telephony.TelephonyManager
import com.dranenor.androidcompat.NetworkCapabilitiesCompat
import com.dranenor.framework.ClassMarker
import com.dranenor.framework.Result2
import com.dranenor.speedtest.app.net.override.ServiceStateCellSubtypeOverride
import com.dranenor.tools.logging.Logger

@ClassMarker
class TransportTypeResolver(
    private val transportTypesFn: (NetworkCapabilities) -> Result2<IntArray> = ::fetchTransportTypes
) : NetworkStateFactory {

    @Volatile
    private var serviceState: ServiceState? = null

    override fun resolve(network: Network, capabilities: NetworkCapabilities?): NetworkState {
        if (capabilities == null) {
            Logger.d(IllegalArgumentException("No capabilities for current network, cannot determine type"))
            // With no capabilities, the result is an unknown, metered, non-VPN network without
            // internet and with subtype -1.
            return NetworkState.builder()
                .setTransport(Transport.TRANSPORT_UNKNOWN)
                .setSubtype(-1)
                .setConnectToInternet(false)
                .setIdentifier(NetworkState.NetworkIdentifier.fromNetwork(network))
                .setMetered(true)
                .setVpn(false)
                .build()
        }
        val types = transportTypesFn(capabilities).value
        // A null or empty type list gives TRANSPORT_UNKNOWN. Otherwise VPN wins if present, and
        // among equal keys minByOrNull keeps the first, so cellular followed by Wi-Fi resolves to
        // cellular.
        val transport = types
            ?.map { TransportMapper.transportFromType(it) }
            ?.minByOrNull { if (it == Transport.TRANSPORT_VPN) 0 else 2 } // prefer VPN over other transports
            ?: Transport.TRANSPORT_UNKNOWN

        val networkSubtype = if (transport == Transport.TRANSPORT_CELLULAR) {
            // Uses the first registration offering data service in list order. If none matches, or
            // no state has been stored, the subtype is -1.
            serviceState?.networkRegistrationInfoList?.firstOrNull { nri ->
                nri.availableServices.contains(NetworkRegistrationInfo.SERVICE_TYPE_DATA)
            }?.let { nri ->
                if (nri.accessNetworkTechnology == TelephonyManager.NETWORK_TYPE_LTE) {
                    if (ServiceStateCellSubtypeOverride.containsNrConnected(nri.toString())) {
                        // LTE registration with NR connected is reported as NR
                        TelephonyManager.NETWORK_TYPE_NR
                    } else {
                        nri.accessNetworkTechnology
                    }
                } else {
                    nri.accessNetworkTechnology
                }

            } ?: -1
        } else {
            // Non-cellular transports always get subtype 0.
            0
        }
        val isVpn = transport == Transport.TRANSPORT_VPN
        return NetworkState.builder()
            .setTransport(transport)
            .setSubtype(networkSubtype)
            .setMetered(!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED))
            .setVpn(isVpn)
            .setConnectToInternet(capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
            .setIdentifier(NetworkState.NetworkIdentifier.fromNetwork(network))
            .build()
    }

    fun setServiceState(serviceState: ServiceState?) {
        this.serviceState = serviceState
    }

    companion object {

        private fun fetchTransportTypes(capabilties: NetworkCapabilities): Result2<IntArray> {
            return NetworkCapabilitiesCompat.getTransportTypes(capabilties)
        }
    }
}
