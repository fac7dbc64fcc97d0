/*
 * Supplies shared HttpClient setup: configureConfig applies settings while the client is being
 * built, and configureUserAgent adds a request interceptor to an already built client.
 */
package com.dranenor.downdetectorcore.data.api

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

class UserAgentPlugin(private val userAgentProvider: UserAgentProvider) :
    HttpClientConfigurator {
    override fun configureConfig(httpClientConfig: HttpClientConfig<*>) {
        httpClientConfig.apply {
            // With expectSuccess false, non-2xx responses are returned rather than thrown, so
            // callers and interceptors can inspect status codes.
            expectSuccess = false

            install(ContentNegotiation) {
                json(
                    Json {
                        // Unknown JSON fields are skipped instead of failing decoding.
                        ignoreUnknownKeys = true
                    },
                )
            }

            install(Logging) {
                logger = ApiLogger()
                level = LogLevel.ALL
            }
        }
    }

    override fun configureUserAgent(httpClient: HttpClient) {
        httpClient.requestPipeline.intercept(HttpRequestPipeline.State) {
            // The provider is queried anew for each request.
            context.header(HttpHeaders.UserAgent, userAgentProvider.getUserAgent())
        }
    }
}
