/*
 * Closed set of dialogs the favorites UI can show, with None meaning no dialog.
 */
package com.dranenor.downdetectorcore.business.favorites

sealed class DowndetectorDialogState {
    object PushPermissionDialog: DowndetectorDialogState()
    object PushOnboardingDialog: DowndetectorDialogState()
    object HeatmapDialog: DowndetectorDialogState()
    object None: DowndetectorDialogState()
}
