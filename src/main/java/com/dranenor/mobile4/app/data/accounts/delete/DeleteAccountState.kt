/*
 * Lists the states of an account deletion request, from idle None through processing to success,
 * error or invalid password.
 */
package com.dranenor.mobile4.app.data.accounts.delete

sealed class DeleteAccountState {
    object None : DeleteAccountState()
    object DeleteAccountProcessing : DeleteAccountState()
    object DeleteAccountSuccess : DeleteAccountState()
    object DeleteAccountError : DeleteAccountState()
    object DeleteAccountInvalidPassword : DeleteAccountState()
}
