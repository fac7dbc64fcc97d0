/*
 * Declares a stream of sign-in state and a publisher that reports sign-in changes, with userId
 * defaulting to "0".
 */
package com.dranenor.downdetectorcore.business.favorites.signin

import com.badoo.reaktive.observable.Observable

interface SignInStateSource {
    fun getState(): Observable<SignInState>

    interface SignInPublisher {
        fun publishState(isSignedIn: Boolean, userId: String = "0")
    }
}
