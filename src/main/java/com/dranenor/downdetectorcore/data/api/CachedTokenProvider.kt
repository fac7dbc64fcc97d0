/*
 * Caches one auth token from the retriever. getCurrent fetches under a mutex only when no token is
 * held, so concurrent callers share one fetch.
 */
package com.dranenor.downdetectorcore.data.api

import co.touchlab.stately.concurrency.value
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Retrieves and caches auth tokens returned by the retriever.
 */
class CachedTokenProvider(
    private val tokenRetriever: AuthTokenRetriever,
) : AuthTokenProvider {

    private val cachedToken = AtomicReference<String?>(null)
    private val mutex = Mutex()

    override suspend fun getCurrent(): String {
        mutex.withLock {
            return cachedToken.value ?: tokenRetriever.retrieveAuthToken().also {
                cachedToken.value = it
            }
        }
    }

    override fun setExpiredToken(currentToken: String) {
        // Clears only while the cache still holds that token, so a newer token survives.
        if (cachedToken.compareAndSet(currentToken, null)) {
            tokenRetriever.invalidateConfig()
        }
    }
}
