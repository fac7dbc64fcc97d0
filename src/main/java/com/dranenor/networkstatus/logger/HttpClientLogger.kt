package com.dranenor.networkstatus.logger

import com.dranenor.kmm.framework.log.Logger
import io.ktor.client.plugins.logging.Logger as KtorLogger

/**
 * Writes the HTTP client's log lines at debug level under the "NetworkStatus - API" tag.
 */
class HttpClientLogger : KtorLogger {
    private val logger = Logger("NetworkStatus - API")
    override fun log(message: String) {
        logger.debug(message)
    }
}
