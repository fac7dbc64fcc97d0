package com.dranenor.mobile4.app.data.accounts.signin

/**
 * Sealed, so a when over these states is checked for exhaustiveness without an else branch.
 */
sealed class SignInState {
    object Idle : SignInState()

    object Cancelled : SignInState()

    object Reset : SignInState()

    object SignOut : SignInState()

    data class SignInProcessing(val subState: SignInStep) : SignInState()

    data class SignInUnverified(val email: String) : SignInState()

    data class SignInSuccess(val email: String,
                             val token: String,
                             val userId: String,
                             val hash: String,
                             val accountType: SignInProvider) : SignInState()

    data class SignInError(val error: String,
                           val message: String,
                           val type: SignInProvider) : SignInState()
}
