package com.dranenor.commoncardsframework.topOutage

import com.dranenor.commoncardsframework.speedtest.SpeedTestController
import com.dranenor.commoncardsframework.speedtest.TestEvent
import com.dranenor.kmm.framework.coroutine.DefaultCoroutineDispatchers
import com.dranenor.kmm.framework.coroutine.DispatchersProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Requests the top outages each time a test finishes; a new test (or a reset, cancel or error)
 * sets the request back to IDLE, and a starting test also clears the sites shown before.
 */
class TopOutageManagerImpl(
    private val speedtestManager: SpeedTestController,
    dispatchers: DispatchersProvider = DefaultCoroutineDispatchers(),
) : TopOutageManager {

    private val _requestState = MutableStateFlow(TopOutageRequestState.IDLE)
    override val requestState: StateFlow<TopOutageRequestState> = _requestState

    private val _sitesState = MutableStateFlow<SitesState>(SitesState.None)
    override val sitesState: StateFlow<SitesState> = _sitesState

    private val scope = CoroutineScope(dispatchers.default)

    init {
        scope.launch {
            speedtestManager.observeState().collect { event ->
                when (event) {
                    TestEvent.Finished -> _requestState.value = TopOutageRequestState.REQUESTED
                    TestEvent.Starting -> {
                        _requestState.value = TopOutageRequestState.IDLE
                        _sitesState.value = SitesState.None
                    }
                    TestEvent.Reset,
                    TestEvent.Cancelled,
                    is TestEvent.ErrorDuringTest -> _requestState.value = TopOutageRequestState.IDLE
                    // The stages of a running test leave the request as it is.
                    else -> Unit
                }
            }
        }
    }

    override fun updateSitesState(sitesState: SitesState) {
        _sitesState.value = sitesState
    }
}
