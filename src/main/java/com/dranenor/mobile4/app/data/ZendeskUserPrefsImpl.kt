/*
 * Keeps Zendesk data in SettingsDb under fixed keys: the identity as a JSON string, plus two
 * boolean flags. Each query reads the setting when the method is called and wraps the value in
 * Single.just. So a subscriber gets that snapshot, not a fresh read made when it subscribes.
 */
package com.dranenor.mobile4.app.data

import com.dranenor.speedtestengine.SettingsDb
import io.reactivex.Single

class ZendeskUserPrefsImpl(
        val settings: SettingsDb) : ZendeskUserPrefs {

    override fun storeZendeskIdentity(user: ZendeskUser) {
        settings.setSettingString("zendesk_user:Json", user.toJson())
    }

    override fun getZendeskIdentity(): ZendeskUser {
        val json = settings.getSettingString("zendesk_user:Json", "")
        // Falls back to a default ZendeskUser when fromJson gives null, so callers never get null.
        return ZendeskUser.fromJson(json) ?: ZendeskUser()
    }

    override fun hasTickets(): Single<Boolean> {
        val hasTickets = settings.getSettingBoolean("has_zendesk_tickets:Boolean", false)
        return Single.just(hasTickets)
    }

    override fun shouldReloadTicketHistory(): Single<Boolean> {
        val reload = settings.getSettingBoolean("reload_ticket_history:Boolean", false)
        return Single.just(reload)
    }

    override fun setUserCreatedTicket() {
        // This class only ever sets the flag to true; nothing here clears it.
        settings.setSettingBoolean("has_zendesk_tickets:Boolean", true)
    }

    override fun setReloadTicketHistory(reload: Boolean) {
        settings.setSettingBoolean("reload_ticket_history:Boolean", reload)
    }
}
