/*
 * Drives AccountSignInManagerImpl through email and Google sign-in and records each SignInState it
 * emits. Email sign-in uses the address and password set on AccountCredentialsRepositoryImpl. The
 * Accounts class below decides the outcome by password and pushes the signed-in summary onto its
 * BehaviorSubject, and the success state carries that summary's fields. Google sign-in goes
 * through GoogleSignInProvider and the nonce helper on the given dispatchers. Each test subscribes
 * to observeSignInState before acting, so the recorded states start with None.
 */
package com.dranenor.mobile4.app.data.accounts.signin

import android.app.Application
import androidx.credentials.CredentialManager
import com.dranenor.mobile4.app.data.DispatcherProvider
import com.dranenor.mobile4.app.data.accounts.AccountCredentialsDataSource
import com.dranenor.mobile4.app.data.accounts.AccountCredentialsRepositoryImpl
import com.dranenor.mobile4.app.data.accounts.signin.socialsignin.GoogleSignInProvider
import com.dranenor.mobile4.app.data.accounts.signin.socialsignin.NonceHelper
import com.dranenor.mobile4.screens.main.sidemenu.createaccount.SubscribeNewsletterRepositoryImpl
import com.dranenor.speedtest.api.UserApiException
import com.dranenor.speedtest.purchase.Receipt
import com.dranenor.speedtest.vpn.AccountManager
import com.dranenor.speedtestapi.model.User
import com.dranenor.speedtestapi.model.UserAccess
import com.dranenor.speedtestapi.model.UserSummary
import com.dranenor.speedtestapi.model.VpnAccount
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Email and Google sign-in as the sign-in manager reports them, over an account service double. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountSignInTest {

    /** The account service: "secret" signs in, "fresh" is an unverified account, others fail. */
    private class Accounts : AccountManager {
        /**
         * Starts with an empty UserSummary, so a subscriber gets a value at once. Sign-in and
         * sign-out replace it.
         */
        val summaries: BehaviorSubject<UserSummary> = BehaviorSubject.createDefault(UserSummary())
        override fun observeApiAccount(): Observable<UserSummary> = summaries
        override fun signInAccount(
            identityType: IdentityType, email: CharSequence, password: CharSequence, newsletterSubscription: Boolean
        ): Completable = Completable.defer {
            when (password.toString()) {
                "secret" -> Completable.fromAction {
                    summaries.onNext(UserSummary().user(UserAccess().userId("u1").accountKey("k1")
                        .identity(User().email(email.toString()).hash("h1").externalAccount(false))))
                }
                "fresh" -> Completable.error(UserApiException("unverified"))
                else -> Completable.error(UserApiException("invalid_credentials"))
            }
        }
        /**
         * Sign-out pushes an empty summary again, which puts the account back in its starting
         * state.
         */
        override fun signOutAccount(): Completable = Completable.fromAction { summaries.onNext(UserSummary()) }
        /**
         * Deleting the account ignores the password and does the same as a sign-out.
         */
        override fun deleteAccount(password: CharSequence): Completable = signOutAccount()
        /**
         * VPN account creation is not part of sign-in here, so it fails whenever it is called.
         */
        override fun getOrCreateVpnAccount(allowVpnAccountCreation: Boolean): Single<VpnAccount> =
            Single.error(UnsupportedOperationException())
        override fun initialize(): Completable = Completable.complete()
        override fun syncStAccountState(): Completable = Completable.complete()
        override fun uploadReceipts(receipts: List<Receipt>): Completable = Completable.complete()
    }

    private val nonces = object : NonceHelper {
        // Counts clearNonce calls. The Google test expects the count to stay at zero when the
        // token fetch fails.
        var cleared = 0
        override suspend fun getNonce() = "nonce-1"
        override fun clearNonce() { cleared++ }
    }

    private val dispatchers = object : DispatcherProvider {
        // Unconfined runs main-dispatcher work on the calling thread until it first suspends, so
        // state changes from the email path are recorded before the asserts run.
        override val main = Dispatchers.Unconfined
        override val io = Dispatchers.IO
        override val default = Dispatchers.Default
    }

    /**
     * Holds the email and password that the manager signs in with. The first test reads the
     * password back after sign-in.
     */
    private val credentials = AccountCredentialsRepositoryImpl(AccountCredentialsDataSource())
    private val google = GoogleSignInProvider(CredentialManager.create(RuntimeEnvironment.getApplication()))
    private val manager = AccountSignInManagerImpl(
        Accounts(), credentials, nonces, google, dispatchers, SubscribeNewsletterRepositoryImpl()
    )

    private fun signInWith(password: String) {
        credentials.onEmailChanged("a@b.c")
        credentials.onPasswordChanged(password)
        manager.signInRequested()
    }

    @Test
    fun emailSignInSucceedsAndSignOutReturnsToNoAccount() {
        val states = manager.observeSignInState().test()

        signInWith("secret")
        manager.signOutRequested()

        // Sign-in emits None, then processing, then success with the summary's key, user id and
        // hash. Sign-out then emits None followed by SignOut.
        states.assertValues(
            SignInState.None,
            SignInState.SignInProcessing(SignInProcessingState.SIGNING_IN),
            SignInState.SignInSuccess("a@b.c", "k1", "u1", "h1", IdentityType.EMAIL_PASSWORD),
            SignInState.None,
            SignInState.SignOut,
        )
        // The typed credentials are dropped once signed in.
        credentials.getAccountCredentials().test().assertValue { it.password.isEmpty() }
    }

    @Test
    fun failedAndUnverifiedSignInsAreReportedAndCleared() {
        val states = manager.observeSignInState().test()

        signInWith("wrong")
        manager.clearErrorState()
        signInWith("fresh")
        manager.clearUnverifiedState()

        val values = states.values()
        // Index 0 is the first None and index 1 is the processing state, so the failure is the
        // third state.
        val error = values[2] as SignInState.SignInError
        // The error keeps the service's message unchanged and is tagged as an email-and-password
        // sign-in.
        assertEquals("invalid_credentials" to IdentityType.EMAIL_PASSWORD, error.message to error.type)
        // The second attempt's unverified state is expected at index 5 and carries the typed
        // email.
        assertEquals(SignInState.SignInUnverified("a@b.c"), values[5])
        // clearUnverifiedState returns the manager to None.
        assertEquals(SignInState.None, values.last())
    }

    @Test
    fun googleSignInWithoutAnAttachedScreenEndsInAnError() {
        // No screen has attached its context to the provider, so the ID token fetch fails.
        val states = manager.observeSignInState().test()

        manager.socialSignInRequested(IdentityType.GOOGLE)

        // The token fetch finishes away from the test thread, so the test polls every 20 ms for up
        // to 10 seconds until an error state appears.
        val end = System.currentTimeMillis() + 10_000
        while (states.values().none { it is SignInState.SignInError } && System.currentTimeMillis() < end) {
            Thread.sleep(20)
        }
        // The error must be the last state, tagged as a Google sign-in.
        val error = states.values().last() as SignInState.SignInError
        assertEquals(IdentityType.GOOGLE, error.type)
        // The manager must have entered FETCHING_ID_TOKEN on its way to the error.
        assertTrue(states.values().contains(SignInState.SignInProcessing(SignInProcessingState.FETCHING_ID_TOKEN)))
        // A failed token fetch leaves the nonce uncleared.
        assertEquals(0, nonces.cleared)
    }
}
