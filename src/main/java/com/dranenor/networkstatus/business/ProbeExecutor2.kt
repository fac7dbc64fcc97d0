/*
 * Sends one DNS-over-HTTPS request per endpoint concurrently on the IO dispatcher and combines the
 * replies into one timed ProbeResponse. execute starts an async per address and waits for all of
 * them, then resolveStatus reduces the collected list to a single ProbeStatus2. A cancellation
 * gives a CANCELLED result holding whatever replies had arrived.
 */
package com.dranenor.networkstatus.business

import co.touchlab.stately.collections.ConcurrentMutableList
import com.dranenor.kmm.framework.log.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

internal class ProbeExecutor2(
    private val dohRequestFactory: DOHRequestFactory,
    private val dateTimeProvider: DateTimeProvider,
) : ProbeExecutor {

    private val logger = Logger("NetworkStatus - ProbeExecutor")

    // SUCCESS when every response is Idle, ERROR when all of them failed, UNSTABLE otherwise
    private fun resolveStatus(responses: List<DOHResponse>): ProbeStatus2 {
        // An empty list never enters the loop, so it resolves to SUCCESS.
        var status = ProbeStatus2.SUCCESS
        responses.forEach { res ->
            if (res.status !is ProbeStatus.Idle) {
                // Runs only at the first non-Idle reply. For example, [Failure, Idle] is not all
                // Failure, so it gives UNSTABLE.
                status = if (responses.all { it.status is ProbeStatus.Failure }) {
                    ProbeStatus2.ERROR
                } else {
                    ProbeStatus2.UNSTABLE
                }
                return status
            }
        }

        return status
    }

    override suspend fun execute(
        dnsEndPoints: List<String>,
        timeout: Long
    ): ProbeResponse {
        // Asyncs on the IO pool add to this list in parallel, and items appear in completion
        // order, not endpoint order.
        val responses = ConcurrentMutableList<DOHResponse>()

        // Stays 0 if cancellation happens before the scope body runs.
        var startTime = 0L

        val result = try {
            withContext(Dispatchers.IO) {
                // Returns only once every child finishes. A failing child does not cancel its
                // siblings.
                supervisorScope {
                    startTime = dateTimeProvider.currentTime()
                    dnsEndPoints.forEach { address ->
                        async {
                            val response = dohRequestFactory.create(address, timeout)
                            responses.add(response)
                        }
                    }
                }
            }
            // Built only after all requests have finished.
            ProbeResponse(
                probeStatus = resolveStatus(responses),
                startTime = startTime,
                endTime = dateTimeProvider.currentTime(),
                probeData = responses
            )
        } catch (e: CancellationException) {
            // A cancelled calling scope propagates its cancellation instead of returning a result.
            currentCoroutineContext().ensureActive()
            ProbeResponse(
                probeStatus = ProbeStatus2.CANCELLED,
                startTime = startTime,
                endTime = dateTimeProvider.currentTime(),
                probeData = responses
            )
        }

        // Logs both the completed and the cancelled outcome.
        logger.info("Probe Response: $result")

        return result
    }
}
