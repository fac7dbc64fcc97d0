/*
 * Requests a playlist URL with a short-lived Ktor client and returns its x-cdn-colo response
 * header, or an empty string when the header is absent or the request fails.
 */
package com.dranenor.speedtest.videosdk.core

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.utils.io.core.use
import kotlin.coroutines.cancellation.CancellationException

class VideoPlaylistHeaderFetcher : ColoHeaderFetcher {

    private val logger = FileLogger("VideoPlaylistHeaderFetcher.kt")
    /**
     * Overwritten on every fetch, either with the header value or with empty on failure.
     */
    private var cdnColo = ""

    override suspend fun fetchColo(playlist: String): String {
        try {
            // use closes the client once the single request finishes, even on error.
            HttpClient().use { client ->
                // Build the request for the playlist URL
                val request = HttpRequestBuilder().apply {
                    url(playlist)
                    method = HttpMethod.Get
                }

                // Execute the request
                val response = HttpStatement(request, client).execute()

                // Get the colo header
                cdnColo = response.headers["x-cdn-colo"] ?: ""
            }
        } catch (e: Throwable) {
            // Rethrown so that coroutine cancellation still propagates instead of being logged as
            // a fetch error.
            if (e is CancellationException) throw e
            logger.error("Error while getting colo header: ${e.message}")
            cdnColo = ""
        }

        // After a failure this returns an empty string.
        return cdnColo
    }
}
