/*
 * Builds the sign-in screen's state by combining the latest credentials with the account-level
 * sign-in state. The result goes into a BehaviorSubject that the view observes on the main thread.
 * onReady opens the combining subscription and onUnready disposes it, so onReady must run first.
 * The subject outlives both calls and replays its last state to each new observer.
 */
package com.dranenor.mobile4.screens.main.sidemenu.signin

import com.dranenor.framework.rx.onNextOf
import com.dranenor.mobile4.app.data.accounts.AccountCredentials
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics
import com.dranenor.mobile4.app.data.accounts.signin.SignInState as AccountSignInState
import com.dranenor.mobile4.app.data.accounts.signin.IdentityType
import com.dranenor.rx.addTo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject

class SignInPresenterImpl(
        private val interactor: SignInInteractor,
        private val accountAnalytics: AccountAnalytics
) : SignInPresenter {

    private lateinit var lifecycleDisposables: CompositeDisposable

    /**
     * Starts with empty fields and a disabled button, so an observer gets a state even before the
     * interactor has emitted.
     */
    private val subject = BehaviorSubject.createDefault<SignInState>(initialState())

    private fun initialState(): SignInState {
        return SignInState.SignInInputControls("", "", false)
    }

    private fun subscribeToInteractor() {
        // combineLatest emits only once both sources have emitted, then again on every change of
        // either. So typing during processing yields a new SignInProcessing with the new text.
        Observable.combineLatest(
                interactor.credentials(),
                interactor.signInState(),
                BiFunction<AccountCredentials, AccountSignInState, SignInState> { credentials, signInState ->
                    when (signInState) {
                        is AccountSignInState.SignInProcessing -> {
                            SignInState.SignInProcessing(
                                    credentials.email,
                                    credentials.password
                            )
                        }
                        is AccountSignInState.SignInSuccess -> {
                            // The email comes from the sign-in state, not from the form.
                            SignInState.SignInSuccess(signInState.email, true)
                        }
                        is AccountSignInState.SignInError -> {
                            // Only email/password errors are reported as a failed sign-in here
                            if (signInState.type == IdentityType.EMAIL_PASSWORD) {
                                SignInState.SignInFailed(
                                        credentials.email,
                                        credentials.password,
                                        credentials.hasCredentials()
                                )
                            } else {
                                SignInState.SignInInputControls(
                                        credentials.email,
                                        credentials.password,
                                        credentials.hasCredentials()
                                )
                            }
                        }
                        is AccountSignInState.SignInUnverified -> {
                            SignInState.SignInUnverified(signInState.email)
                        }
                        else ->
                            SignInState.SignInInputControls(
                                    credentials.email,
                                    credentials.password,
                                    credentials.hasCredentials()
                            )
                    }
                }
        )
                .subscribeWith(onNextOf { subject.onNext(it) })
                .addTo(lifecycleDisposables)
    }

    /**
     * Credentials count as present when both the email and the password are non-blank.
     */
    private fun AccountCredentials.hasCredentials(): Boolean {
        // An email with a password of only spaces gives false, which keeps the button disabled.
        return email.isNotBlank() && password.isNotBlank()
    }

    override fun observeState(): Observable<SignInState> {
        // Observing on the main thread lets the fragment update views directly from its
        // subscriber.
        return subject.observeOn(AndroidSchedulers.mainThread())
    }

    override fun onReady() {
        lifecycleDisposables = CompositeDisposable()
        // Sent on every onReady, so each start of the fragment records another opening of the
        // screen.
        accountAnalytics.sendOpenAccountSignInScreen()
        subscribeToInteractor()
    }

    override fun onUnready() {
        // Only the combining subscription ends; the subject keeps its last state for the next
        // observer.
        lifecycleDisposables.dispose()
    }
}
