package com.dranenor.mobile4.screens.main.sidemenu.signin

import io.reactivex.Observable

/**
 * Stores the action to run after a successful sign-in, exposed as a stream.
 */
interface SignInSuccessActionRepository {
    /**
     * Observes the current sign in success action
     */
    fun observeSignInSuccessAction(): Observable<SignInSuccessAction>

    /**
     * Sets a success action to perform after sign in success
     */
    fun setSignInSuccessAction(signInSuccessAction: SignInSuccessAction)

    /**
     * Removes the stored action.
     */
    fun clear()
}
