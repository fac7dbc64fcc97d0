/*
 * Builds the screen's state stream. It uses combineLatest to merge the credentials, the deletion
 * progress and the sign-in state, maps them in computeState, and pushes the result into a
 * BehaviorSubject. onReady sends analytics and starts the merge, and onUnready clears it. The
 * subject lives longer than those subscriptions, so a view that subscribes again gets the last
 * state at once.
 */
package com.dranenor.mobile4.screens.main.sidemenu.deleteaccount

import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics
import com.dranenor.mobile4.app.data.accounts.delete.DeleteAccountCredentials
import com.dranenor.mobile4.app.data.accounts.delete.DeleteAccountState as DeleteAccountState2
import com.dranenor.mobile4.app.data.accounts.signin.IdentityType
import com.dranenor.mobile4.app.data.accounts.signin.SignInState
import com.dranenor.rx.adaptAndClear
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

class DeleteAccountPresenterImpl(
    private val deleteAccountInteractor: DeleteAccountInteractor,
    private val accountAnalytics: AccountAnalytics
) : DeleteAccountPresenter {
    /**
     * clear (not dispose) leaves this CompositeDisposable usable, so each onReady can add a new
     * input subscription to it.
     */
    private var subscription = CompositeDisposable()
    /**
     * The seed means the first observer gets an empty input state right away, with the button
     * disabled and no password required.
     */
    private val stateSubject = BehaviorSubject.createDefault(initialState())

    override fun observeState(): Observable<DeleteAccountState> {
        return stateSubject.observeOn(AndroidSchedulers.mainThread())
    }

    override fun onReady() {
        // This runs on every onReady, which means once each time the screen starts, not once per
        // screen.
        accountAnalytics.sendOpenDeleteAccountScreen()
        observeInputs()
    }

    override fun onUnready() {
        subscription.clear()
    }

    private fun initialState(): DeleteAccountState {
        return DeleteAccountState.InputControls("", false, false)
    }

    private fun observeInputs() {
        // combineLatest emits only after all three sources have emitted once. After that, it emits
        // on any change from any of them.
        Observable.combineLatest(
            deleteAccountInteractor.accountCredentialsRx(),
            deleteAccountInteractor.deleteAccountManagerRx(),
            deleteAccountInteractor.signInStateRx(),
            ::computeState
        )
            .subscribeWith(ObserverFactories.nextOf {
                emitState(it)
            })
            .adaptAndClear(subscription)
    }

    private fun computeState(
        credentials: DeleteAccountCredentials,
        deleteAccountState: DeleteAccountState2,
        signInState: SignInState
    ): DeleteAccountState {
        // With an EMAIL_PASSWORD sign-in and password "", the button is disabled and a password is
        // required. With "x", it is enabled. Any other sign-in state or account type leaves it
        // enabled and no password required.
        val deleteButtonEnabled =
            !(signInState is SignInState.SignInSuccess && signInState.accountType == IdentityType.EMAIL_PASSWORD && credentials.password.isBlank())
        val passwordRequired =
            signInState is SignInState.SignInSuccess && signInState.accountType == IdentityType.EMAIL_PASSWORD

        // The branches are checked in order: error, invalid password, processing, success, and
        // anything else is input. Processing and success drop the password and button fields.
        return when {
            deleteAccountState is DeleteAccountState2.DeleteAccountError -> DeleteAccountState.Error(
                credentials.password,
                deleteButtonEnabled,
                passwordRequired
            )
            deleteAccountState is DeleteAccountState2.DeleteAccountInvalidPassword -> DeleteAccountState.InvalidPassword(
                credentials.password,
                deleteButtonEnabled,
                passwordRequired
            )
            deleteAccountState is DeleteAccountState2.DeleteAccountProcessing -> DeleteAccountState.Idle
            deleteAccountState is DeleteAccountState2.DeleteAccountSuccess -> DeleteAccountState.Deleted
            else -> DeleteAccountState.InputControls(
                credentials.password,
                deleteButtonEnabled,
                passwordRequired
            )
        }
    }

    private fun emitState(state: DeleteAccountState) {
        stateSubject.onNext(state)
    }
}
