/*
 * Streams sign-in state; listeners publish a signed-in flag and a user id that defaults to "0"
 * when omitted.
 */
package com.dranenor.downdetectorcore.business.favorites.signin

import com.badoo.reaktive.observable.Observable

interface DowndetectorSignInManager {

    fun observeSignInState(): Observable<DdSignInState>

    interface SignInListener {
        fun publishState(isSignedIn: Boolean, userId: String = "0")
    }
}
