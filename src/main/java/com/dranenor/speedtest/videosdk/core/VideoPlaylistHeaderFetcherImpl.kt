/*
 * Sends a GET to the playlist URL with a short-lived Ktor client and returns the x-cdn-colo
 * response header, falling back to an empty string.
 */
package com.dranenor.speedtest.videosdk.core

import io.ktor.client.HttpClient
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import kotlin.coroutines.cancellation.CancellationException

class VideoPlaylistHeaderFetcherImpl : ColoHeaderFetcher {
    private val logger = FileLogger("VideoPlaylistHeaderFetcher.kt")
    /**
     * Overwritten on every call, so it holds only the latest result and is shared by concurrent
     * calls on one instance.
     */
    private var colo = ""

    @Suppress("TooGenericExceptionCaught")
    override suspend fun fetchColo(playlist: String): String {
        try {
            HttpClient().use { client ->
                val response: HttpResponse = client.prepareRequest {
                    url(playlist)
                    method = HttpMethod.Get
                }.execute()

                colo = response.headers["x-cdn-colo"] ?: ""
            }
        } catch (t: Throwable) {
            // Cancellation is rethrown so the coroutine stops instead of being logged as a fetch
            // error.
            if (t is CancellationException) throw t
            logger.error("Error while getting colo header: ${t.message}")
            colo = ""
        }

        // After a failed request this returns empty.
        return colo
    }
}
