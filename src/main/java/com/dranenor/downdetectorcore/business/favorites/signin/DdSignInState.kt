package com.dranenor.downdetectorcore.business.favorites.signin

/**
 * Whether the user is signed in for outage favourites, and as whom.
 */
sealed class DdSignInState {
    data class SignedIn(val userId: String) : DdSignInState()
    object SignedOut : DdSignInState()
}
