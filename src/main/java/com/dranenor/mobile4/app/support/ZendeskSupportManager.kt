package com.dranenor.mobile4.app.support

import io.reactivex.D

import zendesk.core.Zendesk

/**
 * Wraps the support SDK so callers can check for existing tickets and initialize it.
 */
interface ZendeskSupportManager {
    fun hasTicketHistory(): D<Boolean>

    fun initialize(zendesk: Zendesk)
}
