/*
 * Forwards each Ktor client log message to the framework logger at debug level.
 */
package com.dranenor.commoncardsframework.httpClient

import io.ktor.client.plugins.logging.Logger

class HttpClientLogger: Logger {
    private val logger = com.dranenor.kmm.framework.log.Logger("CardsHttpClient")
    override fun log(message: String) {
        logger.debug(message)
    }
}
