package com.dranenor.commoncardsframework.httpClient

import io.ktor.client.HttpClient

/**
 * Builds the HTTP clients of the cards (web preview, compare results).
 */
interface HttpClientFactory {
    fun create(): HttpClient
}
