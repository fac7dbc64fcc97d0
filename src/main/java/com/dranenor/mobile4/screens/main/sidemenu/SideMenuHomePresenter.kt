/*
 * Turns the data source's account sign-in state, sign-in events and signed-in flag into side-menu
 * view states. These are pushed into two BehaviorSubjects that the view observes on the main
 * thread. onReady opens the subscriptions in a new CompositeDisposable and onUnready disposes
 * them. The subjects live across these cycles, so a new observer always gets the last state at
 * once, or the default before any emission. onReady must run before onUnready.
 */
package com.dranenor.mobile4.screens.main.sidemenu

import com.dranenor.framework.rx.LoggingMaybeObserver
import com.dranenor.mobile4.app.data.accounts.signin.IdentityType
import com.dranenor.mobile4.app.data.accounts.signin.SignInProcessingState
import com.dranenor.mobile4.app.data.accounts.signin.SignInState as AccountSignInState
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessAction
import com.dranenor.rx.addTo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

class SideMenuHomePresenter(
    private val sideMenuHomeInteractor: SideMenuDataSource,
) : VideoStageEventSource {

    /**
     * Created again in each onReady because a disposed CompositeDisposable disposes anything added
     * to it later. Calling onUnready first throws, since the lateinit field is unset.
     */
    private lateinit var lifecycleDisposables: CompositeDisposable

    /**
     * The default gives the view a not-identified state with both flags off before any account
     * data arrives.
     */
    private val signInStateSubject =
        BehaviorSubject.createDefault<SignInState>(SignInState.Unidentified(false, false))
    private val signInSuccessActionSubject =
        BehaviorSubject.createDefault(SideMenuHomeSubmenuViewState.empty)
    /**
     * Because the subject is a BehaviorSubject, a subscriber always receives the current submenu
     * state first, starting from the empty default.
     */
    override fun observeSubmenuViewState(): Observable<SideMenuHomeSubmenuViewState> {
        return signInSuccessActionSubject.observeOn(AndroidSchedulers.mainThread())
    }

    override fun observeSignInState(): Observable<SignInState> {
        return signInStateSubject.observeOn(AndroidSchedulers.mainThread())
    }

    override fun onReady() {
        lifecycleDisposables = CompositeDisposable()
        subscribeToSideMenuState()
        subscribeToSignInSuccess()
    }

    override fun onUnready() {
        lifecycleDisposables.dispose()
    }

    /**
     * The distinctUntilChanged step drops repeats. For the input true, true, false, only two
     * submenu states are pushed: true, then false.
     */
    private fun subscribeToSignInSuccess() {
        sideMenuHomeInteractor.observeSignedIn()
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : LoggingMaybeObserver<Boolean>() {
                override fun onNext(showSubmenu: Boolean) {
                    signInSuccessActionSubject.onNext(SideMenuHomeSubmenuViewState(showSubmenu))
                }
            })
            .addTo(lifecycleDisposables)
    }

    /**
     * combineLatest waits until both streams have emitted once. After that, every emission from
     * either stream is paired with the latest value of the other. distinctUntilChanged then drops
     * pairs that are equal to the previous one.
     */
    private fun subscribeToSideMenuState() {
        Observable.combineLatest(
            sideMenuHomeInteractor.getAccountSignIns(),
            sideMenuHomeInteractor.getSignInEvents()
        ) { signInState: AccountSignInState, signInSuccessAction: SignInSuccessAction -> Pair(signInState, signInSuccessAction) }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : LoggingMaybeObserver<Pair<AccountSignInState, SignInSuccessAction>>() {
                override fun onNext(pair: Pair<AccountSignInState, SignInSuccessAction>) {
                    // For an error, the second flag is set only when the error's identity type is
                    // GOOGLE. A success carries the email and the latest success action. Any state
                    // not handled by the other branches maps to not identified with both flags
                    // off.
                    val (signInState, signInSuccessAction) = pair
                    // Map the account sign-in state to the side menu's view state
                    val uiState = when (signInState) {
                        is AccountSignInState.SignInProcessing -> when (signInState.subState) {
                            // Only the nonce-fetch and signing-in steps set the first flag. The
                            // ID-token step reports both flags off.
                            SignInProcessingState.FETCHING_NONCE, SignInProcessingState.SIGNING_IN -> SignInState.Unidentified(true, false)
                            SignInProcessingState.FETCHING_ID_TOKEN -> SignInState.Unidentified(false, false)
                        }
                        is AccountSignInState.SignInSuccess -> SignInState.Identified(signInState.email, signInSuccessAction)
                        is AccountSignInState.SignInError -> SignInState.Unidentified(false, signInState.type == IdentityType.GOOGLE)
                        else -> SignInState.Unidentified(false, false)
                    }
                    // The subject keeps this value after onUnready, so the next observer starts
                    // from the last mapped state.
                    signInStateSubject.onNext(uiState)
                }
            })
            .addTo(lifecycleDisposables)
    }
}
