/*
 * Routes Ktor client HTTP log lines to the app logger at debug level under one fixed tag.
 */
package com.dranenor.downdetectorcore.data.api

import com.dranenor.kmm.framework.log.Logger

import io.ktor.client.plugins.logging.Logger as e

internal class ApiLogger : e {
    private val logger = Logger("Downdetector API")

    override fun log(message: String) {
        logger.debug(message)
    }
}
