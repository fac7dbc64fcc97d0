/*
 * Turns signed-in flags pushed by a delegate into a sign-in state stream that replays its latest
 * value. It registers itself as the delegate's listener when constructed.
 */
package com.dranenor.downdetectorcore.business.favorites.signin

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.subject.behavior.BehaviorSubject

class DowndetectorSignInManagerImpl(private val delegate: DowndetectorSignInManagerDelegate) :
    DowndetectorSignInManager, DowndetectorSignInManager.SignInListener {

    /**
     * Starts as SignedOut, so a subscriber gets a state even before anything is published.
     */
    private val _state = BehaviorSubject<DdSignInState>(DdSignInState.SignedOut)

    override fun observeSignInState(): Observable<DdSignInState> = _state

    init {
        // The listener is set before bind, so the delegate already has it when binding runs.
        delegate.setListener(this)
        delegate.bind()
    }

    override fun publishState(isSignedIn: Boolean, userId: String) {
        // The userId is dropped when signed out.
        val currentState: DdSignInState = if (isSignedIn) {
            DdSignInState.SignedIn(userId)
        } else {
            DdSignInState.SignedOut
        }
        _state.onNext(currentState)
    }


}
