/*
 * Builds an OkHttp-backed Ktor client: the configurator sets up its config, the token plugin is
 * installed with the given provider, and the user agent is applied afterwards to the built client.
 */
package com.dranenor.downdetectorcore.data.api

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp

class HttpClientFactoryImpl(
    private val authTokenProvider: AuthTokenProvider,
    private val httpClientConfigurator: HttpClientConfigurator
) : HttpClientFactory {
    override fun create(): HttpClient {
        return HttpClient(OkHttp) {
            httpClientConfigurator.configureConfig(this)
            install(HttpClientTokenHandlerFeature) {
                // If this is left unset, every request fails with IllegalStateException thrown by
                // safeTokenProvider.
                tokenProvider = authTokenProvider
            }
        }.also { httpClient ->
            httpClientConfigurator.configureUserAgent(httpClient)
        }
    }
}
