/*
 * Holds whether the user has support tickets and may create new ones.
 */
package com.dranenor.mobile4.app.support

import com.dranenor.framework.OpenForTesting

@OpenForTesting
data class ZendeskState(
    val hasTickets: Boolean,
    val createTicketEnabled: Boolean
)
