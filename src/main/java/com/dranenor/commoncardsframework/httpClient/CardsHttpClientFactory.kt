package com.dranenor.commoncardsframework.httpClient

import io.ktor.client.HttpClient

/**
 * Builds the HTTP client of WebPreviewApiImpl; the graph's name for the cards' client factory, so
 * the compare-results API takes it too.
 */
interface CardsHttpClientFactory : HttpClientFactory {
    override fun create(): HttpClient
}
