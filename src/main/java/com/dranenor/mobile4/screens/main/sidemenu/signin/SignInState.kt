package com.dranenor.mobile4.screens.main.sidemenu.signin

/**
 * Success and Unverified carry no password field; the other states keep both the entered email and
 * password.
 */
sealed class SignInState {

    data class InputControls(val email: String,
                             val password: String,
                             val signInButtonEnabled: Boolean) : SignInState()

    data class Success(val email: String, val signInButtonEnabled: Boolean) : SignInState()

    data class Unverified(val email: String) : SignInState()

    data class Failed(val email: String, val password: String, val signInButtonEnabled: Boolean) : SignInState()

    data class Processing(val email: String,
                          val password: String) :
        SignInState()
}
