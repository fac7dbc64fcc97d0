/*
 * Drives CompareResultsPresentationPolicyImpl from a Manager fake whose MutableStateFlow the test
 * sets directly. An Analytics fake counts only not-displayed reports. After each result is set,
 * the test reads the policy's current state with first and checks the counter, so every step
 * checks both visibility and the running total of not-displayed reports.
 */
package com.dranenor.commoncardsframework.compareResults

import com.dranenor.commoncardsframework.compareResults.api.CompareResultsData
import com.dranenor.commoncardsframework.compareResults.api.ProviderInfoData
import com.dranenor.commoncardsframework.compareResults.manager.CompareResultsManager
import com.dranenor.commoncardsframework.compareResults.manager.Result
import com.dranenor.commoncardsframework.compareResults.policy.CompareResultsPresentationPolicyImpl
import com.dranenor.commoncardsframework.compareResults.policy.CompareResultsPresentationPolicyState
import com.dranenor.kmm.framework.coroutine.DispatchersProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * When the compare-results card shows: only for results with providers; an empty or failed result
 * hides it and is reported as not displayed.
 */
class CompareResultsPresentationPolicyTest {

    /**
     * A StateFlow holds only the latest result, starting at Result.None; each assignment to value
     * replaces it.
     */
    private class Manager : CompareResultsManager {
        val results = MutableStateFlow<Result<CompareResultsData>>(Result.None)
        override fun observeState() = results
    }

    /**
     * Only sendCompareResultNotDisplayed changes state, so the counter isolates that one report
     * from the other events.
     */
    private class Analytics : CompareResultsAnalytics {
        var notDisplayed = 0
        override fun sendCompareResultsImpression(offerCount: Int) {}
        override fun sendCompareResultNotDisplayed() {
            notDisplayed++
        }
        override fun sendCompareResultsLoadingImpression(offerCount: Int) {}
        override fun sendTapWebProviderOffer(ispId: String, cardPosition: Int) {}
        override fun sendTapPhoneProviderOffer(ispId: String, cardPosition: Int) {}
        override fun sendCompareResultsOfferImpression(availableActions: String, ispId: String, cardPosition: Int) {}
    }

    /** Runs the policy's collection on the calling thread's unconfined dispatcher, in order. */
    private object Immediate : DispatchersProvider {
        override val default: CoroutineDispatcher = Dispatchers.Unconfined
        override val io: CoroutineDispatcher = Dispatchers.Unconfined
    }

    /**
     * providerOrder lists the given providers' ids in argument order, and providers is keyed by
     * the same ids; called with no arguments, both are empty, which is the empty-result case.
     */
    private fun data(vararg providers: ProviderInfoData) = CompareResultsData(
        "place-1", "Springfield", "/places/1", providers.map { it.providerId }, providers.associateBy { it.providerId }
    )

    private val provider = ProviderInfoData("fixed", "Isle Mobile", 7, "2026-Q3", 40f, 80f, 120f, 20f, 18f)

    @Test
    fun resultsWithProvidersShowTheCardAndEmptyOrFailedOnesHideIt() = runBlocking {
        val manager = Manager()
        val analytics = Analytics()
        val policy = CompareResultsPresentationPolicyImpl(manager, analytics, Immediate)
        // Each call takes the policy's current state, waiting at most 5 000 ms for it.
        suspend fun state() = withTimeout(5_000) { policy.observeState().first() }

        assertEquals(CompareResultsPresentationPolicyState.NONE, state())

        manager.results.value = Result.Success(data(provider))
        assertEquals(CompareResultsPresentationPolicyState.PRESENTING, state())
        // A result with one provider shows the card and reports nothing.
        assertEquals(0, analytics.notDisplayed)

        manager.results.value = Result.Success(data())
        assertEquals(CompareResultsPresentationPolicyState.NONE, state())
        // The empty Success hides the card and adds one report, raising the count from 0 to 1.
        assertEquals(1, analytics.notDisplayed)

        manager.results.value = Result.Error(IllegalStateException("offline"))
        assertEquals(CompareResultsPresentationPolicyState.NONE, state())
        // The Error hides the card too and adds another report, raising the count to 2.
        assertEquals(2, analytics.notDisplayed)

        // Back to no data: hidden, and nothing reported.
        manager.results.value = Result.None
        assertEquals(CompareResultsPresentationPolicyState.NONE, state())
        assertEquals(2, analytics.notDisplayed)
    }
}
