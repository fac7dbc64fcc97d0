/*
 * Times a single DNS-over-HTTPS GET against a given endpoint and packages the outcome with its
 * start and end timestamps. The client is fetched from HttpClientProvider on each call, both
 * timestamps come from DateTimeProvider, and the finished DOHResponse is logged before it is
 * returned.
 */
package com.dranenor.networkstatus.business

import com.dranenor.kmm.framework.log.Logger
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeout

/**
 * Makes one DoH GET per call and returns a DOHResponse. Every thrown error, including the
 * timeout, becomes a Failure with httpStatusCode 0 instead of escaping, unless the calling
 * coroutine itself was cancelled.
 */
class DohResolverImpl internal constructor(
    private val httpClientProvider: HttpClientProvider,
    private val dateTimeProvider: DateTimeProvider
) : DOHRequestFactory {

    private val logger = Logger("NetworkStatus - API")

    override suspend fun create(dohEndpoint: String, timeoutInMilliseconds: Long) : DOHResponse {
        val startTime: Long = dateTimeProvider.currentTime()
        var endTime: Long

        val dohResponse =  try {
            // The timeout covers fetching the client as well as the request. When it expires,
            // withTimeout throws TimeoutCancellationException, which the catch below turns into a
            // Failure.
            withTimeout(timeoutInMilliseconds) {
                val httpClient = httpClientProvider.getClient()
                val response: HttpResponse = httpClient.request {
                    url(dohEndpoint)
                    headers {
                        append(HttpHeaders.Accept, "application/dns-message")
                    }
                    method = HttpMethod.Get
                }

                endTime = dateTimeProvider.currentTime()
                // Any HTTP status, including non-2xx codes, is reported with status Idle; only
                // thrown errors yield Failure.
                DOHResponse(
                    status = ProbeStatus.Idle,
                    httpStatusCode = response.status.value,
                    startTime = startTime,
                    dohEndpoint = dohEndpoint,
                    timeout = timeoutInMilliseconds,
                    endTime = endTime
                )
            }
        } catch (e: Throwable) {
            // Rethrows cancellation if the caller's own coroutine was cancelled, so only errors
            // raised while the caller is still active, such as an expired timeout, become Failure.
            currentCoroutineContext().ensureActive()
            endTime = dateTimeProvider.currentTime()
            DOHResponse(
                status = ProbeStatus.Failure(e),
                httpStatusCode = 0,
                startTime = startTime,
                dohEndpoint = dohEndpoint,
                timeout = timeoutInMilliseconds,
                endTime = endTime
            )
        }
        logger.info("DOH Response: $dohResponse")
        return dohResponse
    }

}
