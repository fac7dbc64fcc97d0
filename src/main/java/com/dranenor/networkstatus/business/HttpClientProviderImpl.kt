/*
 * Caches one client from the factory, built on the first getClient; resetClient closes and clears
 * it. Both methods lock this instance.
 */
package com.dranenor.networkstatus.business

import io.ktor.client.HttpClient

class HttpClientProviderImpl(private val httpClientFactory: HttpClientFactory) : HttpClientProvider {
    private var client: HttpClient? = null

    @Synchronized
    override fun getClient(): HttpClient = client ?: httpClientFactory.create().also { client = it }

    @Synchronized
    override fun resetClient() {
        client?.close()
        client = null
    }
}
