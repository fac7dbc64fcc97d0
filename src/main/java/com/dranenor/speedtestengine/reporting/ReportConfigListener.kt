/*
 * Registers itself with a configuration handler through initialize. After that, each event passes
 * the handler's logger config to the report logger.
 */
package com.dranenor.speedtestengine.reporting

import com.dranenor.framework.ClassMarker
import com.dranenor.framework.EventListener
import com.dranenor.speedtestengine.config.ConfigurationHandler

@ClassMarker
open class ReportConfigListener(
    val reportLogger: ReportLogger
): EventListener<ConfigurationHandler> {


    fun initialize(configurationHandler: ConfigurationHandler) {
        configurationHandler.setLoggerConfigurationListener(this)
    }

    /**
     * Only one event at a time is forwarded through this instance.
     */
    @Synchronized
    override fun onEvent(source: ConfigurationHandler) {
        reportLogger.onEvent(source.loggerConfig)
    }
}
