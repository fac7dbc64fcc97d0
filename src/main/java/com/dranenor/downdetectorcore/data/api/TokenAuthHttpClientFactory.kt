package com.dranenor.downdetectorcore.data.api

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp

/**
 * This class provides a way to get a configured instance of an HttpClient.
 *
 * The configured HttpClient has the following configurations:
 * - JSON (kotlinx.serialization) content negotiation and serialization
 * - Logger that uses [LogLevel.ALL] logging
 * - Authorization header with the auth token is added to each request
 * - Intercepts the response for a status code indicating an invalid token, clears the token via the
 * [authTokenProvider] and retries the request. It retries the request up to the configured number
 * of retries (once by default) after the original request.
 */
internal class TokenAuthHttpClientFactory(
    private val authTokenProvider: AuthTokenProvider,
    private val httpClientConfigurator: HttpClientConfigurator
) : HttpClientFactory {
    override fun create(): HttpClient = HttpClient(OkHttp) {
        // The shared settings, such as expectSuccess and JSON, are applied inside the builder,
        // before the token plugin is installed.
        httpClientConfigurator.configureConfig(this)

        install(TokenHandlerFeature) {
            tokenProvider = authTokenProvider
        }
    }
        .apply {
            // Interceptors that need the constructed client's pipeline are added only after
            // HttpClient(...) returns.
            httpClientConfigurator.configureUserAgent(this)
        }
}
