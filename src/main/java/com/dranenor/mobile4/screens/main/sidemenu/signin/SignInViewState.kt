/*
 * Models the sign-in screen's states, and every state carries the email. Depending on the state,
 * it may also hold the password and whether the sign-in button is enabled. Success and Unverified
 * hold no password.
 */
package com.dranenor.mobile4.screens.main.sidemenu.signin

sealed class SignInViewState {
    data class Processing(
            val email: String,
            val password: String
    ) : SignInViewState()
    data class Success(
            val email: String,
            val signInButtonEnabled: Boolean
    ) : SignInViewState()
    data class Failed(
            val email: String,
            val password: String,
            val signInButtonEnabled: Boolean
    ) : SignInViewState()
    data class Unverified(
            val email: String
    ) : SignInViewState()
    data class InputControls(
            val email: String,
            val password: String,
            val signInButtonEnabled: Boolean
    ) : SignInViewState()
}
