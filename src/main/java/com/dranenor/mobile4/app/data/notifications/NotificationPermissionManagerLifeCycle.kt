package com.dranenor.mobile4.app.data.notifications

import android.view.ViewGroup

/**
 * Ties the notification pre-prompt to the screen that shows it.
 */
interface NotificationPermissionManagerLifeCycle {
    fun attach(viewGroup: ViewGroup)

    fun detach()
}
