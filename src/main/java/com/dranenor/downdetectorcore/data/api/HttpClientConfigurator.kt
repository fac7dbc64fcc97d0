package com.dranenor.downdetectorcore.data.api

import io.ktor.client.a
import io.ktor.client.b

/**
 * ConfigApiWrapperImpl receives this by default to set up its HTTP client.
 */
internal interface HttpClientConfigurator {
    fun configureUserAgent(httpClient: a)
    fun configureConfig(httpClientConfig: b)
}
