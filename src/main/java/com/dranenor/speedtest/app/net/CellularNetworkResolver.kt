/*
 * Turns a network and its capabilities into a NetworkState, adding a cellular radio technology
 * read from the monitored telephony state. resolve picks the transport from the capabilities and
 * calls getNetworkType only for cellular transport. getNetworkType looks up the service state for
 * one subscription, takes its data registration, and may raise LTE to NR using the display info
 * for the same subscription. The only mutable state is overrideType, which is read on every call.
 */
package com.dranenor.speedtest.app.net

import android.net.Network
import android.net.NetworkCapabilities
import android.telephony.TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED
import android.telephony.TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
import android.telephony.TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE
import android.telephony.TelephonyManager.NETWORK_TYPE_LTE
import android.telephony.TelephonyManager.NETWORK_TYPE_NR
import com.dranenor.androidcompat.NetworkRegistrationInfoCompat
import com.dranenor.androidcompat.SubscriptionCompat2
import com.dranenor.framework.ClassMarker
import com.dranenor.framework.VisibleForTesting
import com.dranenor.telephony.ServiceStateMonitor
import com.dranenor.telephony.TelephonyDisplayInfoMonitor
import com.dranenor.tools.logging.Logger

@ClassMarker
class CellularNetworkResolver(
    private val serviceMonitor: ServiceStateMonitor,
    private val telephonyDisplayInfoMonitor: TelephonyDisplayInfoMonitor
) : NetworkStateFactory {

    /**
     * When non-null, getNetworkType uses this value as the subscription ID to look up instead of
     * the default data subscription. It is read on each call, so changing it affects the next
     * resolve.
     */
    var overrideType: Int? = null

    override fun resolve(network: Network, capabilities: NetworkCapabilities?): NetworkState {
        if (capabilities == null) {
            Logger.d(RuntimeException("Network callback returned null capabilities"))
            // Without capabilities nothing is known, so the state is built pessimistically:
            // unknown transport, subtype -1, no internet, metered and not a VPN.
            return NetworkState.builder()
                .setTransport(Transport.TRANSPORT_UNKNOWN)
                .setSubtype(-1)
                .setConnectToInternet(false)
                .setIdentifier(NetworkState.NetworkIdentifier.fromNetwork(network))
                .setMetered(true)
                .setVpn(false)
                .build()
        }
        val transport = TransportUtils.getTransportFromCapabilities(capabilities)

        // Non-cellular transports get subtype 0. Cellular ones get a radio technology, or -1 when
        // it cannot be read, so 0 and -1 mark different cases.
        val networkSubtype = if (transport == Transport.TRANSPORT_CELLULAR) {
            getNetworkType()
        } else {
            0
        }
        val isVpn = transport == Transport.TRANSPORT_VPN
        // Metered is the inverse of NOT_METERED, and internet access is read directly from the
        // INTERNET capability.
        return NetworkState.builder()
            .setTransport(transport)
            .setSubtype(networkSubtype)
            .setMetered(!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED))
            .setVpn(isVpn)
            .setConnectToInternet(capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
            .setIdentifier(NetworkState.NetworkIdentifier.fromNetwork(network))
            .build()
    }

    /**
     * Reads the data registration of the override or default subscription from the service
     * monitor. Returns -1 when it cannot be determined.
     */
    @Suppress("DEPRECATION")
    fun getNetworkType(): Int {
        // The default data subscription's value may itself be null, in which case the whole lookup
        // falls through to -1.
        val subscriptionIdToCheck = overrideType ?: SubscriptionCompat2.getDefaultDataSubscriptionId().value
        // Any missing step yields -1: no service state for the subscription, no registration list,
        // or no entry registered for data. When several entries qualify, the first in list order
        // wins.
        return subscriptionIdToCheck?.let { subId ->
            serviceMonitor.getServiceState(subId)?.serviceState?.networkRegistrationInfoList?.let { nris ->
                nris.find { nri ->
                    NetworkRegistrationInfoCompat.isRegisteredWithDataService(nri)
                }?.let { nri ->
                    if (nri.accessNetworkTechnology == NETWORK_TYPE_LTE) {
                        // LTE registration displayed as NR is reported as NR
                        val displayInfo = telephonyDisplayInfoMonitor.getDisplayInfo(subId)?.telephonyDisplayInfo
                        val overrideType = displayInfo?.overrideNetworkType
                        when (overrideType) {
                            // Example: an LTE registration with override type NR_NSA returns
                            // NETWORK_TYPE_NR. With no display info the override type is null and
                            // LTE is returned unchanged.
                            OVERRIDE_NETWORK_TYPE_NR_NSA, OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE, OVERRIDE_NETWORK_TYPE_NR_ADVANCED -> NETWORK_TYPE_NR
                            else -> nri.accessNetworkTechnology
                        }
                    } else {
                        nri.accessNetworkTechnology
                    }
                }
            }
        } ?: -1
    }

    companion object {

        @VisibleForTesting
        @JvmStatic
        fun prepare() {
        }
    }
}
