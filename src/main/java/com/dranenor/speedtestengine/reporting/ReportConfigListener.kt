package com.dranenor.speedtestengine.reporting

import com.dranenor.framework.ClassMarker
import com.dranenor.framework.ConfigurationListener
import com.dranenor.speedtestengine.config.ConfigurationHandler

@ClassMarker
open class ReportConfigListener(
    val reportLogger: ReportLogger
): ConfigurationListener<ConfigurationHandler> {


    /**
     * Registers this listener so later config changes reach reportLogger.
     */
    fun attach(configurationHandler: ConfigurationHandler) {
        configurationHandler.addListener(this)
    }

    /**
     * Synchronized so concurrent config changes pass loggerConfig to reportLogger one at a time.
     */
    @Synchronized
    override fun onConfigChanged(source: ConfigurationHandler) {
        reportLogger.updateConfig(source.loggerConfig)
    }
}
