/*
 * Turns the compare-results manager's result stream into a two-value presentation state, and sends
 * a not-displayed analytics event when a result fails or has no providers. Collection starts
 * during construction, on this class's own scope running on the provider's default dispatcher. The
 * latest state is held in a StateFlow that starts at NONE. Observers read it through observeState,
 * which replays the current value and then each change.
 */
package com.dranenor.commoncardsframework.compareResults.policy

import com.dranenor.commoncardsframework.compareResults.CompareResultsAnalytics
import com.dranenor.commoncardsframework.compareResults.manager.CompareResultsManager
import com.dranenor.commoncardsframework.compareResults.manager.Result
import com.dranenor.kmm.framework.coroutine.DefaultCoroutineDispatchers
import com.dranenor.kmm.framework.coroutine.DispatchersProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class CompareResultsPresentationPolicyImpl(
    private val compareResultsManager: CompareResultsManager,
    private val compareResultsAnalytics: CompareResultsAnalytics,
    dispatchersProvider: DispatchersProvider = DefaultCoroutineDispatchers(),
) : CompareResultsPresentationPolicy {

    /**
     * Starts at NONE, so anyone observing before the manager emits sees not-presenting.
     */
    private val _statePublisher =
        MutableStateFlow(CompareResultsPresentationPolicyState.NONE)

    private val coroutineScope: CoroutineScope =
        CoroutineScope(dispatchersProvider.default)

    init {
        // Begins collecting right away, so the manager is observed even before anyone calls
        // observeState.
        observeCompareResultData()
    }

    private fun observeCompareResultData() {
        coroutineScope.launch {
            compareResultsManager.observeState().collect { result ->
                when (result) {
                    is Result.Success -> {
                        // Only a success with at least one provider is presented. An empty
                        // provider list is treated like an error, including the analytics event.
                        if (result.data.providers.isNotEmpty()) {
                            _statePublisher.value =
                                CompareResultsPresentationPolicyState.PRESENTING
                        } else {
                            compareResultsAnalytics.sendCompareResultNotDisplayed()
                            _statePublisher.value =
                                CompareResultsPresentationPolicyState.NONE
                        }
                    }

                    is Result.Error -> {
                        compareResultsAnalytics.sendCompareResultNotDisplayed()
                        _statePublisher.value = CompareResultsPresentationPolicyState.NONE
                    }

                    // Resets the state without sending analytics, unlike the empty and error
                    // cases.
                    Result.None -> {
                        _statePublisher.value = CompareResultsPresentationPolicyState.NONE
                    }
                }
            }
        }
    }

    override fun observeState(): Flow<CompareResultsPresentationPolicyState> {
        // Subscribers get the current state first and then only changes. For example, two
        // consecutive empty successes publish NONE once.
        return _statePublisher.distinctUntilChanged { old, new -> old == new }
    }
}
