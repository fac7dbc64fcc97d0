/*
 * Builds a real AccountSignInManagerImpl over ServerAccounts, which calls the accounts API at a
 * StandInServer, and puts a CreateAccountPresenterImpl on top of it; every state the presenter
 * emits is recorded into states from a background coroutine. The tests act directly on the shared
 * manager, credentials and newsletter objects, and awaitLast polls until the newest recorded state
 * matches. The API base path is set as a system property before any ApiClient is built and is
 * cleared, together with the server, after each test.
 */
package com.dranenor.mobile4.screens.main.sidemenu.createaccount

import com.dranenor.mobile4.screens.main.sidemenu.signin.ServerAccounts
import android.app.Application
import androidx.credentials.CredentialManager
import com.dranenor.app.AppVisibilityDetector
import com.dranenor.mobile4.app.data.DispatcherProvider
import com.dranenor.mobile4.app.data.accounts.AccountCredentialsDataSource
import com.dranenor.mobile4.app.data.accounts.AccountCredentialsRepositoryImpl
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalyticsImpl
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManagerImpl
import com.dranenor.mobile4.app.data.accounts.signin.IdentityType
import com.dranenor.mobile4.app.data.accounts.signin.SignInState
import com.dranenor.mobile4.app.data.accounts.signin.socialsignin.GoogleSignInProvider
import com.dranenor.mobile4.app.data.accounts.signin.socialsignin.NonceHelper
import com.dranenor.speedtest.purchase.Receipt
import com.dranenor.speedtest.vpn.AccountManager
import com.dranenor.speedtest.vpn.VpnApiProvider
import com.dranenor.speedtestapi.invoker.ApiClient
import com.dranenor.speedtestapi.model.Identity
import com.dranenor.speedtestapi.model.IdentityUserIdentifiers
import com.dranenor.speedtestapi.model.UserSummary
import com.dranenor.speedtestapi.model.VpnAccount
import com.dranenor.speedtestengine.StandInServer
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * The create-account page's states, from its presenter over the account sign-in manager: the
 * newsletter choice, a Google sign-up through the sign-in stand-in (no account) and an account
 * signed in at the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateAccountPresenterTest {
    private lateinit var server: StandInServer
    private lateinit var credentials: AccountCredentialsRepositoryImpl
    private lateinit var manager: AccountSignInManagerImpl
    /**
     * Shared by the sign-in manager and the interactor, so a choice made here reaches both.
     */
    private val newsletter = SubscribeNewsletterRepositoryImpl()
    /**
     * Runs the state collector off the test thread; tearDown cancels it so that collection ends
     * with the test.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Thread-safe because the collector appends from a Default-dispatcher thread while the test
     * thread reads.
     */
    private val states = CopyOnWriteArrayList<CreateAccountState>()

    @Before
    fun setUp() {
        server = StandInServer.start()
        // Points ApiClient at the server's accounts path; it is set before the ApiClient below is
        // constructed.
        System.setProperty(ApiClient.BASE_PATH_PROPERTY, server.url("/accounts/"))
        // Returns the same nonce on every call, and clearing does nothing.
        val nonces = object : NonceHelper {
            override suspend fun getNonce() = "nonce-1"
            override fun clearNonce() {}
        }
        val dispatchers = object : DispatcherProvider {
            // Unconfined runs main-dispatched work at once on the calling thread, so nothing waits
            // for the Android main looper, which this test never idles.
            override val main = Dispatchers.Unconfined
            override val io = Dispatchers.IO
            override val default = Dispatchers.Default
        }
        credentials = AccountCredentialsRepositoryImpl(AccountCredentialsDataSource())
        manager = AccountSignInManagerImpl(
            ServerAccounts(VpnApiProvider(ApiClient())), credentials, nonces,
            GoogleSignInProvider(CredentialManager.create(RuntimeEnvironment.getApplication())),
            dispatchers, newsletter
        )
        val visibility = object : AppVisibilityDetector {
            override fun initialize() {}
            // The app never reports becoming visible.
            override fun onAppVisible(): Completable = Completable.never()
        }
        val presenter = CreateAccountPresenterImpl(
            CreateAccountInteractorImpl(manager, newsletter), AccountAnalyticsImpl(visibility, manager)
        )
        // Appends each emitted state in order until scope is cancelled in tearDown.
        scope.launch { presenter.viewStates().collect { states.add(it) } }
    }

    @After
    fun tearDown() {
        scope.cancel()
        System.clearProperty(ApiClient.BASE_PATH_PROPERTY)
        server.close()
    }

    /**
     * Polls every 20 ms for up to 10 s until the last recorded state equals expected, then asserts
     * it so that a timeout reports the actual last state; only the newest state counts, and states
     * in between may go unseen.
     */
    private fun awaitLast(expected: CreateAccountState) {
        val end = System.currentTimeMillis() + 10_000
        while (states.lastOrNull() != expected && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(expected, states.lastOrNull())
    }

    @Test
    fun aGoogleSignUpWithoutAnAccountEndsInTheErrorStateWithTheNewsletterChoiceKept() {
        // The first input state reflects the newsletter being off.
        awaitLast(CreateAccountState.InputControl(false))
        newsletter.onSubscribeNewsletterChanged(true)
        awaitLast(CreateAccountState.InputControl(true))

        // Requested on the manager directly rather than through the page, so the presenter is only
        // observed.
        manager.socialSignInRequested(IdentityType.GOOGLE)

        // The sign-in stand-in has no account, so the page ends in its error state.
        awaitLast(CreateAccountState.Idle)
    }

    @Test
    fun anAccountSignedInAtTheServerEndsThePageAndAFailedOneReturnsToInput() {
        credentials.onEmailChanged("plain@example.com")
        credentials.onPasswordChanged("wrong")
        manager.signInRequested()
        // An e-mail failure is no Google error: the page goes back to its input.
        manager.observeSignInState().filter { it is SignInState.SignInError }.timeout(10, TimeUnit.SECONDS).blockingFirst()
        awaitLast(CreateAccountState.InputControl(false))

        // Only the password changes; the e-mail set above is reused.
        credentials.onPasswordChanged("battery-staple")
        manager.signInRequested()
        // The test expects the server to accept this password, which ends the page in Done.
        awaitLast(CreateAccountState.Done)
    }
}
