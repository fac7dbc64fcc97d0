/*
 * Records each step of the EOT notification flow in O2EventLog, one named event per method: the
 * permission and settings prompts, the user's choice on each, and the notification being pending,
 * sent or tapped. The class holds no state, so the methods can be called in any order. The four
 * user-choice methods also attach the dontAskAgain flag as a string attribute.
 */
package com.dranenor.mobile4.app.analytics

import com.dranenor.tools.logging.O2EventLog
import com.dranenor.utils.CollectionUtils

class NotificationAnalyticsImpl : NotificationAnalytics {

    override fun sendOpenEotNotificationPermissionsRequestPrompt() =
        O2EventLog.addEvent("notificationEOTModal")

    /**
     * The flag is sent as the text "true" or "false" from toString, under the key dontAskAgain.
     */
    override fun sendUserEotNotificationRequestConfirmed(dontAskAgain: Boolean) =
        O2EventLog.addEvent(
            "notificationEOTTurnOn",
            CollectionUtils.toMap("dontAskAgain", dontAskAgain.toString())
        )

    override fun sendUserEotNotificationRequestDeclined(dontAskAgain: Boolean) =
        O2EventLog.addEvent(
            "notificationEOTNotNow",
            CollectionUtils.toMap("dontAskAgain", dontAskAgain.toString())
        )

    override fun sendEotNotificationPending() = O2EventLog.addEvent("eotNotificationPending")

    override fun sendEotNotificationSent() = O2EventLog.addEvent("eotNotificationSent")

    override fun sendEotNotificationTap() = O2EventLog.addEvent("eotNotificationTap")

    /**
     * The settings prompt logs its own event name, separate from the permission request prompt
     * above, so the two modals can be told apart.
     */
    override fun sendOpenEotNotificationPermissionsSettingsPrompt() =
        O2EventLog.addEvent("notificationEOTSettingsModal")

    override fun sendUserEotNotificationSettingsConfirmed(dontAskAgain: Boolean) =
        O2EventLog.addEvent(
            "notificationEOTSettings",
            CollectionUtils.toMap("dontAskAgain", dontAskAgain.toString())
        )

    override fun sendUserEotNotificationSettingsDeclined(dontAskAgain: Boolean) =
        O2EventLog.addEvent(
            "notificationEOTNotNow",
            CollectionUtils.toMap("dontAskAgain", dontAskAgain.toString())
        )
}
