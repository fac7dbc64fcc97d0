package com.dranenor.speedtest.downdetector.core

import io.ktor.http.URLProtocol

/**
 * Where the Downdetector API lives. API_HOST serves the site list, details and heat maps,
 * DATA_API_HOST takes reports and view statistics. Both may carry a port ("host:port").
 *
 * The system properties "downdetector.apiHost", "downdetector.dataApiHost" and
 * "downdetector.protocol" (https or http) point them elsewhere, e.g. at the local stand-in server.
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
}
