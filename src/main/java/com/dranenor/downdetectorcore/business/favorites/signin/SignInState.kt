package com.dranenor.downdetectorcore.business.favorites.signin

/**
 * The sign-in state SignInStateStore publishes.
 */
sealed class SignInState {
    data class SignedIn(val userId: String) : SignInState()
    object SignedOut : SignInState()
}
