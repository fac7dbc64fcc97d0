/*
 * Turns account updates and sign-in requests into one stream of SignInState values, held in a
 * BehaviorSubject that starts at None. The init block watches the account manager for this
 * object's life and maps each account summary to None, Anonymous or SignInSuccess. The request
 * methods push Processing, Error, Unverified or SignOut states as their steps run. Email sign-in
 * reads stored credentials, then signs in. Social sign-in fetches a nonce, then an ID token on the
 * main dispatcher, then signs in off the main thread.
 */
package com.dranenor.mobile4.app.data.accounts.signin

import androidx.credentials.exceptions.GetCredentialCancellationException
import com.dranenor.extensions.trackDisposable
import com.dranenor.framework.rx.AlarmingObserver
import com.dranenor.mobile4.app.data.DispatcherProvider
import com.dranenor.mobile4.app.data.accounts.AccountCredentialsRepository
import com.dranenor.mobile4.app.data.accounts.signin.socialsignin.NonceHelper
import com.dranenor.mobile4.app.data.accounts.signin.socialsignin.SocialSignInProvider
import com.dranenor.mobile4.screens.main.sidemenu.createaccount.SubscribeNewsletterRepository
import com.dranenor.speedtest.api.UserApiException
import com.dranenor.speedtest.vpn.AccountManager
import com.dranenor.speedtestapi.model.UserSummary
import com.dranenor.tools.logging.O2DevMetrics
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import kotlinx.coroutines.rx2.rxSingle

