/*
 * Runs account sign-in and sign-out and reports progress as a stream of SignInState values. A
 * BehaviorSubject holds the current state. An init subscription to the account manager's user
 * summary rewrites that state whenever the signed-in account changes, so late subscribers still
 * see it. Email sign-in reads stored credentials, while social sign-in first fetches a nonce and
 * then an ID token before calling the account manager. Both paths post processing and error states
 * along the way, and their errors become states and are then swallowed, so callers only need
 * observeSignInState.
 */
package com.dranenor.mobile4.app.data.accounts.signin

import androidx.credentials.exceptions.GetCredentialCancellationException
import com.dranenor.extensions.dispose
import com.dranenor.framework.rx.LoggingMaybeObserver
import com.dranenor.mobile4.app.data.DispatcherProvider
import com.dranenor.mobile4.app.data.accounts.AccountCredentials
import com.dranenor.mobile4.app.data.accounts.AccountCredentialsRepository
import com.dranenor.mobile4.app.data.accounts.signin.socialsignin.NonceHelper
import com.dranenor.mobile4.app.data.accounts.signin.socialsignin.SocialSignInProvider
import com.dranenor.mobile4.screens.main.sidemenu.createaccount.SubscribeNewsletterRepository
import com.dranenor.speedtest.api.UserApiException
import com.dranenor.speedtest.useraccounts.AccountManager
import com.dranenor.speedtestapi.model.UserSummary
import com.dranenor.tools.logging.Logger
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.rx2.rxSingle
import timber.log.Timber

/**
 * Base implementation of the AccountSignInManager.
 */
