/*
 * Builds a ConnectedNetwork from a network's capabilities on API 30 devices. The transport is
 * chosen from the capability transport types, through a lookup that can be swapped in the
 * constructor. For cellular links, a radio subtype is derived from the last ServiceState passed to
 * onServiceStateForDefaultDataSim. Until such a state arrives, the cellular subtype is -1.
 */
package com.dranenor.speedtest.app.net

import android.net.Network
import android.net.NetworkCapabilities
import android.telephony.NetworkRegistrationInfo
import android.telephony.ServiceState
import android.telephony.TelephonyManager
import com.dranenor.framework.OpenForTesting
import com.dranenor.androidcompat.NetworkCapabilitiesCompat
import com.dranenor.framework.Result2
import com.dranenor.speedtest.app.net.override.ServiceStateCellSubtypeOverride
import com.dranenor.tools.logging.O2DevMetrics

/**
 * ConnectedNetworkFactory to be used on api version 30
 * phones.
 */
@OpenForTesting
class ConnectedNetworkFactoryV30(private val fnGetTransportTypes: (NetworkCapabilities) -> Result2<IntArray>
                                      = { NetworkCapabilitiesCompat.getTransportTypes(it) }): ConnectedNetworkFactory {
    // Written by onServiceStateForDefaultDataSim and read by forCapabilities; volatile makes a
    // write on one thread visible to reads on another.
    @Volatile
    private var dataServiceState: ServiceState? = null


    override fun forCapabilities(network: Network, capabilities: NetworkCapabilities?): ConnectedNetwork {
        val networkSubType: Int

        // With no capabilities nothing can be known, so the result reports unknown transport,
        // subtype -1, no internet access and metered, and the problem is sent to dev metrics.
        if (null == capabilities) {
            O2DevMetrics.alarm(IllegalArgumentException("No capabilities for current network, cannot determine type"))

            return ConnectedNetwork
                    .builder()
                    .transport(Transport.TRANSPORT_UNKNOWN)
                    .networkSubType(-1)
                    .canConnectToInternet(false)
                    .identifier(NetworkState.NetworkIdentifier.fromNetwork(network))
                    .isMetered(true)
                    .isVpn(false)
                    .build()
        }

        // Select active transport. Prioritize the VPN transport if available.
        val types = fnGetTransportTypes.invoke(capabilities).value
        // minByOrNull ranks VPN as 0 and every other transport as 2, so VPN wins when present and
        // otherwise the first listed type is used. For example, [CELLULAR, VPN] gives VPN, and an
        // empty list gives unknown.
        val transport =  if (types != null) {
            types.map {
                TransportLookup.byTransport(it)
            }.minByOrNull { if (it == Transport.TRANSPORT_VPN) 0 else 2 } ?: Transport.TRANSPORT_UNKNOWN
        }
        else {
            Transport.TRANSPORT_UNKNOWN
        }

        if (transport == Transport.TRANSPORT_CELLULAR) {
            /* If this is a cellular connection, find which radio is serving data.*/
            val serviceState = dataServiceState
            // -1 marks a cellular link whose serving radio cannot be found: there is no stored
            // service state, no registration list, or no entry offering data.
            networkSubType =
                if(null == serviceState)
                -1
            else {
                val networkRegistrationInfoList = serviceState.getNetworkRegistrationInfoList()
                if (null == networkRegistrationInfoList) {
                    -1
                } else {
                    val networkRegistrationInfo =
                        networkRegistrationInfoList.firstOrNull {
                            // Only the first registration entry that offers the data service is
                            // used; any later entries are ignored.
                            it.availableServices.contains(NetworkRegistrationInfo.SERVICE_TYPE_DATA) == true
                        }

                    if (null != networkRegistrationInfo) {
                        if(networkRegistrationInfo.accessNetworkTechnology == TelephonyManager.NETWORK_TYPE_LTE){
                            // This is a custom networkSubType we use to indicate the device is in 5G NSA mode
                            val networkSubtypeStr = networkRegistrationInfo.toString()
                            // An LTE entry whose text reports a connected NR state gets subtype
                            // 20, while any other LTE entry keeps its reported technology.
                            if (ServiceStateCellSubtypeOverride.containsNrConnected(networkSubtypeStr)) {
                                20
                            } else {
                                networkRegistrationInfo.accessNetworkTechnology
                            }
                        } else{
                            // Not in 5G NSA mode just use the existing access type
                            networkRegistrationInfo.accessNetworkTechnology
                        }
                    } else {
                        -1
                    }
                }
            }
        }
        else {
            /* Otherwise indicate there is no cell network subtype. */
            networkSubType = 0
        }


        // Metered is the inverse of NOT_METERED, and the VPN flag follows the chosen transport
        // rather than any separate capability check.
        return ConnectedNetwork
            .builder()
            .transport(transport)
            .networkSubType(networkSubType)
            .isMetered(!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED))
            .isVpn(transport == Transport.TRANSPORT_VPN)
            .canConnectToInternet(capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
            .identifier(NetworkState.NetworkIdentifier.fromNetwork(network))
            .build()
    }

    // Must be fed the default data SIM's service state for cellular subtypes to be found. Passing
    // null makes later cellular results report -1 again.
    fun onServiceStateForDefaultDataSim(serviceState: ServiceState?) {
        dataServiceState = serviceState
    }

}
