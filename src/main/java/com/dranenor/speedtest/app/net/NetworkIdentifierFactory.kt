/*
 * Builds a ConnectedNetwork description for a Network from the connectivity manager and optional
 * capabilities. The subtype starts from TransportUtils and is replaced by the telephony override
 * when NetworkInfo is available. createIdentifier then supplies the identifier. Transport, metered
 * state, VPN flag and internet capability complete the result. forCapabilities returns null when
 * no connectivity manager or no identifier can be obtained.
 */
package com.dranenor.speedtest.app.net

import android.content.Context
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import com.dranenor.android.AndroidVersion
import kotlin.random.Random
import com.dranenor.framework.ClassMarker
import com.dranenor.speedtest.app.net.NetworkState.NetworkIdentifier
import com.dranenor.speedtest.app.net.override.TelephonyNetworkTypeOverride
import com.dranenor.tools.logging.Logger

@ClassMarker
open class ConnectedNetworkFactoryImpl(
    private val mContext: Context,
    private val mNetworkTypeOverride: TelephonyNetworkTypeOverride
) : ConnectedNetworkFactory {

    private fun createIdentifier(network: Network, networkInfo: NetworkInfo?): NetworkIdentifier? {
        // From Android M on, the identifier comes from the Network alone, so a missing NetworkInfo
        // does not block it there.
        if (AndroidVersion.sdkInt() >= Build.VERSION_CODES.M) {
            return NetworkIdentifier.fromNetwork(network)
        }
        // Below M a null NetworkInfo means no identifier, which makes forCapabilities return null.
        if (networkInfo == null) {
            Logger.d(RuntimeException("Can't create Identifier, required NetworkInfo not found"))
            return null
        }
        return NetworkIdentifier.fromNetworkInfo(networkInfo)
    }

    override fun forCapabilities(
        network: Network,
        capabilities: NetworkCapabilities?
    ): ConnectedNetwork? {
        val connectivityManager =
            O2ConnectivityManagerCompat.from(mContext) ?: return null

        // By default, we fill in the subtype with what the connectivity manager tells us
        var subtype: Int = TransportUtils.getSubtype(network, connectivityManager)

        val networkInfo = connectivityManager.getNetworkInfo(network)

        if (networkInfo == null) {
            // Only a sampled share of the cases without NetworkInfo is logged
            val sampled = Random.nextLong()
            // About half of the calls log: even values, positive or negative, give a remainder of
            // 0.
            if (sampled % 2 == 0L) {
                Logger.d(RuntimeException("No network info for given network, skipping telephony override"))
            }
        } else {
            // Now we can try to apply the override based on the NetworkInfo
            val subtypeOverride = mNetworkTypeOverride.getTelephonyTypeOverride(networkInfo)
            if (subtypeOverride.isPresent()) {
                // When the override holds a value, it wins over the subtype from TransportUtils.
                subtype = subtypeOverride.get()!!
            }
        }

        // Reached even without NetworkInfo, since on M and later the identifier can still be
        // built.
        val identifier = createIdentifier(network, networkInfo)
        if (identifier == null) {
            return null
        }

        val transport = TransportUtils.getTransport(network, connectivityManager, capabilities)
        // Null capabilities make both metered and connectToInternet false.
        val metered = capabilities != null && !capabilities.hasCapability(
            NetworkCapabilities.NET_CAPABILITY_NOT_METERED
        )
        val connectToInternet =
            capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The VPN flag follows the resolved transport only, not a separate capability check.
        val vpn = transport == Transport.TRANSPORT_VPN

        return ConnectedNetwork.builder()
            .transport(transport)
            .networkSubType(subtype)
            .isMetered(metered)
            .isVpn(vpn)
            .canConnectToInternet(connectToInternet)
            .identifier(identifier)
            .build()
    }
}
