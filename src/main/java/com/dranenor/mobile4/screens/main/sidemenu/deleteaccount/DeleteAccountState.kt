/*
 * Lists the delete-account screen states. InputControls, InvalidPassword and Error hold identical
 * fields: the password text, whether the delete button is enabled, and whether a password is
 * required.
 */
package com.dranenor.mobile4.screens.main.sidemenu.deleteaccount

sealed class DeleteAccountState {
    object Idle : DeleteAccountState()
    object Deleted : DeleteAccountState()

    data class InputControls(
            val passwordText: CharSequence,
            val deleteButtonEnabled: Boolean,
            val passwordRequired: Boolean
    ) : DeleteAccountState()

    /**
     * Differs from InputControls only by its type, which tells the states apart.
     */
    data class InvalidPassword(
            val passwordText: CharSequence,
            val deleteButtonEnabled: Boolean,
            val passwordRequired: Boolean
    ) : DeleteAccountState()

    data class Error(
            val passwordText: CharSequence,
            val deleteButtonEnabled: Boolean,
            val passwordRequired: Boolean
    ) : DeleteAccountState()
}
