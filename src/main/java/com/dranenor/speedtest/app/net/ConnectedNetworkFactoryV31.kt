/*
 * Builds a ConnectedNetwork from capabilities on API 31 and newer devices. The transport comes
 * from TransportUtils. For cellular links, getSubType queries the injected service-state and
 * display-info monitors for a subscription on each call, rather than keeping state of its own.
 * Non-cellular links get subtype 0, and missing capabilities give an unknown, metered result with
 * no internet access.
 */
package com.dranenor.speedtest.app.net

import android.net.Network
import android.net.NetworkCapabilities
import android.telephony.TelephonyDisplayInfo
import android.telephony.TelephonyManager
import com.dranenor.androidcompat.NetworkRegistrationInfoCompat
import com.dranenor.androidcompat.SubscriptionCompat2
import com.dranenor.framework.OpenForTesting
import com.dranenor.framework.VisibleForTesting
import com.dranenor.telephony.ServiceStateMonitor
import com.dranenor.telephony.TelephonyDisplayInfoMonitor
import com.dranenor.tools.logging.O2DevMetrics

/**
 * ConnectedNetworkFactory to be used on api version 31 and newer
 * phones.
 */
@OpenForTesting
class ConnectedNetworkFactoryV31(
    private val serviceMonitor: ServiceStateMonitor,
    private val telephonyDisplayInfoMonitor: TelephonyDisplayInfoMonitor
) : ConnectedNetworkFactory {
    /**
     * Test override for the subscription. When it is null, the default data subscription id is
     * looked up on every call.
     */
    @VisibleForTesting
    internal var subId: Int? = null

    override fun forCapabilities(network: Network, capabilities: NetworkCapabilities?): ConnectedNetwork {
        // Same fallback as the API 30 factory: unknown transport, subtype -1, no internet access,
        // metered, and an alarm to dev metrics.
        if (null == capabilities) {
            O2DevMetrics.alarm(RuntimeException("Network callback returned null capabilities"))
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

        val transport = TransportUtils.getTransportFromCapabilities(capabilities)
        val subType = if (transport == Transport.TRANSPORT_CELLULAR) {
            getSubType()
        } else {
            0
        }

        return ConnectedNetwork
            .builder()
            .transport(transport)
            .networkSubType(subType)
            .isMetered(!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED))
            .isVpn(transport == Transport.TRANSPORT_VPN)
            .canConnectToInternet(capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
            .identifier(NetworkState.NetworkIdentifier.fromNetwork(network))
            .build()
    }

    /**
     * Returns the access technology of the first registration entry registered for data, raised
     * from LTE to NR when the display info overrides it to an NR type. It returns -1 when there is
     * no subscription id, service state, registration list or data entry.
     */
    internal fun getSubType(): Int {
        val activeSubId = subId ?: SubscriptionCompat2.getDefaultDataSubscriptionId().value
        return activeSubId
            ?.let { subscriptionId ->
                serviceMonitor.getServiceState(subscriptionId)
                    ?.serviceState
                    ?.networkRegistrationInfoList
                    ?.firstOrNull {
                        NetworkRegistrationInfoCompat.isRegisteredWithDataService(it)
                    }?.let {
                        // Example: an LTE entry whose display override is NR_NSA yields
                        // NETWORK_TYPE_NR. With no display info or any other override, this branch
                        // gives null and the elvis falls back to LTE.
                        if (it.accessNetworkTechnology == TelephonyManager.NETWORK_TYPE_LTE) {
                            telephonyDisplayInfoMonitor.getDisplayInfo(subscriptionId)
                                ?.telephonyDisplayInfo
                                ?.overrideNetworkType
                                ?.takeIf {
                                    it in listOf(
                                        TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA,
                                        TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE,
                                        TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED
                                    )
                                }
                                ?.let {
                                    TelephonyManager.NETWORK_TYPE_NR
                                }
                        } else {
                            // Technologies other than LTE produce null here, so the elvis reports
                            // the entry's own access technology unchanged.
                            null
                        } ?: it.accessNetworkTechnology
                    }
            } ?: -1
    }
}
