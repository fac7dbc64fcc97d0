/*
 * Configures Ktor HTTP clients in two steps that act on different objects: configureConfig adjusts
 * the config before a client is built, adding JSON content negotiation and full request logging
 * through ApiLogger, and configureUserAgent adds a request interceptor to a client that already
 * exists. A caller therefore runs the first while building the client and the second afterwards.
 */
package com.dranenor.downdetectorcore.data.api

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

class HttpClientConfiguratorImpl(private val userAgentProvider: UserAgentProvider) : HttpClientConfigurator {
    override fun configureConfig(httpClientConfig: HttpClientConfig<*>) {
        with(httpClientConfig) {
            // Non-2xx responses are returned rather than thrown, so callers must check the status
            // themselves.
            expectSuccess = false
            install(ContentNegotiation) {
                json(Json {
                    ignoreUnknownKeys = true
                })
            }
            install(Logging) {
                logger = ApiLogger()
                level = LogLevel.ALL
            }
        }
    }

    override fun configureUserAgent(httpClient: HttpClient) {
        httpClient.requestPipeline.intercept(HttpRequestPipeline.Before) {
            // The provider is called on each request, so a changed user agent takes effect without
            // rebuilding the client.
            context.header(HttpHeaders.UserAgent, userAgentProvider.getUserAgent())
        }
    }
}
