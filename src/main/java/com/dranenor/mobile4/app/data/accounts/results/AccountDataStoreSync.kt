/*
 * Drives the Amplify DataStore from sign-in state and publishes two streams: the account key,
 * which AccountAuthTokenProvider reads, and DataStore availability, which SpeedTestResultsSync
 * reads. Once the visibility observer's callback runs, each sign-in state is paired with a flag
 * that marks a drop out of SignInSuccess. Success starts the store, and Reset or that drop clears
 * it. The start and clear callbacks then report the outcome through stateSubject.
 */
package com.dranenor.mobile4.app.data.accounts.results

import com.amplifyframework.core.Amplify
import com.amplifyframework.datastore.DataStoreCategoryBehavior
import com.amplifyframework.datastore.DataStoreException
import com.dranenor.app.AppVisibilityDetector
import com.dranenor.extensions.addToAppScope
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager
import com.dranenor.mobile4.app.data.accounts.signin.SignInState
import com.dranenor.tools.logging.Logger
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

internal class AccountDataStoreSync(
    private val appVisibilityDetector: AppVisibilityDetector,
    private val accountSignInManager: AccountSignInManager,
    private val dataStore: DataStoreCategoryBehavior = Amplify.DataStore,
    private val dataStoreDisposer: DataStoreDisposer,
) : DataStoreManager {

    /**
     * Replays the latest state to new subscribers and starts as UnAvailable, since Available is
     * only emitted after a successful start.
     */
    private val stateSubject =
        BehaviorSubject.createDefault<DataStoreState>(DataStoreState.UnAvailable)

    /**
     * Set to the sign-in token on success and blanked again on sign-out or Reset.
     */
    private val guidSubject = BehaviorSubject.createDefault("")

    override fun observeAccountKey(): Observable<String> = guidSubject

    override fun observeDataStoreState(): Observable<DataStoreState> = stateSubject

    /**
     * No sign-in handling or DataStore work happens until the visibility observer's callback runs.
     */
    override fun initialize(amplifyInitializer: AmplifyInitializer) {
        appVisibilityDetector.observeVisibility()
            .subscribeWith(ObserverFactories.completableOf { subscribeToSignIn(amplifyInitializer) })
            .addToAppScope("app scoped")
    }


    /**
     * scan without a seed passes the first state through unchanged, so the first pair always
     * carries false.
     */
    private fun subscribeToSignIn(amplifyInitializer: AmplifyInitializer) {
        accountSignInManager.observeSignInState()
            .map { it.toInitialState() }
            .scan { old, new -> mergeStates(old, new) }
            .subscribeWith(ObserverFactories.nextOf { handleSignInState(amplifyInitializer, it) })
            .addToAppScope("app scoped")
    }

    private fun SignInState.toInitialState() = Pair(this, false)

    // The second value is true when the user has just left the signed-in state.
    private fun mergeStates(
        oldState: Pair<SignInState, Boolean>,
        newState: Pair<SignInState, Boolean>,
    ): Pair<SignInState, Boolean> {
        // Example: after SignInSuccess, a non-success state gives (that state, true), and a
        // further non-success state gives false again. newState.second is ignored because
        // toInitialState always sets it to false.
        val transitionedToSignedOut =
            oldState.first is SignInState.SignInSuccess && newState.first !is SignInState.SignInSuccess

        return Pair(newState.first, transitionedToSignedOut)
    }

    private fun handleSignInState(
        amplifyInitializer: AmplifyInitializer,
        stateFromSwitch: Pair<SignInState, Boolean>
    ) {
        when (val state = stateFromSwitch.first) {
            is SignInState.SignInSuccess -> {
                // The token is published before initialization, so the token provider has it even
                // when initialize returns false.
                guidSubject.onNext(state.token)
                amplifyInitializer.setUserId(state.userId)
                // When initialize returns false the store is not started and availability falls
                // back to UnAvailable.
                if (amplifyInitializer.initialize()) {
                    startDataStore(state.userId)
                } else {
                    emitIdle()
                }
            }

            is SignInState.Reset -> {
                // Reset clears the store whether or not the user was signed in before.
                signOutAndClear(amplifyInitializer)
            }

            else -> {
                // Only a drop out of SignInSuccess clears the store. Repeated non-success states
                // just report UnAvailable.
                if (stateFromSwitch.second) {
                    Timber.i("Signout detected, clearing DataStore")
                    signOutAndClear(amplifyInitializer)
                } else {
                    emitIdle()
                }
            }
        }
    }

    private fun emitReady(guid: String) {
        stateSubject.onNext(DataStoreState.Available(guid))
    }

    private fun emitIdle() {
        stateSubject.onNext(DataStoreState.UnAvailable)
    }

    private fun signOutAndClear(amplifyInitializer: AmplifyInitializer) {
        // The key and user id are blanked even when the clear below is skipped.
        guidSubject.onNext("")
        amplifyInitializer.setUserId("")
        clearDataStore(amplifyInitializer)
    }

    private fun clearDataStore(amplifyInitializer: AmplifyInitializer) {
        // If initialize returns false, nothing is disposed or cleared and no state is emitted
        // here.
        if (amplifyInitializer.initialize()) {
            dataStoreDisposer.disposeDataStoreObservers()
            dataStore.clear(
                { onClearSuccess() },
                { exception -> onClearError(exception) }
            )
        }
    }

    private fun startDataStore(userId: String) {
        dataStore.start(
            { onStartSuccess(userId) },
            { exception -> onStartError(exception) }
        )
    }

    /**
     * Available carries the user id, which SpeedTestResultsSync uses as the guid for uploads.
     */
    private fun onStartSuccess(userId: String) {
        Timber.i("Data Store started")
        emitReady(userId)
    }

    /**
     * Start and clear failures are logged and reported as UnAvailable instead of being rethrown.
     */
    private fun onStartError(exception: DataStoreException) {
        Timber.d("Data Store could not start $exception")
        Logger.logException(exception)
        emitIdle()
    }

    private fun onClearSuccess() {
        Timber.i("Data Store cleared and stopped")
        emitIdle()
    }

    private fun onClearError(exception: DataStoreException) {
        Timber.d("Data Store could not be cleared or stopped $exception")
        Logger.logException(exception)
        emitIdle()
    }
}
