package com.dranenor.mobile4.app.data.notifications

import io.reactivex.Observable

/**
 * Asks for the notification permission (pre-prompt, then the system prompt) and tells whether it
 * is granted.
 */
interface NotificationPermissionManager {
    fun initialize()

    fun isNotificationPermissionShown(): Boolean

    fun observeNotifcationPermission(): Observable<Boolean>

    fun showSystemNotificationPermissionPrompt()
}
