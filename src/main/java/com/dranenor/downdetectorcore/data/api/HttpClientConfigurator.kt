/*
 * Lets callers apply user-agent and client settings to the Ktor HTTP client.
 */
package com.dranenor.downdetectorcore.data.api

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig

interface HttpClientConfigurator {
    fun configureUserAgent(httpClient: HttpClient)
    fun configureConfig(httpClientConfig: HttpClientConfig<*>)
}
