/*
 * Takes the connected result from a single-value Rx stream and sends it to the connection-status
 * metrics, together with whether the current network is a VPN.
 */
package com.dranenor.speedtest.vpn

import com.dranenor.framework.rx.AlarmingSingleObserver
import com.dranenor.speedtest.app.net.ConnectedNetwork

class UpdateConnectionStatusObserver(
    private val connectedNetwork: ConnectedNetwork?,
    private val metrics: VpnConnectionStatusMetrics
) : AlarmingSingleObserver<Boolean>() {

    override fun onSuccess(isConnected: Boolean) {
        // A missing network counts as not VPN.
        val isVpn = connectedNetwork?.isVpn()
            ?: false
        metrics.updateAndSendVpnConnectionMetrics(isVpn, isConnected)
    }
}
