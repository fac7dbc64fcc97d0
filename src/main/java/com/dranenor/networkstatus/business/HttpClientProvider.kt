package com.dranenor.networkstatus.business

import io.ktor.client.HttpClient

/**
 * Hands out one shared client made by its factory; resetClient closes it so the next getClient
 * builds a fresh one.
 */
interface HttpClientProvider {
    fun getClient(): HttpClient

    fun resetClient()
}
