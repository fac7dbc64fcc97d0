/*
 * Feeds MainPresenterImpl from an Interactor fake: two MutableStateFlows that the test changes,
 * for speed-test state and cards, and fixed single-value flows for the rest. A child coroutine
 * collects observeViewState into an unlimited channel, and next takes one state at a time, so each
 * assertion sees the state produced by the change made just before it. The collecting job is
 * cancelled at the end, because collecting a StateFlow never completes and runBlocking would
 * otherwise wait for it forever.
 */
package com.dranenor.commoncardsframework.mainview

import com.dranenor.commoncardsframework.adapters.UserPreferences
import com.dranenor.commoncardsframework.personalBest.DialogState
import com.dranenor.commoncardsframework.speedtest.SpeedtestReading
import com.dranenor.commoncardsframework.speedtest.SpeedtestState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The speed-test tab's view state: a card the user expands during a test first passes through its
 * expand transition, and the close icon fades out with it.
 */
class MainPresenterTest {

    private class Interactor : MainInteractor {
        val speedtest = MutableStateFlow<SpeedtestState>(SpeedtestState.Idle)
        /**
         * Two cards, the speed test and the survey, with neither expanded.
         */
        val cards = MutableStateFlow(listOf(CardState(CardType.Speedtest, "speedtest"), CardState(CardType.Survey, "survey")))
        override fun observeSpeedtestState() = speedtest
        override fun observeCardTypes() = cards
        override fun observeUserPrefs() = flowOf(UserPreferences())
        override fun observeAdsFree() = flowOf(false)
        override fun observeDialogState() = flowOf<DialogState>(DialogState.None)
        override val isTablet = flowOf(false)
    }

    @Test
    fun expandingACardDuringATestStartsItsTransition() = runBlocking {
        val interactor = Interactor()
        // UNLIMITED means send never suspends, so the collector never falls behind the presenter.
        val states = Channel<MainViewState>(Channel.UNLIMITED)
        val job = launch { MainPresenterImpl(interactor).observeViewState().collect { states.send(it) } }
        suspend fun next() = withTimeout(5_000) { states.receive() }

        val idle = next()
        // While idle, the cards view is Hidden and holds the speed-test card in Full form.
        assertEquals(CardsViewState.Hidden(CardState2.Full(CardType.Speedtest, "speedtest")), idle.cardsViewState)

        interactor.speedtest.value = SpeedtestState.DownloadStageUpdate(SpeedtestReading(null, 0.5f, 80_000_000L, 20_000L, 1_000L))
        val during = next()
        // During a download stage, both the close icon and the banner ad are Visible.
        assertEquals(VisibilityState.Visible, during.closeIconViewState)
        assertEquals(BannerAdViewState.Visible, during.bannerAdViewState)

        interactor.cards.value = listOf(CardState(CardType.Speedtest, "speedtest"), CardState(CardType.Survey, "survey", isExpanded = true))
        val expanding = next()
        val cards = expanding.cardsViewState as CardsViewState.ExpandedTransition
        // Expanding the survey card mid-test moves the cards view to ExpandedTransition with that
        // card and 330.
        assertEquals(CardState2.ExpandedTransition(CardType.Survey, "survey", 330), cards.expandedCard)
        // The close icon hides with the same 330, so it fades out together with the card's
        // expansion.
        assertEquals(VisibilityState.HiddenTransition(330), expanding.closeIconViewState)
        job.cancel()
    }
}
