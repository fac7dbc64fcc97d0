/*
 * Ties the Amplify DataStore lifecycle to the user's sign-in state, starting only once the app
 * becomes visible. A successful sign-in publishes the token as the account key, gives the user id
 * to the initializer and starts the store. Sign-out, or any move away from a successful sign-in,
 * resets the key and user id and clears the store. Two BehaviorSubjects hold the shared state,
 * availability and account key, and replay their latest values to new subscribers. Until
 * initialize runs, subscribers only see the defaults.
 */
package com.dranenor.mobile4.app.data.accounts.results

import com.amplifyframework.core.Amplify
import com.amplifyframework.datastore.DataStoreCategoryBehavior
import com.amplifyframework.datastore.DataStoreException
import com.dranenor.app.AppVisibilityDetector
import com.dranenor.extensions.nop
import com.dranenor.framework.rx.alarmingCompletableObserverOf
import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager
import com.dranenor.mobile4.app.data.accounts.signin.SignInState
import com.dranenor.tools.logging.O2DevMetrics
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class DataStoreManagerImpl(
    private val appVisibilityDetector: AppVisibilityDetector,
    private val accountSignInManager: AccountSignInManager,
    private val dataStore: DataStoreCategoryBehavior = Amplify.DataStore,
    private val dataStoreDisposer: DataStoreDisposer
) : DataStoreManager {

    /**
     * Starts as UnAvailable, so subscribers get a state before any sign-in has been handled.
     */
    private val dataStoreStatePublisher = BehaviorSubject.createDefault<DataStoreState>(DataStoreState.UnAvailable)
    /**
     * Starts empty and is reset to empty on every sign-out.
     */
    private val accountKeyPublisher = BehaviorSubject.createDefault("")

    private fun clearDataStore(amplifyInitializer: AmplifyInitializer) {
        // If the initializer reports failure, nothing is cleared and no state is published.
        if (amplifyInitializer.initialize()) {
            dataStoreDisposer.disposeDataStoreObservers()
            dataStore.clear(
                {
                    Timber.i("Data Store cleared and stopped")
                    // Success and failure both publish UnAvailable, so consumers stop using the
                    // store even when clearing fails.
                    publishDataStoreUnAvailable()
                },
                { exception: DataStoreException ->
                    Timber.e("Data Store could not be cleared or stopped $exception")
                    O2DevMetrics.alarm(exception)
                    publishDataStoreUnAvailable()
                }
            )
        }
    }

    /**
     * The key and user id are reset before the asynchronous clear, so they are empty while it
     * runs.
     */
    private fun handleSignOut(amplifyInitializer: AmplifyInitializer) {
        accountKeyPublisher.onNext("")
        amplifyInitializer.setUserId("")
        clearDataStore(amplifyInitializer)
    }

    private fun publishDataStoreAvailable(userId: String) {
        dataStoreStatePublisher.onNext(
            DataStoreState.Available(
                userId
            )
        )
    }

    private fun publishDataStoreUnAvailable() {
        dataStoreStatePublisher.onNext(DataStoreState.UnAvailable)
    }

    /**
     * Asynchronous: Available is published only from the success callback, and a start failure is
     * alarmed and reported as UnAvailable.
     */
    private fun startDataStore(userId: String) {
        dataStore.start(
            {
                Timber.i("Data Store started")
                publishDataStoreAvailable(userId)
            },
            { exception: DataStoreException ->
                Timber.e("Data Store could not start $exception")
                O2DevMetrics.alarm(exception)
                publishDataStoreUnAvailable()
            }
        )
    }

    override fun initialize(amplifyInitializer: AmplifyInitializer) {
        appVisibilityDetector
            .onAppVisible()
            .subscribeWith(
                alarmingCompletableObserverOf {
                    // Each state is paired with a flag that scan computes from the previous pair.
                    // The first emission passes through scan unchanged, with false. For example,
                    // SignInSuccess followed by a non-success state X gives (X, true). A further
                    // non-success state Y then gives (Y, false), because the previous state was
                    // not a success.
                    accountSignInManager
                        .observeSignInState()
                        .map { Pair(it, false) }
                        // second is true when the state moves away from a successful sign-in
                        .scan { old, new ->
                            Pair(
                                new.first,
                                old.first is SignInState.SignInSuccess && new.first !is SignInState.SignInSuccess
                            )
                        }
                        .subscribeWith(
                            alarmingObserverOf {
                                val state = it.first
                                // Branch order matters. An explicit SignOut is handled before the
                                // transition flag, and any other state without the flag only marks
                                // the store unavailable without stopping it.
                                when {
                                    state is SignInState.SignInSuccess -> {
                                        accountKeyPublisher.onNext(state.token)
                                        amplifyInitializer.setUserId(state.userId)
                                        // Both the key and the user id are published even when
                                        // initialization fails.
                                        if (amplifyInitializer.initialize()) {
                                            startDataStore(state.userId)
                                        } else {
                                            publishDataStoreUnAvailable()
                                        }
                                    }
                                    state is SignInState.SignOut -> {
                                        handleSignOut(amplifyInitializer)
                                    }
                                    it.second -> {
                                        Timber.i("Signout detected, clearing DataStore")
                                        handleSignOut(amplifyInitializer)
                                    }
                                    else -> {
                                        publishDataStoreUnAvailable()
                                    }
                                }
                            }
                        )
                        .nop("app scoped")
                }
            )
            .nop("app scoped")
    }

    override fun observeDataStoreState(): Observable<DataStoreState> {
        return dataStoreStatePublisher
    }

    override fun observeAccountKey(): Observable<String> = accountKeyPublisher
}
