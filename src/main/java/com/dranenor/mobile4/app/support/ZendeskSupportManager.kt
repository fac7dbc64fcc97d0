/*
 * Checks a user's support-ticket history and sets up the support SDK.
 */
package com.dranenor.mobile4.app.support

import io.reactivex.Single

import zendesk.core.Zendesk

interface ZendeskSupportManager {
    fun hasTicketHistory(): Single<Boolean>

    fun initialize(zendesk: Zendesk)
}
