/*
 * These are the states the support-account screen renders: an unfinished form with its validation
 * flag, or a created account.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings.support

sealed class UiSupportAccountState {
    data class AccountIncomplete(val name: String, val email: String, val validated: Boolean) : UiSupportAccountState()
    object AccountComplete : UiSupportAccountState() 
}
