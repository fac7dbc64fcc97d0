package com.dranenor.mobile4.app.analytics

/**
 * Analytics of the end-of-test notification flow: the permission prompt, the settings prompt, the
 * user's answers (with the don't-ask-again flag) and the notification's own life.
 */
interface NotificationAnalytics {
    fun sendOpenEotNotificationPermissionsRequestPrompt()

    fun sendUserEotNotificationRequestConfirmed(dontAskAgain: Boolean)

    fun sendUserEotNotificationRequestDeclined(dontAskAgain: Boolean)

    fun sendEotNotificationPending()

    fun sendEotNotificationSent()

    fun sendEotNotificationTap()

    fun sendOpenEotNotificationPermissionsSettingsPrompt()

    fun sendUserEotNotificationSettingsConfirmed(dontAskAgain: Boolean)

    fun sendUserEotNotificationSettingsDeclined(dontAskAgain: Boolean)
}
