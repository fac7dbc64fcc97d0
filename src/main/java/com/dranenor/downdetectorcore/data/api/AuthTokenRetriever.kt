package com.dranenor.downdetectorcore.data.api

/**
 * Fetches a fresh auth token ("Bearer ...") from the config endpoint; invalidateConfig makes the
 * next call fetch again.
 */
interface AuthTokenRetriever {
    suspend fun retrieveAuthToken(): String

    fun invalidateConfig()
}
