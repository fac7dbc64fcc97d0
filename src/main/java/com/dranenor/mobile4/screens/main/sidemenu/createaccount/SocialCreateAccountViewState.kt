/*
 * Models the social sign-up screen states: Processing and InputControl carry the newsletter
 * checkbox value, while Failed and Success are singletons with no data.
 */
package com.dranenor.mobile4.screens.main.sidemenu.createaccount

sealed class SocialCreateAccountViewState {
    data class Processing(
        val newsLetterChecked: Boolean,
        val showLoading: Boolean
    ) : SocialCreateAccountViewState()
    object Failed : SocialCreateAccountViewState()
    data class InputControl(val newsLetterChecked: Boolean) : SocialCreateAccountViewState()
    object Success : SocialCreateAccountViewState()
}
