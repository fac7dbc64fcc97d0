/*
 * Runs one request per endpoint in parallel on the IO dispatcher and folds the collected responses
 * into a single ProbeResponse with start and end times. execute starts every request inside a
 * supervisor scope, waits for all of them, then classifies the results through getProbeStatus. A
 * cancellation that does not come from the caller becomes a CANCELLED response instead.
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

class ProbeExecutorImpl(
    private val dohRequestFactory: DOHRequestFactory,
    private val dateTimeProvider: DateTimeProvider
) : ProbeExecutor {
    private val logger = Logger("NetworkStatus - ProbeExecutor")

    // All successes -> SUCCESS, all failures -> ERROR, anything mixed -> UNSTABLE
    private fun getProbeStatus(responses: List<DOHResponse>): ProbeStatus2 = when {
        // An empty list satisfies all{}, so zero endpoints yields SUCCESS.
        responses.all { it.status is ProbeStatus.Idle } -> ProbeStatus2.SUCCESS
        responses.all { it.status is ProbeStatus.Failure } -> ProbeStatus2.ERROR
        else -> ProbeStatus2.UNSTABLE
    }

    override suspend fun execute(dnsEndPoints: List<String>, timeout: Long): ProbeResponse {
        // Concurrent list because the async blocks add from parallel IO threads; order follows
        // completion, not endpoint order.
        val cDohResponses = ConcurrentMutableList<DOHResponse>()
        var startTime = 0L
        var endTime: Long
        val probeResponse = try {
            withContext(Dispatchers.IO) {
                supervisorScope {
                    startTime = dateTimeProvider.currentTime()
                    // Under supervisorScope, a child that throws adds nothing and leaves its
                    // siblings running.
                    dnsEndPoints.forEach { endpoint ->
                        async {
                            cDohResponses.add(
                                dohRequestFactory.create(endpoint, timeout)
                            )
                        }
                    }
                }
            }

            // Taken only after supervisorScope returns, i.e. once every child has finished.
            endTime = dateTimeProvider.currentTime()
            ProbeResponse(
                getProbeStatus(cDohResponses),
                startTime, endTime, cDohResponses
            )
        } catch (t: CancellationException) {
            // Cancellation of the calling coroutine is rethrown; any other cancellation becomes a
            // CANCELLED result holding whatever responses were added before it arrived.
            currentCoroutineContext().ensureActive()
            endTime = dateTimeProvider.currentTime()
            ProbeResponse(
                ProbeStatus2.CANCELLED,
                startTime, endTime, cDohResponses
            )
        }
        logger.info("Probe Response: $probeResponse")
        return probeResponse
    }
}
