/*
 * Refreshes ticket history, then turns each manager state into a support screen state by folding
 * enabled flags onto an unready starting state.
 */
package com.dranenor.mobile4.screens.main.sidemenu.support

import com.dranenor.mobile4.app.support.ZendeskManager

import io.reactivex.Observable

internal class SupportPresenterImpl(private val zendeskManager: ZendeskManager) : SupportPresenter {

    override fun onReady(): Observable<SupportUiState> {
        zendeskManager.refreshTicketHistoryState()
        // Support counts as enabled if a ticket can be created or some already exist; scan emits
        // the unready seed first, then marks each later state ready.
        return zendeskManager.getState()
                .map<PartialUpdate> { state -> SupportEnabledUpdate(state.createTicketEnabled || state.hasTickets) }
                .scan(SupportUiState.unReady(), { prevState, update ->
                    when (update) {
                        is SupportEnabledUpdate -> prevState.copy(true, update.isEnabled)
                    }
                })
    }
}
