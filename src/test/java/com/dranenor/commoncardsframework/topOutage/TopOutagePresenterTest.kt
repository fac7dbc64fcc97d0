/*
 * Builds the whole top-outages chain from real objects. The holder receives the engine's events
 * and TopOutageManagerImpl follows it and keeps the sites. TopOutageInteractorImpl combines the
 * two, and TopOutagePresenterImpl turns the result into view states. Each step pushes one event or
 * one SitesState, then reads the first value of presenter.state(). That value reflects the latest
 * input because every dispatcher is Unconfined.
 */
package com.dranenor.commoncardsframework.topOutage

import com.dranenor.commoncardsframework.speedtest.SpeedTestEventListener
import com.dranenor.commoncardsframework.speedtest.SpeedTestEventSource
import com.dranenor.commoncardsframework.speedtest.SpeedtestStateHolder
import com.dranenor.commoncardsframework.speedtest.TestEvent
import com.dranenor.kmm.framework.coroutine.DispatchersProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The top-outages card's state: loading (rows not tappable) while a test runs, then the sites the
 * store publishes, an empty list as "no outages" and a failed lookup as an error.
 */
class TopOutagePresenterTest {

    /**
     * Holds the listener the holder registers, so the test can send events in place of the engine.
     */
    private class Engine : SpeedTestEventSource {
        lateinit var registered: SpeedTestEventListener
        override fun setListener(listener: SpeedTestEventListener) {
            registered = listener
        }
    }

    private object Immediate : DispatchersProvider {
        override val default: CoroutineDispatcher = Dispatchers.Unconfined
        override val io: CoroutineDispatcher = Dispatchers.Unconfined
    }

    @Test
    fun theCardFollowsTheTestAndTheSitesFound() = runBlocking {
        val engine = Engine()
        val controller = SpeedtestStateHolder(engine, Immediate)
        val store = TopOutageManagerImpl(controller, Immediate)
        val presenter = TopOutagePresenterImpl(TopOutageInteractorImpl(controller, store))

        engine.registered.onEvent(TestEvent.Starting)
        // Starting alone yields Loading. The false flag is the rows' tappable state, which turns
        // true once results arrive.
        assertEquals(TopOutageViewState.Loading(false), presenter.state().first())

        engine.registered.onEvent(TestEvent.Finished)
        // The view row below keeps only five of the ten fields: the id, the name, the first list,
        // the status and the "mail" string. The rest never reach the card.
        val site = CardsSite(7, "Mail", listOf(1, 9), TopOutageStatus.DANGER, listOf(1, 1), listOf(),
            Instant.fromEpochSeconds(0), "mail", "", mapOf())
        store.updateSitesState(SitesState.Success(listOf(site)))
        assertEquals(
            TopOutageViewState.Outages(listOf(TopOutageSiteViewState(7, "Mail", listOf(1, 9), TopOutageStatus.DANGER, "mail")), true),
            presenter.state().first()
        )
        // TopOutageCardData is expected to return the full CardsSite for id 7 from what the store
        // holds, not the reduced row.
        assertEquals(site, TopOutageCardData(store).site(7))

        // An empty success maps to NoOutages with rows still tappable, not to Error.
        store.updateSitesState(SitesState.Success(listOf()))
        assertEquals(TopOutageViewState.NoOutages(true), presenter.state().first())
        // A failed lookup maps to Error, which carries no tappable flag.
        store.updateSitesState(SitesState.Error(IllegalStateException("offline")))
        assertEquals(TopOutageViewState.Error, presenter.state().first())
    }
}
