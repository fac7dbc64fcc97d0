/*
 * Builds the Ktor client on the Android engine and sends its log output to HttpClientLogger at
 * full detail, with content negotiation installed.
 */
package com.dranenor.commoncardsframework.httpClient

import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging

class CardsHttpClientFactoryImpl: CardsHttpClientFactory {
    override fun create(): HttpClient =
        HttpClient(Android) {
            install(Logging) {
                logger = HttpClientLogger()
                // ALL logs request and response lines, headers and bodies.
                level = LogLevel.ALL
            }
            install(ContentNegotiation)
        }
}
