/*
 * Contract for storing the Zendesk identity and ticket flags. The two queries return a Single.
 */
package com.dranenor.mobile4.app.data

import io.reactivex.Single

interface ZendeskUserPrefs {
    fun storeZendeskIdentity(user: ZendeskUser)
    fun getZendeskIdentity(): ZendeskUser
    fun setUserCreatedTicket()
    fun setReloadTicketHistory(reload: Boolean)
    fun hasTickets(): Single<Boolean>
    fun shouldReloadTicketHistory(): Single<Boolean>
}
