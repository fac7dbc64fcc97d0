/*
 * Turns the sign-in state and the latest sign-in success action into one side menu account view
 * state, which the UI reads from a BehaviorSubject. onReady makes a fresh disposable container and
 * then subscribes to the two interactor streams combined. Each new distinct pair is mapped on the
 * main thread and pushed into the subject. onUnready disposes that container. The subject lives as
 * long as the presenter, so observers keep the last state across ready cycles and first see an
 * Unidentified state with no loading and no error.
 */
package com.dranenor.mobile4.screens.main.sidemenu

import com.dranenor.framework.rx.AlarmingObserver
import com.dranenor.mobile4.app.data.accounts.signin.IdentityType
import com.dranenor.mobile4.app.data.accounts.signin.SignInProcessingState
import com.dranenor.mobile4.app.data.accounts.signin.SignInState
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessAction
import com.dranenor.rx.manageWith

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject

class SideMenuHomePresenterImpl(
        private val sideMenuHomeInteractor: SideMenuHomeInteractor
) {

    /**
     * Assigned only in onReady, so calling onUnready first throws because the lateinit property is
     * still uninitialized. A new container is made on each cycle because a disposed
     * CompositeDisposable disposes anything added to it later.
     */
    private lateinit var lifecycleDisposables: CompositeDisposable

    private val sideMenuHomeAccountViewState =
            BehaviorSubject.createDefault<SideMenuHomeAccountViewState>(
                    SideMenuHomeAccountViewState.Unidentified(showLoading = false, showError = false)
            )

    private fun observeSignInStateChanges() {
        // combineLatest emits nothing until both streams have emitted once, then emits again on
        // any change from either. distinctUntilChanged drops a pair equal to the previous one, so
        // an unchanged state and action are not mapped again.
        Observable.combineLatest(
                sideMenuHomeInteractor.signInStateRx(),
                sideMenuHomeInteractor.observeSignInSuccessAction(),
                BiFunction<SignInState, SignInSuccessAction, Pair<SignInState, SignInSuccessAction>> { t1, t2 ->
                    Pair(t1, t2)
                }).distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : AlarmingObserver<Pair<SignInState, SignInSuccessAction>>() {
                    override fun onNext(signInStateChange: Pair<SignInState, SignInSuccessAction>) {
                        val (signInState, action) = signInStateChange
                        // The when is used as an expression, so every SignInState subtype must be
                        // handled. Every state other than processing, success or error becomes the
                        // plain Unidentified view.
                        val sideMenuHomeAccountState: SideMenuHomeAccountViewState = when (signInState) {
                            is SignInState.None,
                            is SignInState.SignOut,
                            is SignInState.Anonymous,
                            is SignInState.SignInUnverified,
                            is SignInState.Idle,
                            is SignInState.Cancelled,
                            is SignInState.Reset -> {
                                SideMenuHomeAccountViewState.Unidentified(
                                        showLoading = false,
                                        showError = false)
                            }
                            is SignInState.SignInProcessing -> {
                                // Only nonce fetching and signing in show loading, while fetching
                                // the ID token shows none. A new enum value stops this when from
                                // compiling until it is mapped.
                                when (signInState.subState) {
                                    SignInProcessingState.FETCHING_NONCE,
                                    SignInProcessingState.SIGNING_IN ->
                                        SideMenuHomeAccountViewState.Unidentified(
                                                showLoading = true,
                                                showError = false)
                                    SignInProcessingState.FETCHING_ID_TOKEN ->
                                        SideMenuHomeAccountViewState.Unidentified(
                                                showLoading = false,
                                                showError = false)
                                }
                            }
                            is SignInState.SignInSuccess -> SideMenuHomeAccountViewState.Identified(
                                    email = signInState.email,
                                    signInSuccessAction = action
                            )
                            is SignInState.SignInError -> {
                                // Only a GOOGLE failure sets showError. For example, a SignInError
                                // of any other identity type yields Unidentified(showLoading =
                                // false, showError = false).
                                val googleAuthFailed = signInState.type == IdentityType.GOOGLE
                                SideMenuHomeAccountViewState.Unidentified(
                                        showLoading = false,
                                        showError = googleAuthFailed
                                )
                            }
                        }

                        sideMenuHomeAccountViewState.onNext(sideMenuHomeAccountState)
                    }
                }).manageWith(lifecycleDisposables)
    }

    /**
     * Subscribers get the current state at once and later states as they come, all delivered on
     * the main thread.
     */
    fun observeSideMenuHomeAccountViewState(): Observable<SideMenuHomeAccountViewState> =
            sideMenuHomeAccountViewState.observeOn(AndroidSchedulers.mainThread())

    fun onReady() {
        lifecycleDisposables = CompositeDisposable()
        observeSignInStateChanges()
    }

    /**
     * Disposes the container that observeSignInStateChanges handed its subscription to, but leaves
     * the subject open so a later onReady can feed it again.
     */
    fun onUnready() {
        lifecycleDisposables.dispose()
    }
}
