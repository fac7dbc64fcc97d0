/*
 * Runs a repeating network probe loop in its own coroutine scope and publishes each result through
 * a StateFlow. start builds a fresh scope and reads the config once, then the loop probes,
 * publishes Status and waits. stop or an uncaught exception ends the loop and sets a Stopped state
 * carrying the cause.
 */
package com.dranenor.networkstatus.business

import com.dranenor.kmm.framework.log.Logger
import com.dranenor.networkstatus.business.config.NetworkStatusConfigProvider
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class StatusEngineImpl internal constructor(
    private val probeExecutor: ProbeExecutor,
    private val configProvider: NetworkStatusConfigProvider,
    private val httpClientProvider: HttpClientProvider,
    private val dispatcherProvider: DispatcherProvider
) : StatusEngine {

    private val logger = Logger("NetworkStatus - Engine")

    /**
     * Null until the first start, and replaced on a later start once the old scope is cancelled or
     * has failed.
     */
    internal var scope: CoroutineScope? = null
    private val state = MutableStateFlow<ProbeState>(ProbeState.Idle)
    private val exceptionHandler = EngineExceptionHandler(this)

    override fun getStates(): Flow<ProbeState> = state

    override fun stop(reason: StatusCheckTerminationCause) {
        // Does nothing when no loop is running, so a second stop, or a stop after an error, leaves
        // the earlier state unchanged.
        if (scope?.isActive == true) {
            logger.debug("Engine: Stopping network status check")
            scope?.cancel()
            logger.debug("Engine: Stopped")
            state.value = ProbeState.Stopped(reason)
        }
    }

    override fun start() {
        logger.debug("Engine: Starting network status check")
        if (scope?.isActive == true) {
            return // already started
        }
        scope = CoroutineScope(dispatcherProvider.io + exceptionHandler)
        // Read once per start, so config changes apply only after a stop and a new start.
        val config = configProvider.getConfig()
        scope?.launch {
            state.value = ProbeState.Running
            httpClientProvider.resetClient()
            while (isActive) {
                val response = probeExecutor.execute(
                    config.probeEndpoints,
                    config.probeTimeout
                )
                logger.debug("Engine: $response")
                state.value = ProbeState.Status(response)

                logger.debug("Engine: Waiting for ${config.probeInterval} milliseconds")
                // delay suspends cancellably, so stop ends the loop no later than here.
                delay(config.probeInterval)
            }
        }
    }

    private class EngineExceptionHandler(private val engine: StatusEngineImpl) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            engine.logger.error("Engine: Exception: $exception")
            // The failing child cancels the scope's Job, so isActive turns false and a later start
            // creates a new scope.
            engine.state.value = ProbeState.Stopped(StatusCheckTerminationCause.ERROR)
        }
    }
}
