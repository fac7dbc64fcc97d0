package com.dranenor.downdetectorcore.data.api

import io.ktor.client.HttpClient

/**
 * Builds the HTTP clients of the Downdetector API classes.
 */
interface HttpClientFactory {
    fun create(): HttpClient
}