class AccountSignInManagerImpl(
    private val accountManager: AccountManager,
    private val accountCredentialsRepository: AccountCredentialsRepository,
    private val nonceHelper: NonceHelper,
    private val socialSignInProvider: SocialSignInProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val subscribeNewsletterRepository: SubscribeNewsletterRepository
) : AccountSignInManager {

    /**
     * Replays the latest state to each new subscriber, so an observer always gets a value at once,
     * starting with None.
     */
    private val signInStatePublisher: BehaviorSubject<SignInState> = BehaviorSubject.createDefault(SignInState.None)

    /**
     * Keeps the sign-in state in sync with the account manager.
     */
    init {
        // Nothing here disposes the subscription; it is only registered with trackDisposable under
        // the "app scoped" tag.
        trackDisposable(accountManager.observeApiAccount()
            .subscribeWith(object : AlarmingObserver<UserSummary>() {
                override fun onNext(stAccount: UserSummary) {
                    // An empty summary means there is no account, and it overwrites any error or
                    // processing state with None.
                    if (stAccount.isEmpty()) {
                        signInStatePublisher.onNext(SignInState.None)
                        return
                    }

                    val user = stAccount.user
                    // A non-empty summary with a null user emits nothing, so the previous state
                    // stays.
                    if (user != null) {
                        user.identity?.let {
                            // Stored email and password are wiped as soon as an identity arrives.
                            // Later credential-based sign-ins then have nothing to read until
                            // credentials are saved again.
                            accountCredentialsRepository.clearAccountCredentials()
                            signInStatePublisher.onNext(
                                SignInState.SignInSuccess(
                                    it.email,
                                    user.accountKey,
                                    user.userId,
                                    it.hash,
                                    getAccountType(it.externalAccount)
                                )
                            )
                        } ?: run {
                            // A user with no identity is reported as Anonymous.
                            signInStatePublisher.onNext(SignInState.Anonymous)
                        }
                    }
                }
            }), "app scoped")
    }

    /**
     * There are only two outcomes: any external account is reported as GOOGLE.
     */
    private fun getAccountType(isExternal: Boolean) = when (isExternal) {
        true -> IdentityType.GOOGLE
        else -> IdentityType.EMAIL_PASSWORD
    }

    override fun clearErrorState() {
        signInStatePublisher.onNext(SignInState.None)
    }

    override fun clearUnverifiedState() {
        // The state is reset only from Unverified. Any other state is left as it is, and an alarm
        // is raised.
        if (signInStatePublisher.value is SignInState.SignInUnverified) {
            signInStatePublisher.onNext(SignInState.None)
        } else {
            O2DevMetrics.alarm(RuntimeException("Attempting to clear 'Unverified' state when state is not 'Unverified'."))
        }
    }

    override fun observeSignInState(): Observable<SignInState> {
        // Consecutive equal states are dropped, so repeated identical updates reach observers
        // once.
        return signInStatePublisher.distinctUntilChanged()
    }

    override fun signInRequested() {
        // This method never emits SignInSuccess. Success reaches observers only through the
        // account observer in init. The sign-in call is subscribed inside map, so the outer chain
        // does not wait for it.
        accountCredentialsRepository.getAccountCredentials()
            .doOnSubscribe {
                // Processing is emitted on subscribe, before the credentials are read.
                signInStatePublisher.onNext(SignInState.SignInProcessing(SignInProcessingState.SIGNING_IN))
            }
            .map { accountCredentials ->
                accountManager
                    .signInAccount(
                        IdentityType.EMAIL_PASSWORD,
                        accountCredentials.email,
                        accountCredentials.password,
                        subscribeNewsletterRepository.isSubscribed()
                    ).doOnError { error ->
                        val errorCode = if (error is UserApiException) "${error.error}" else ""
                        // The code is the error's error field for a UserApiException and empty
                        // otherwise. For example, error "unverified" gives
                        // SignInUnverified(email), while an IOException gives SignInError with an
                        // empty code.
                        when (errorCode) {
                            "unverified" -> {
                                signInStatePublisher.onNext(
                                    SignInState.SignInUnverified(
                                        accountCredentials.email
                                    )
                                )
                            }

                            else -> {
                                signInStatePublisher.onNext(
                                    SignInState.SignInError(
                                        error.toString(),
                                        errorCode,
                                        IdentityType.EMAIL_PASSWORD
                                    )
                                )
                            }
                        }
                    }
                    .onErrorComplete()
                    .subscribe()
            }
            .doOnError {
                // A credential failure only raises an alarm. No state is pushed, so observers stay
                // at SignInProcessing(SIGNING_IN).
                O2DevMetrics.alarm(RuntimeException("Error fetching account credentials"))
            }
            .subscribe()
    }

    override fun signOutRequested() {
        // Sign-out is fired without waiting. SignOut is pushed at once, and a later account update
        // from init may replace it.
        accountManager.signOutAccount()
            .subscribe()

        signInStatePublisher.onNext(SignInState.SignOut)
    }

    override fun socialSignInRequested(type: IdentityType) {
        // Each step is a coroutine bridged to a Single. Each doOnSubscribe publishes the step now
        // running.
        rxSingle(dispatcherProvider.io) {
            nonceHelper.getNonce()
        }.doOnSubscribe { signInStatePublisher.onNext(SignInState.SignInProcessing(SignInProcessingState.FETCHING_NONCE)) }
            .flatMap { nonce ->
                Timber.d("Social sign-in requested for type: $type with nonce: $nonce")
                // The token is fetched on the main dispatcher. The nonce is paired with it so that
                // both reach the sign-in call.
                rxSingle(dispatcherProvider.main) {
                    socialSignInProvider.fetchIdToken(nonce)
                }.doOnSubscribe { signInStatePublisher.onNext(SignInState.SignInProcessing(SignInProcessingState.FETCHING_ID_TOKEN)) }
                    .map { idToken -> Pair(idToken, nonce) }
            }
            .observeOn(Schedulers.io())
            .flatMapCompletable { (idToken, nonce) ->
                Timber.d("Social sign-in ID token fetched")
                // The caller's type is passed through unchanged.
                accountManager
                    .signInAccount(type, idToken, nonce, subscribeNewsletterRepository.isSubscribed())
                    .doOnSubscribe {
                        signInStatePublisher.onNext(
                            SignInState.SignInProcessing(
                                SignInProcessingState.SIGNING_IN
                            )
                        )
                        // The nonce is cleared as soon as sign-in starts, whether it then succeeds
                        // or fails.
                        nonceHelper.clearNonce()
                    }.doOnComplete {
                        // The newsletter choice is cleared only when social sign-in completes. The
                        // email path never clears it.
                        subscribeNewsletterRepository.clear()
                    }
            }
            .doOnError { error ->
                if (error !is GetCredentialCancellationException) {
                    // A user cancelling the credential prompt emits no error, so observers stay at
                    // the last Processing step.
                    Timber.d("Social sign-in error: $error")
                    // The code is the error's message, or its toString when there is no message.
                    signInStatePublisher.onNext(
                        SignInState.SignInError(
                            error.toString(),
                            error.message ?: error.toString(),
                            type
                        )
                    )
                }
            }
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
            .subscribe()
    }
}
