package com.dranenor.downdetectorcore.business.favorites.signin

/**
 * The app's side of SignInStateStore: it publishes the account's sign-in state once initialized.
 */
interface SignInObserver {
    fun attach(publisher: SignInStateSource.SignInPublisher)

    fun initialize()
}
