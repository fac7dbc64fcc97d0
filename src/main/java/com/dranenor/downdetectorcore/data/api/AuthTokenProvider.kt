package com.dranenor.downdetectorcore.data.api

/**
 * Hands out the auth token the API calls carry, and drops one the API has rejected.
 */
interface AuthTokenProvider {
    suspend fun getCurrent(): String

    fun setExpiredToken(currentToken: String)
}
