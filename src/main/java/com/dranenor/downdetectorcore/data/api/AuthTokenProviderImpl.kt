/*
 * Caches one auth token, fetches it lazily under a mutex, and clears it on expiry so the next call
 * fetches again.
 */
package com.dranenor.downdetectorcore.data.api

import co.touchlab.stately.concurrency.value

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class AuthTokenProviderImpl(
    private val tokenRetriever: AuthTokenRetriever,
) : AuthTokenProvider {

    private val token = AtomicReference<String?>(null)
    private val mutex = Mutex()

    // Returns the cached token, retrieving and caching a new one when none is stored.
    override suspend fun getCurrent(): String = mutex.withLock {
        token.value ?: tokenRetriever.retrieveAuthToken().also {
            token.value = it
        }
    }

    override fun setExpiredToken(currentToken: String) {
        // Clears the token only if it still matches, so a stale expiry report keeps a newer token
        // and skips invalidation.
        val isSuccess = token.compareAndSet(currentToken, null)
        if (isSuccess) tokenRetriever.invalidateConfig()
    }
}
