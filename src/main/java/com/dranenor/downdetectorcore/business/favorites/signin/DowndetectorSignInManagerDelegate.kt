package com.dranenor.downdetectorcore.business.favorites.signin

/**
 * The app's side of outage sign-in: it reports the account's sign-in state to the listener it is
 * given, once bound.
 */
interface DowndetectorSignInManagerDelegate {
    fun setListener(listener: DowndetectorSignInManager.SignInListener)

    fun bind()
}
