package com.dranenor.commoncardsframework.httpClient

import io.ktor.client.HttpClient

/**
 * Builds the HTTP client of WebPreviewApiImpl.
 */
interface CardsHttpClientFactory {
    fun create(): HttpClient
}
