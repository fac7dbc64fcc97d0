/*
 * Builds Ktor HTTP clients on the Android engine with the Logging plugin installed, so every
 * request and response is logged through HttpClientLogger.
 */
package com.dranenor.networkstatus.business

import com.dranenor.networkstatus.logger.HttpClientLogger
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging

class DefaultHttpClientFactory internal constructor() : HttpClientFactory {
    override fun create(): HttpClient {
        return HttpClient(Android) {
            configureHttpClient()
        }
    }

    private fun HttpClientConfig<*>.configureHttpClient() {
        install(Logging) {
            configureLogging()
        }
    }

    private fun Logging.Config.configureLogging() {
        logger = HttpClientLogger()
        // ALL logs headers and bodies as well as request lines.
        level = LogLevel.ALL
    }
}