class SignInManager(
    private val accountManager: AccountManager,
    private val accountCredentialsRepository: AccountCredentialsRepository,
    private val nonceHelper: NonceHelper,
    private val socialSignInProvider: SocialSignInProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val subscribeNewsletterRepository: SubscribeNewsletterRepository
) : AccountSignInManager {

    /**
     * Starts as Idle and replays the latest state to each new subscriber. Every method here writes
     * to it, some of them from io threads.
     */
    private val stateSubject: BehaviorSubject<SignInState> = BehaviorSubject.createDefault(SignInState.Idle)

    init {
        // upon any sign-out clear the subject state
        // upon any sign-in set the state with the appropriate identity, key, and authType
        // This ensures late observers gain this same state.
        val sub = accountManager.observeUserSummary()
            .subscribeWith(object : LoggingMaybeObserver<UserSummary>() {
                override fun onNext(stAccount: UserSummary) {
                    // An empty summary means no account is signed in. If the summary is non-empty
                    // but user is null, nothing is posted and the previous state stays.
                    if (stAccount.isEmpty()) {
                        // we are not signed in, so set the state to idle
                        stateSubject.onNext(SignInState.Idle)
                    } else {
                        stAccount.user?.let { user ->
                            user.identity?.let { identity ->
                                // we are signed in, so clear the stored credentials && post new state
                                accountCredentialsRepository.clearAccountCredentials()
                                stateSubject.onNext(
                                    SignInState.SignInSuccess(
                                        identity.email,
                                        user.accountKey,
                                        user.userId,
                                        identity.hash,
                                        mapExternalAccountToAuthType(identity.externalAccount)
                                    )
                                )
                            } ?: run {
                                // we have no identity
                                stateSubject.onNext(SignInState.Anonymous)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Any external account is reported as GOOGLE; every other account is reported as
     * EMAIL_PASSWORD.
     */
    private fun mapExternalAccountToAuthType(externalAccount: Boolean): IdentityType {
        return if (externalAccount) {
            IdentityType.GOOGLE
        } else {
            IdentityType.EMAIL_PASSWORD
        }
    }

    /**
     * Subscribes at once and returns the Disposable. No success state is posted here; only the
     * user-summary observer in init posts SignInSuccess. onErrorComplete ends the subscription
     * quietly after the error has become a state.
     */
    private fun startEmailSignIn(scopedCredentials: AccountCredentials) =
        accountManager.signIn(
            IdentityType.EMAIL_PASSWORD,
            scopedCredentials.email,
            scopedCredentials.password,
            subscribeNewsletterRepository.isSubscribed()
        ).doOnError {
            if (it is UserApiException) {
                val internalErrorCode = "${it.error}"
                // The API error text "unverified" becomes SignInUnverified carrying the email,
                // which clearUnverifiedState later resets to Idle.
                if ("unverified" == internalErrorCode) {
                    stateSubject.onNext(SignInState.SignInUnverified(scopedCredentials.email))
                } else {
                    stateSubject.onNext(
                        SignInState.SignInError(
                            it.toString(),
                            internalErrorCode,
                            IdentityType.EMAIL_PASSWORD
                        )
                    )
                }
            } else {
                // Failures that are not API errors carry an empty internal error code.
                stateSubject.onNext(
                    SignInState.SignInError(
                        it.toString(),
                        "",
                        IdentityType.EMAIL_PASSWORD
                    )
                )
            }

        }.onErrorComplete().subscribe()

    override fun observeSignInState(): Observable<SignInState> {
        // Consecutive states that are equal by equals are emitted only once, so reposting the same
        // state does not notify observers again.
        return stateSubject.distinctUntilChanged()
    }

    override fun socialSignInRequested(type: IdentityType) {
        // The nonce is fetched on the io dispatcher and the ID token on the main dispatcher, and
        // then sign-in runs on io. Each doOnSubscribe posts its step before the work starts, so
        // the states go FETCHING_NONCE, then FETCHING_ID_TOKEN, then SIGNING_IN.
        rxSingle(dispatcherProvider.io) {
            nonceHelper.getNonce()
        }.doOnSubscribe {
            stateSubject.onNext(SignInState.SignInProcessing(SignInProcessingState.FETCHING_NONCE))
        }.flatMap { nonce ->
            Timber.d("Social sign-in requested for type: $type")
            rxSingle(dispatcherProvider.main) {
                socialSignInProvider.fetchIdToken(nonce)
            }.doOnSubscribe {
                stateSubject.onNext(SignInState.SignInProcessing(SignInProcessingState.FETCHING_ID_TOKEN))
            }.map { idToken ->
                Pair(idToken, nonce)
            }
        }.observeOn(Schedulers.io()).flatMapCompletable { (idToken, nonce) ->
            Timber.d("Social sign-in ID token fetched")
            val completeable = accountManager.signIn(
                type,
                idToken,
                nonce,
                subscribeNewsletterRepository.isSubscribed()
            )
            completeable.doOnSubscribe {
                stateSubject.onNext(SignInState.SignInProcessing(SignInProcessingState.SIGNING_IN))

                // The nonce is cleared as soon as the sign-in call is subscribed, before its
                // result arrives.
                nonceHelper.clearNonce()

            }.doOnComplete {
                // The newsletter choice is cleared only when sign-in completes successfully.
                subscribeNewsletterRepository.clear()
            }
        }.doOnError {
            // When the user cancels the credential request, no error state is posted. For other
            // errors the message is used as the code, or toString when the message is null.
            if (it !is GetCredentialCancellationException) {
                Timber.d("Social sign-in error: $it")
                stateSubject.onNext(
                    SignInState.SignInError(
                        it.toString(),
                        it.message ?: it.toString(),
                        type
                    )
                )
            }
        }.onErrorComplete().subscribeOn(Schedulers.io()).subscribe()
    }

    override fun signOutRequested() {
        // The sign-out call runs without waiting, and Reset is posted straight away. The
        // user-summary observer may post Idle afterwards, once the summary comes back empty.
        accountManager.signOut().subscribe()
        stateSubject.onNext(SignInState.Reset)

    }

    override fun signInRequested() {
        // For each credential emission, map calls startEmailSignIn, which starts its own
        // subscription. A failure to read credentials is only logged.
        accountCredentialsRepository.getAccountCredentials()
            .doOnSubscribe {
                stateSubject.onNext(SignInState.SignInProcessing(SignInProcessingState.SIGNING_IN))
            }.map {
                startEmailSignIn(it)
            }.doOnError {
                logCredentialFetchError(it)
            }.subscribe()
    }

    private fun logCredentialFetchError(it: Throwable?) {
        Logger.d(RuntimeException("Error fetching account credentials"))
    }

    override fun clearUnverifiedState() {
        // Only the Unverified state is reset to Idle. In any other state nothing changes and a
        // debug exception is logged.
        if (stateSubject.value is SignInState.SignInUnverified) {
            stateSubject.onNext(SignInState.Idle)
        } else {
            Logger.d(
                RuntimeException(
                    "Attempting to clear " +
                            "'Unverified' state when state is not 'Unverified'."
                )
            )
        }
    }

    override fun clearErrorState() {
        // Resets to Idle whatever the current state is, including success or processing states.
        stateSubject.onNext(SignInState.Idle)
    }
}
