/*
 * Builds a Ktor HttpClient on the Android engine: create runs configureClient inside the builder
 * block, which installs Logging, set up by configureLogging, and then ContentNegotiation. Each
 * create call returns a new client.
 */
package com.dranenor.commoncardsframework.httpClient

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.android.Android
import io.ktor.client.engine.android.AndroidEngineConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging

class KtorHttpClientFactory : HttpClientFactory {
    override fun create(): HttpClient =
        HttpClient(Android) {
            configureClient(this)
        }

    private fun configureClient(httpClient: HttpClientConfig<AndroidEngineConfig>) {
        httpClient.install(Logging) { configureLogging(this) }

        httpClient.install(ContentNegotiation)
    }

    private fun configureLogging(install: Logging.Config) {
        install.logger = HttpClientLogger()
        // ALL makes Ktor log request and response headers and bodies through HttpClientLogger.
        install.level = LogLevel.ALL
    }
}
