/*
 * Keeps the latest performance directory settings (country, region, city and connection type) up
 * to date from configuration updates. The constructor registers a listener with the configuration
 * handler. Each update reads the current network state and replaces the stored config. config()
 * returns whatever was stored last, or a default with FIXED type before any update succeeds.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards

import com.dranenor.commoncardsframework.compareResults.PerformanceDirectoryConfig
import com.dranenor.commoncardsframework.compareResults.PerformanceDirectoryConfigProvider
import com.dranenor.commoncardsframework.compareResults.PerformanceDirectoryConnType
import com.dranenor.framework.EventListener
import com.dranenor.framework.rx.currentSync
import com.dranenor.mobile4.app.networkinfo.NetworkTechnology
import com.dranenor.speedtest.app.net.ConnectivityMonitor
import com.dranenor.speedtestengine.config.ConfigurationHandler
import com.dranenor.speedtestengine.settings.O2Settings
import com.dranenor.tools.logging.O2DevMetrics
import java.util.concurrent.atomic.AtomicReference

class PerformanceDirectoryConfigProviderImpl(
    val connectivityMonitor: ConnectivityMonitor,
    val configurationHandler: ConfigurationHandler
) : PerformanceDirectoryConfigProvider {

    private val defaultConfig: PerformanceDirectoryConfig =
        PerformanceDirectoryConfig("", "", "", PerformanceDirectoryConnType.FIXED)
    private val performanceDirectoryConfig: AtomicReference<PerformanceDirectoryConfig> =
        AtomicReference(defaultConfig)

    /**
     * Registered during construction, so only updates arriving after that are processed; until one
     * succeeds, config() returns defaultConfig.
     */
    init {
        configurationHandler.addConfigurationUpdatedListener(EventListener { o2Settings ->
            processConfig(
                o2Settings
            )
        })
    }

    private fun processConfig(o2Settings: O2Settings?) {
        if (o2Settings != null) {
            try {
                // The connection state is read when the update arrives, so the type reflects the
                // network at that moment, not when config() is called.
                val networkInfo =
                    NetworkTechnology.fromNetwork(
                        connectivityMonitor.connectionState
                            .currentSync().network
                    )
                val connectionType =
                    if (networkInfo.type == 1 ||
                        networkInfo.type == 5
                    ) {
                        PerformanceDirectoryConnType.FIXED
                    } else {
                        PerformanceDirectoryConnType.MOBILE
                    }

                val cityId = o2Settings.cityId
                val regionId = o2Settings.regionId
                val countryId = o2Settings.countryId

                val config = PerformanceDirectoryConfig(countryId, regionId, cityId, connectionType)
                performanceDirectoryConfig.set(config)
            } catch (e: Exception) {
                timber.log.Timber.e("Error settings config: $e")
            }
        } else {
            // A null update is only recorded as a metric; the stored config stays unchanged.
            O2DevMetrics.watch("Client location config was null")
        }
    }

    override fun config(): PerformanceDirectoryConfig {
        return performanceDirectoryConfig.get()
    }
}
