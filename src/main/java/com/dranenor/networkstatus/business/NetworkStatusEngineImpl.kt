/*
 * Runs the periodic probe loop and publishes its progress as a state flow. start creates a scope
 * on the IO dispatcher, sets the state to Started and resets the shared HTTP client. It then
 * repeatedly probes the configured endpoints, publishes each result and waits the configured
 * interval. stop cancels that scope and publishes Stopped with the given reason, and errors
 * escaping the loop are only logged.
 */
package com.dranenor.networkstatus.business

import com.dranenor.kmm.framework.log.Logger
import com.dranenor.networkstatus.business.config.NetworkStatusConfigProvider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class NetworkStatusEngineImpl(
    private val probeExecutor: ProbeExecutor,
    private val configProvider: NetworkStatusConfigProvider,
    private val httpClientProvider: HttpClientProvider,
    private val dispatcherProvider: DispatcherProvider,
) : NetworkStatusEngine {
    var coroutineScope: CoroutineScope? = null
    internal val logger: Logger = Logger("NetworkStatus - Engine")
    /**
     * Starts at None, so new observers get the latest state at once, and equal consecutive values
     * are not re-emitted.
     */
    internal val _statePublisher: MutableStateFlow<StatusCheckState> = MutableStateFlow(StatusCheckState.None)

    private val exceptionHandler =
        CoroutineExceptionHandler { _, throwable ->
            logger.debug("Engine: Error $throwable")
        }

    override fun observeStatusCheckState(): Flow<StatusCheckState> = _statePublisher

    override fun start() {
        logger.debug("Engine: Starting network status check")

        // A second start while a loop runs is ignored, but after stop the cancelled scope is
        // inactive, so a new scope and loop are created.
        if (coroutineScope?.isActive == true) {
            return
        }

        coroutineScope = CoroutineScope(dispatcherProvider.io + exceptionHandler)
        // Read once per start, so config changes apply only from the next start.
        val config = configProvider.getConfig()

        coroutineScope?.launch {
            _statePublisher.value = StatusCheckState.Started
            httpClientProvider.resetClient()

            if (!isActive) {
                return@launch
            }

            var result =
                probeExecutor.execute(
                    dohEndpoints = config.probeEndpoints,
                    timeout = config.probeTimeout,
                )

            // Probe repeatedly until the scope is cancelled
            while (true) {
                // Checked after each probe, so a result that finishes after stop does not
                // overwrite the Stopped state.
                if (!isActive) {
                    return@launch
                }
                logger.debug("Engine: $result")
                _statePublisher.value = StatusCheckState.Status(result)

                logger.debug("Engine: Waiting for ${config.probeInterval} milliseconds")
                delay(config.probeInterval)
                if (!isActive) {
                    return@launch
                }

                result =
                    probeExecutor.execute(
                        dohEndpoints = config.probeEndpoints,
                        timeout = config.probeTimeout,
                    )
            }
        }
    }

    override fun stop(reason: StatusCheckTerminationCause) {
        if (coroutineScope?.isActive == true) {
            logger.debug("Engine: Stopping network status check")
            coroutineScope?.cancel()
            logger.debug("Engine: Stopped")
            _statePublisher.value = StatusCheckState.Stopped(reason)
        }
    }
}
