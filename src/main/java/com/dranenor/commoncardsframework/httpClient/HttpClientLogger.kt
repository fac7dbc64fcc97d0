package com.dranenor.commoncardsframework.httpClient

import com.dranenor.kmm.framework.log.Logger

/**
 * Sends every message to one logger tagged "CardsHttpClient".
 */
class HttpClientLogger: Logger {
    private val logger = com.dranenor.kmm.framework.log.Logger("CardsHttpClient")
    override fun log(message: String) {
        // Written at debug level.
        logger.d(message)
    }
}
