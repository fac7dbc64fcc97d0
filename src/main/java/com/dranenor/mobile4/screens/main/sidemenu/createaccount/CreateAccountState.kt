/*
 * Lists the create-account screen states. Only InputControl and Processing carry the newsletter
 * checkbox value, and Processing also says whether a loading indicator shows.
 */
package com.dranenor.mobile4.screens.main.sidemenu.createaccount

sealed class CreateAccountState {
    object Idle : CreateAccountState()
    data class InputControl(val newsLetterChecked: Boolean) : CreateAccountState()
    data class Processing(val newsLetterChecked: Boolean, val showLoading: Boolean) : CreateAccountState()
    object Done : CreateAccountState()
}
