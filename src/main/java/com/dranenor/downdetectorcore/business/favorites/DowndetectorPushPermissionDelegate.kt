package com.dranenor.downdetectorcore.business.favorites

/**
 * The app side of the push-permission dialog that follows adding a favourite: whether it is still
 * to be shown, and the user's "shown" and "don't ask again" answers.
 */
interface DowndetectorPushPermissionDelegate {
    fun shouldShowPushPermissionDialog(): Boolean

    fun setPushPermissionDialogShown()

    fun setDontShowAgain(dontShowAgain: Boolean)
}
