/*
 * Holds the latest sign-in success action in a BehaviorSubject that starts at Home. Each new
 * subscriber at once gets the current action, and clear puts it back to Home.
 */
package com.dranenor.mobile4.screens.main.sidemenu.signin

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class SignInSuccessActionRepositoryImpl : SignInSuccessActionRepository {
    private var signInSuccessActionPublisher =
            BehaviorSubject.createDefault<SignInSuccessAction>(SignInSuccessAction.Home)

    override fun clear() {
        signInSuccessActionPublisher.onNext(SignInSuccessAction.Home)
    }

    override fun observeSignInSuccessAction(): Observable<SignInSuccessAction> {
        // Returns the subject itself, so subscribers also see every later set or clear.
        return signInSuccessActionPublisher
    }

    override fun setSignInSuccessAction(signInSuccessAction: SignInSuccessAction) {
        signInSuccessActionPublisher.onNext(signInSuccessAction)
    }
}
