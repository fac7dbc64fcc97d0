package com.dranenor.mobile4.app.data.networkstatus

import com.dranenor.networkstatus.business.config.NetworkStatusConfig
import com.dranenor.speedtestengine.config.ConfigurationHandler
import io.reactivex.Observable

/**
 * The network status check's config (probe endpoints and timings) and its on/off switch, both
 * from the remote configuration.
 */
interface NetworkStatusConfigManager {
    fun getConfig(): NetworkStatusConfig

    fun initialize(configurationHandler: ConfigurationHandler)

    fun observeNetworkStatusEnabled(): Observable<Boolean>
}
