package com.dranenor.mobile4.app.data.notifications.dialog

/**
 * Notification Permission Prompt Type to show in the App.
 *
 * - DEFAULT: The confirm button reads "turn on"
 * - GO_TO_SETTINGS: The confirm button reads "go to settings"
 */
enum class NotificationPermissionPrePromptType {
    /**
     * Only the confirm button label differs between these types.
     */
    DEFAULT,
    GO_TO_SETTINGS
}
