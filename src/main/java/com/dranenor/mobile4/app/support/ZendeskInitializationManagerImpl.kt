/*
 * Starts Zendesk support once the VPN reaches a settled state. initialize subscribes to VPN state
 * changes and maps each state to whether it is connected or disconnected. It then calls the
 * manager's initialize for every true emission, so each later settled state triggers it again.
 */
package com.dranenor.mobile4.app.support

import android.content.Context

import com.dranenor.extensions.nop
import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.speedtest.vpn.VpnConnected
import com.dranenor.speedtest.vpn.VpnConnectionManager
import com.dranenor.speedtest.vpn.VpnDisconnected

class ZendeskInitializationManagerImpl(
    private val context: Context,
    private val zendeskManager: ZendeskManager
) : ZendeskInitializationManager {

    override fun initialize(vpnConnectionManager: VpnConnectionManager) {
        // The returned Disposable goes to nop and is kept nowhere, so this subscription lasts as
        // long as the VPN stream emits.
        vpnConnectionManager.observe()
            .map { vpnState ->
                vpnState is VpnConnected || vpnState is VpnDisconnected
            }
            .subscribeWith(alarmingObserverOf { canInitialize ->
                if (canInitialize) {
                    zendeskManager.initialize(context)
                }
            })
            .nop("Lifelong subscription")
    }
}
