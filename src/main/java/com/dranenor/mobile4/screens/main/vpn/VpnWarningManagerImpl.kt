/*
 * Passes the VPN warning flag from configuration on to subscribers once initialize has registered
 * the listener.
 */
package com.dranenor.mobile4.screens.main.vpn

import com.dranenor.speedtestengine.config.ConfigurationHandler

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class VpnWarningManagerImpl(private val configurationHandler: ConfigurationHandler) : VpnWarningManager {
    /**
     * Starts as false, so subscribers get a value before any configuration arrives.
     */
    private val vpnWarningSubject = BehaviorSubject.createDefault(false)

    override fun initialize() {
        // Null values are dropped, so the last flag stays in place.
        configurationHandler.addVpnWarningConfigurationListener {
            (it?.let(vpnWarningSubject::onNext))
        }
    }

    override fun observeVpnWarningState(): Observable<Boolean> {
        return vpnWarningSubject
    }
}
