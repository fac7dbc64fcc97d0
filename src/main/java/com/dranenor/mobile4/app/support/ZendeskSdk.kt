package com.dranenor.mobile4.app.support

import android.content.Context
import zendesk.core.Identity

/**
 * The Zendesk support SDK as the app uses it: start it, set who the user is, and open its help
 * centre, ticket list, ticket form and the name-and-email form.
 */
interface ZendeskSdk {
    fun initialize(context: Context)

    fun setIdentity(identity: Identity)

    fun launchRequestIdentityScreen(context: Context)

    fun launchTicketHistoryScreen(context: Context)

    fun launchKnowledgeBase(context: Context)

    fun launchTicketCreationScreen(context: Context, vpnUserName: String)
}
