/*
 * Declares create, which returns the Ktor HttpClient that HttpClientProviderImpl caches.
 */
package com.dranenor.networkstatus.business

import io.ktor.client.HttpClient

interface HttpClientFactory {
    fun create(): HttpClient
}
