/*
 * Declares nine calls with no default bodies, so every implementer must supply all of them. The
 * companion's strings are reachable as EotNotificationTracker.NOTIFICATION_EOT_MODAL and so on
 * without any instance.
 */
package com.dranenor.mobile4.app.analytics

interface EotNotificationTracker {
    companion object {
        const val NOTIFICATION_EOT_MODAL: String = "notificationEOTModal"
        const val NOTIFICATION_EOT_SETTINGS_MODAL: String = "notificationEOTSettingsModal"
        const val NOTIFICATION_EOT_TURN_ON: String = "notificationEOTTurnOn"
        const val NOTIFICATION_EOT_SETTINGS: String = "notificationEOTSettings"
        const val NOTIFICATION_EOT_NOT_NOW: String = "notificationEOTNotNow"
        const val EOT_NOTIFICATION_PENDING: String = "eotNotificationPending"
        const val EOT_NOTIFICATION_SENT: String = "eotNotificationSent"
        const val EOT_NOTIFICATION_TAP: String = "eotNotificationTap"
        const val DONT_ASK_AGAIN: String = "dontAskAgain"
    }
    fun showEotModal()
    fun turnOnEotNotification()
    fun openEotNotificationSettings()
    fun dismissEotNotification()
    /**
     * Four of the calls take dontAskAgain; the interface itself does not link this flag to the
     * DONT_ASK_AGAIN string.
     */
    fun setEotNotificationSent(dontAskAgain: Boolean)
    fun tapEotNotification()
    fun setEotNotificationEnabled(dontAskAgain: Boolean)
    fun setEotSettingsModalShown(dontAskAgain: Boolean)
    fun setEotNotificationSettingsOpened(dontAskAgain: Boolean)
}
