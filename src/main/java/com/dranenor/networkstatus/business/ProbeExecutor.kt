package com.dranenor.networkstatus.business

/**
 * Probes every endpoint once and sums the answers up in one ProbeResponse.
 */
interface ProbeExecutor {
    suspend fun execute(dohEndpoints: List<String>, timeout: Long): ProbeResponse
}
