/*
 * Performs one DNS-over-HTTPS probe: a GET to the endpoint asking for a dns-message reply, bounded
 * by the timeout and turned into a DOHResponse with start and end times. A reply with any HTTP
 * status yields an Idle response carrying that code, while a timeout or request error yields a
 * Failure carrying the throwable and code 0.
 */
package com.dranenor.networkstatus.business

import com.dranenor.kmm.framework.log.Logger
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeout

class DOHRequestFactoryImpl(
    private val httpClientProvider: HttpClientProvider,
    private val dateTimeProvider: DateTimeProvider,
) : DOHRequestFactory {
    private val logger = Logger("NetworkStatus - API")

    override suspend fun create(endpoint: String, timeout: Long): DOHResponse {
        // Taken before the timeout block, so the elapsed time also covers getting the client and
        // any failed attempt.
        val startTime = dateTimeProvider.currentTime()
        // Assigned either at the end of the success block or in the catch, so it is always set
        // before logging.
        lateinit var dohResponse: DOHResponse

        try {
            // On expiry withTimeout throws TimeoutCancellationException, which the catch reports
            // as a failure because the caller's own context is still active.
            withTimeout(timeout) {
                val httpClient = httpClientProvider.getClient()
                val httpResponse: HttpResponse =
                    httpClient.get(endpoint) {
                        accept(ContentType("application", "dns-message"))
                    }

                val endTime = dateTimeProvider.currentTime()
                dohResponse =
                    DOHResponse(
                        status = ProbeStatus.Idle,
                        httpStatusCode = httpResponse.status.value,
                        startTime = startTime,
                        dohEndpoint = endpoint,
                        timeout = timeout,
                        endTime = endTime,
                    )
            }
        } catch (e: Throwable) {
            // Cancellation of the calling coroutine is propagated rather than reported.
            currentCoroutineContext().ensureActive()
            // Timeouts and request errors are reported as a failed response
            val endTime = dateTimeProvider.currentTime()
            dohResponse =
                DOHResponse(
                    status = ProbeStatus.Failure(e),
                    httpStatusCode = 0,
                    startTime = startTime,
                    dohEndpoint = endpoint,
                    timeout = timeout,
                    endTime = endTime,
                )
        }

        logger.info("DOH Response: $dohResponse")
        return dohResponse
    }
}
