/*
 * Turns the account sign-in stream into signed-in and user-id calls on the attached publisher.
 * initialize subscribes for the app's lifetime and drops repeated states, so a publish happens
 * only when the state or the signed-in user id changes. States emitted while no publisher is
 * attached are lost.
 */
package com.dranenor.mobile4.screens.main.downdetector.favorites

import com.dranenor.downdetectorcore.business.favorites.signin.SignInObserver
import com.dranenor.downdetectorcore.business.favorites.signin.SignInStateSource
import com.dranenor.extensions.ignoreDisposable
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager
import com.dranenor.mobile4.app.data.accounts.signin.SignInState

class SignInStateObserver(private val signInManager: AccountSignInManager) : SignInObserver {
    private var signInListener: SignInStateSource.SignInPublisher? = null

    override fun initialize() {
        signInManager.observeSignInState()
            .distinctUntilChanged { old, new ->
                /**
                 * Two successful sign-ins count as the same state when their user ids match
                 */
                if (old is SignInState.SignInSuccess && new is SignInState.SignInSuccess) {
                    old.userId == new.userId
                } else {
                    old == new
                }
            }
            .subscribeWith(
                ObserverFactories.nextOf {
                    if (it is SignInState.SignInSuccess) {
                        signInListener?.publishState(true, it.userId)
                    } else {
                        // Every state other than success, whatever its kind, publishes false with
                        // no user id.
                        signInListener?.publishState(false)
                    }
                },
            ).ignoreDisposable("App Scoped")
    }

    override fun attach(signInListener: SignInStateSource.SignInPublisher) {
        this.signInListener = signInListener
    }
}
