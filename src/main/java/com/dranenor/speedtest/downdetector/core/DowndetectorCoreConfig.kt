package com.dranenor.speedtest.downdetector.core

import io.ktor.http.URLProtocol

/**
 * Where the Downdetector API lives. API_HOST serves the site list, details and heat maps,
 * DATA_API_HOST takes reports and view statistics. Both may carry a port ("host:port").
 *
 * The system properties "downdetector.apiHost", "downdetector.dataApiHost" and
 * "downdetector.protocol" (https or http) point them elsewhere, e.g. at the local stand-in server.
 * CONSUMER_URL is the base the config/token call posts to ("downdetector.consumerUrl", else the
 * API host); API_KEY ("downdetector.apiKey") is sent with it, and without one the call is refused.
 */
object DowndetectorCoreConfig {
    @JvmStatic
    val API_HOST: String
        get() = System.getProperty("downdetector.apiHost") ?: "api.service-status.example"

    @JvmStatic
    val DATA_API_HOST: String
        get() = System.getProperty("downdetector.dataApiHost") ?: "data.service-status.example"

    @JvmStatic
    val API_PROTOCOL: URLProtocol
        get() = URLProtocol.createOrDefault(System.getProperty("downdetector.protocol") ?: "https")

    @JvmStatic
    val CONSUMER_URL: String
        get() = System.getProperty("downdetector.consumerUrl") ?: "${API_PROTOCOL.name}://$API_HOST"

    @JvmStatic
    val API_KEY: String
        get() = System.getProperty("downdetector.apiKey") ?: ""
}
