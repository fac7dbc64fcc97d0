package com.dranenor.networkstatus.business

/**
 * One DNS-over-HTTPS GET to endpoint, bounded by timeout milliseconds.
 */
interface DOHRequestFactory {
    suspend fun create(endpoint: String, timeout: Long): DOHResponse
}
