package com.dranenor.mobile4.screens.main.vpn

import com.dranenor.speedtestengine.config.ConfigurationHandler

import io.reactivex.subjects.a
import io.reactivex.u

class VpnWarningManagerImpl(private val configurationHandler: ConfigurationHandler) : VpnWarningManager {
    private val vpnWarningSubject = a.i(false)

    override fun initialize() {
        // Null configuration values are skipped, so observers only ever receive non-null warning
        // flags.
        configurationHandler.addVpnWarningConfigurationListener {
            (it?.let(vpnWarningSubject::onNext))
        }
    }

    override fun observeVpnWarningState(): u<Boolean> {
        return vpnWarningSubject
    }
}
