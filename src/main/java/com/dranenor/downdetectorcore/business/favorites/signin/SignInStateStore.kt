/*
 * Holds the latest sign-in state in a BehaviorSubject that starts as SignedOut, so every getState
 * subscriber first receives the current value. The delegate is handed this store as its publisher
 * before initialize is called on it.
 */
package com.dranenor.downdetectorcore.business.favorites.signin

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.subject.behavior.BehaviorSubject

class SignInStateStore (private val delegate: SignInObserver) : SignInStateSource, SignInStateSource.SignInPublisher {

    private val stateSubject = BehaviorSubject<SignInState>(SignInState.SignedOut)

    init {
        delegate.attach(this)
        delegate.initialize()
    }

    override fun getState(): Observable<SignInState> = stateSubject

    override fun publishState(isSignedIn: Boolean, userId: String) {
        // A false isSignedIn drops userId, so every signed-out publish emits the same SignedOut
        // value.
        val newState = if (isSignedIn) SignInState.SignedIn(userId) else SignInState.SignedOut
        stateSubject.onNext(newState)
    }
}
