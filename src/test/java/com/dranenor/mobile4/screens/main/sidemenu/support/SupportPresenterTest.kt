/*
 * SupportPresenterImpl is tested over an in-file support service whose ticket state the test
 * pushes through a PublishSubject. It checks the sequence of SupportUiState values and that the
 * ticket history is refreshed once. Plain JUnit with no schedulers swapped, so every push is
 * observed synchronously.
 */
package com.dranenor.mobile4.screens.main.sidemenu.support

import android.content.Context
import com.dranenor.mobile4.app.support.ZendeskManager
import com.dranenor.mobile4.app.support.ZendeskState
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test

/** The support page's state from the support service's ticket state. */
class SupportPresenterTest {

    /** The support service: its ticket state is pushed by the test; refreshes are counted. */
    private class Support : ZendeskManager {
        /**
         * PublishSubject does not replay, so the test subscribes through onReady before pushing
         * anything.
         */
        val states: PublishSubject<ZendeskState> = PublishSubject.create()
        /**
         * Incremented on each refresh request; one is expected for the whole run.
         */
        var refreshes = 0
        override fun getState(): Observable<ZendeskState> = states
        override fun initialize(context: Context) {}
        override fun refreshTicketHistoryState() { refreshes++ }
        override fun loadTicketHistoryState() {}
        override fun launchKnowledgeBase(context: Context) {}
        override fun launchGetSupportFlow(context: Context) {}
        override fun createAccountAndLaunchCreateTicketFlow(context: Context, name: String, email: String): Completable =
            Completable.complete()
    }

    @Test
    fun thePageIsReadyOnceTheTicketStateArrivesAndShowsTicketsWhenAnyExistOrCanBeCreated() {
        val support = Support()
        val states = SupportPresenterImpl(support).onReady().test()

        support.states.onNext(ZendeskState(hasTickets = false, createTicketEnabled = false))
        support.states.onNext(ZendeskState(hasTickets = true, createTicketEnabled = false))
        support.states.onNext(ZendeskState(hasTickets = false, createTicketEnabled = true))

        // Three pushes give four states. The last push, with no tickets but ticket creation
        // enabled, still ends at SupportUiState(true, true).
        states.assertValues(
            SupportUiState(false, false),
            SupportUiState(true, false),
            SupportUiState(true, true),
            SupportUiState(true, true),
        )
        assertEquals(1, support.refreshes)
    }
}
