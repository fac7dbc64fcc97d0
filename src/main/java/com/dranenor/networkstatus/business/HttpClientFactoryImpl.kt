/*
 * Builds a Ktor HTTP client on the Android engine whose logging plugin records every request and
 * response detail through DOHLogger.
 */
package com.dranenor.networkstatus.business

import com.dranenor.networkstatus.logger.DOHLogger
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging

class HttpClientFactoryImpl : HttpClientFactory {
    override fun create(): HttpClient =
        HttpClient(Android) {
            install(Logging) {
                logger = DOHLogger()
                level = LogLevel.ALL
            }
        }
}
