/*
 * Finds which CDN location served a URL by sending a HEAD request and reading a location header
 * from the response, returning null on any failure. The shared OkHttpClient gives connect, read
 * and write 5 seconds each, and the call goes through the Firebase Performance wrapper so it is
 * recorded. A coroutine timeout caps the whole operation at 6 seconds. The x-cdn-colo header is
 * preferred, with cf-ray as the fallback.
 */
package com.obrazo.sdk.speedtestvideo

import java.util.concurrent.TimeUnit

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

import okhttp3.OkHttpClient
import okhttp3.Request

interface VideoUrlHeaderFetcher {
    suspend fun fetchColoHeader(url: String): String?

    class Impl : VideoUrlHeaderFetcher {
        private val logger = Logger("VideoUrlHeaderFetcher.kt")

        private val httpClient =
            OkHttpClient
                .Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .build()

        override suspend fun fetchColoHeader(url: String): String? =
            withTimeoutOrNull(6000) {
                try {
                    withContext(Dispatchers.IO) {
                        logger.logi("Fetching colo header from: $url")
                        val request = Request.Builder().url(url).head().build()

                        FirebasePerfOkHttpClient.execute(httpClient.newCall(request)).use { response ->
                            if (!response.isSuccessful) {
                                logger.logw("Colo fetch failed with code: ${response.code}")
                                // Returns null from withContext, so a non-2xx status yields null
                                // without throwing.
                                return@withContext null
                            }

                            val colo =
                                response.header("x-cdn-colo")
                                    ?: response.header("cf-ray")?.substringAfterLast('-')

                            // also returns colo unchanged, so the elvis branch runs only to log
                            // the header names when no colo was found.
                            colo?.also { logger.logi("Successfully fetched colo: $it") }
                                ?: logger.logw(
                                    "Response successful but no colo header found. " +
                                        "Available headers: ${response.headers.names()}",
                                )

                            colo
                        }
                    }
                } catch (e: Throwable) {
                    logger.loge("Error while getting colo header: ${e.javaClass.simpleName} - ${e.message ?: "no message"}")
                    if (logger.isDebugEnabled()) {
                        logger.logi("Stack trace: ${e.stackTraceToString()}")
                    }
                    null
                }
            }
    }
}
