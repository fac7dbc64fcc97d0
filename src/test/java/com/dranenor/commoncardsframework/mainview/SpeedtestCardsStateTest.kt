/*
 * Holds two pure-JVM tests that use the Immediate dispatchers, so each published state can be read
 * back right after it is sent. The first feeds stage states through Delegate into
 * SpeedtestManagerImpl and reads _statePublisher.value after each one, checking that every stage
 * keeps the test data gathered by earlier stages. The second drives CardsManagerImpl from the
 * States and Policy fakes, checking which cards it lists, where a GUID sits, and how a card is
 * expanded.
 */
package com.dranenor.commoncardsframework.mainview

import com.dranenor.commoncardsframework.compareResults.policy.CompareResultsPresentationPolicy
import com.dranenor.commoncardsframework.compareResults.policy.CompareResultsPresentationPolicyState
import com.dranenor.commoncardsframework.speedtest.LatencyDetail
import com.dranenor.commoncardsframework.speedtest.SpeedtestAdapterDelegate
import com.dranenor.commoncardsframework.speedtest.SpeedtestListener
import com.dranenor.commoncardsframework.speedtest.SpeedtestManager
import com.dranenor.commoncardsframework.speedtest.SpeedtestManagerImpl
import com.dranenor.commoncardsframework.speedtest.SpeedtestReading
import com.dranenor.commoncardsframework.speedtest.SpeedtestState
import com.dranenor.commoncardsframework.webview.WebviewCardConfig
import com.dranenor.kmm.framework.coroutine.DispatchersProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The speed test state the cards follow, and the card list it orders.
 */
class SpeedtestCardsStateTest {

    private object Immediate : DispatchersProvider {
        override val default: CoroutineDispatcher = Dispatchers.Unconfined
        override val io: CoroutineDispatcher = Dispatchers.Unconfined
    }

    /**
     * Keeps the listener registered by SpeedtestManagerImpl, so the test can publish stages into
     * it.
     */
    private class Delegate : SpeedtestAdapterDelegate {
        lateinit var registered: SpeedtestListener
        override fun setListener(listener: SpeedtestListener) {
            registered = listener
        }
    }

    /**
     * Only percent, bandwidth and detail vary; the fixed 24_500 and 1_500 become latency 24 and
     * jitter 1.5 in the checks below.
     */
    private fun reading(percent: Float, bandwidth: Long, detail: LatencyDetail? = null) =
        SpeedtestReading(detail, percent, bandwidth, 24_500L, 1_500L)

    @Test
    fun eachStageCarriesTheDataGatheredBefore() {
        val delegate = Delegate()
        val manager = SpeedtestManagerImpl(delegate, Immediate)

        delegate.registered.onPublish(SpeedtestState.LatencyStageCompleted(reading(0f, 0L)))
        // 24_500 ÷ 1000 is 24.5, yet latency reads 24, so the fraction is dropped.
        var data = (manager._statePublisher.value as SpeedtestState.DuringTest).testData!!
        // Without latency details the reading's microseconds are divided by 1000.
        assertEquals(24L, data.latency)
        assertEquals(1.5f, data.jitter!!, 0f)

        delegate.registered.onPublish(
            SpeedtestState.DownloadStageUpdate(reading(0.5f, 80_000_000L, LatencyDetail(31.6, 20.0, 40.0, 2.0)))
        )
        data = (manager._statePublisher.value as SpeedtestState.DuringTest).testData!!
        // Latency still comes from the latency stage; it is not replaced by the download reading.
        assertEquals(24L, data.latency)
        assertEquals(80_000_000L, data.currentDownloadProgressReading!!.bps)
        // With a LatencyDetail, downloadPing comes from its first value: 31.6 becomes 32.
        assertEquals(32L, data.downloadPing)

        delegate.registered.onPublish(SpeedtestState.UploadStageCompleted(reading(1f, 20_000_000L)))
        delegate.registered.onPublish(SpeedtestState.ResultIdReceived(77L))
        val done = manager._statePublisher.value as SpeedtestState.ResultIdReceived
        assertEquals(77L, done.resultId)
        // The final state keeps the download reading alongside the upload one.
        assertEquals(80_000_000L, done.testData!!.currentDownloadProgressReading!!.bps)
        assertEquals(20_000_000L, done.testData!!.currentUploadProgressReading!!.bps)
        // The upload reading had no LatencyDetail, so uploadPing stays null.
        assertNull(done.testData!!.uploadPing)

        delegate.registered.onPublish(SpeedtestState.Idle)
        // Idle carries no test data, so the previous test's readings are all dropped.
        assertEquals(SpeedtestState.Idle, manager._statePublisher.value)
    }

    /**
     * Fake manager: setting flow.value becomes the speed-test state that the cards manager sees.
     */
    private class States : SpeedtestManager {
        val flow = MutableStateFlow<SpeedtestState>(SpeedtestState.Idle)
        override fun observeSpeedtestState() = flow
    }

    /**
     * Fake policy, starting at NONE, so the compare-results card stays out until the test sets
     * PRESENTING.
     */
    private class Policy : CompareResultsPresentationPolicy {
        val flow = MutableStateFlow(CompareResultsPresentationPolicyState.NONE)
        override fun observeState() = flow
    }

    private object Config : WebviewCardConfig {
        override val webviewCardUrl = "https://articles.example/today"
    }

    /**
     * Reduces each card to its type, dropping its GUID and expansion flag.
     */
    private fun CardsManager.types() = runBlocking {
        withTimeout(5_000) { observeCardTypes().first() }.map { it.cardType }
    }

    @Test
    fun aRunningTestAddsTheSurveyArticleAndOffersCards() {
        val states = States()
        val policy = Policy()
        val cards = CardsManagerImpl(states, policy, Config, Immediate)
        // While idle, only the speed-test card is listed.
        assertEquals(listOf(CardType.Speedtest), cards.types())

        states.flow.value = SpeedtestState.LatencyStageCompleted(reading(0f, 0L))
        assertEquals(
            listOf(CardType.Speedtest, CardType.Survey, CardType.Webview("https://articles.example/today")),
            cards.types(),
        )
        policy.flow.value = CompareResultsPresentationPolicyState.PRESENTING
        // PRESENTING adds compare results as the fourth card, at index 3.
        assertEquals(CardType.CompareResults, cards.types()[3])
        // GUIDs follow list position here: GUID 4 is at index 3, and GUID 2 below is the survey at
        // index 1.
        assertEquals(3, cards.getCardPosition("GUID 4"))

        cards.expandCard("GUID 2")
        assertEquals(true, runBlocking { cards.observeCardTypes().first() }[1].isExpanded)

        // Cancelling shrinks the list back to the speed-test card alone.
        states.flow.value = SpeedtestState.CancelSuite
        assertEquals(listOf(CardType.Speedtest), cards.types())
        // A GUID that is no longer listed gives -1.
        assertEquals(-1, cards.getCardPosition("GUID 4"))
    }
}
