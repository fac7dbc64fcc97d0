/*
 * Lists every sign-in state as a sealed hierarchy, so a when over it can cover all cases. The
 * objects carry no data, while the data classes carry a processing sub-state, an unverified email,
 * the success credentials with IdentityType, or the error details.
 */
package com.dranenor.mobile4.app.data.accounts.signin

sealed class SignInState {
    object Idle : SignInState()

    object None : SignInState()

    object Anonymous : SignInState()

    object Cancelled : SignInState()

    object Reset : SignInState()

    object SignOut : SignInState()

    data class SignInProcessing(val subState: SignInProcessingState) : SignInState()

    data class SignInUnverified(val email: String) : SignInState()

    data class SignInSuccess(val email: String,
                             val token: String,
                             val userId: String,
                             val hash: String,
                             val accountType: IdentityType) : SignInState()

    data class SignInError(val error: String,
                           val message: String,
                           val type: IdentityType) : SignInState()
}
