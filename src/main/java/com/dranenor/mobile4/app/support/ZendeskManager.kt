package com.dranenor.mobile4.app.support

import android.content.Context
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * The in-app support: the help centre, the user's ticket history and new tickets.
 */
interface ZendeskManager {
    fun getState(): Observable<ZendeskState>

    fun initialize(context: Context)

    fun refreshTicketHistoryState()

    fun loadTicketHistoryState()

    fun launchKnowledgeBase(context: Context)

    fun launchGetSupportFlow(context: Context)

    /**
     * Stores the name and e-mail as the support identity, then opens the new-ticket screen.
     */
    fun createAccountAndLaunchCreateTicketFlow(context: Context, name: String, email: String): Completable
}
