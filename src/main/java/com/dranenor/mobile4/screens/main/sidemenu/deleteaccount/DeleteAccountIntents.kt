package com.dranenor.mobile4.screens.main.sidemenu.deleteaccount

/**
 * What the delete-account form's edits and taps do: [DeleteAccountIntentsImpl].
 */
interface DeleteAccountIntents {
    fun showError()

    fun updatePassword(passwordTextAny: CharSequence?)

    fun deleteAccount()

    fun navigateBack()
}
