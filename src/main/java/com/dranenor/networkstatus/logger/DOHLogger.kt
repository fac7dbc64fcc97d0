package com.dranenor.networkstatus.logger

import com.dranenor.kmm.framework.log.Logger
import com.dranenor.kmm.framework.log.Logger as KtorLogger

/**
 * Every message is written at debug level under the "NetworkStatus - API" tag.
 */
class DOHLogger : KtorLogger {
    private val logger = Logger("NetworkStatus - API")
    override fun log(message: String) {
        logger.d(message)
    }
}
