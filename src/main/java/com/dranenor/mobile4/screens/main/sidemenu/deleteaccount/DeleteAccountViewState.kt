/*
 * States the delete-account screen renders. The three data classes carry the current password,
 * whether the delete button is enabled and whether a password is required, while Processing and
 * Success carry nothing.
 */
package com.dranenor.mobile4.screens.main.sidemenu.deleteaccount

sealed class DeleteAccountViewState {

    data class InputControls(
        val password: CharSequence,
        val deleteButtonEnabled: Boolean,
        val isPasswordRequired: Boolean) : DeleteAccountViewState()

    data class InvalidPassword(
        val password: CharSequence,
        val deleteButtonEnabled: Boolean,
        val isPasswordRequired: Boolean) : DeleteAccountViewState()

    data class Error(
        val password: CharSequence,
        val deleteButtonEnabled: Boolean,
        val isPasswordRequired: Boolean) : DeleteAccountViewState()

    object Processing: DeleteAccountViewState()

    object Success: DeleteAccountViewState()
}
