/*
 * Lists the sign-in screen's states as a sealed hierarchy, so a when over SignInState can cover
 * every case without an else branch.
 */
package com.dranenor.mobile4.screens.main.sidemenu.signin

sealed class SignInState {

    data class SignInInputControls(val email: String,
                             val password: String,
                             val isSignInButtonEnabled: Boolean) : SignInState()

    data class SignInSuccess(val email: String, val isSignInButtonEnabled: Boolean) : SignInState()

    /**
     * The only state that has neither a password nor a sign-in button flag, just the email.
     */
    data class SignInUnverified(val email: String) : SignInState()

    data class SignInFailed(val email: String, val password: String, val isSignInButtonEnabled: Boolean) : SignInState()

    data class SignInProcessing(val email: String,
                          val password: String) :
        SignInState()
}
