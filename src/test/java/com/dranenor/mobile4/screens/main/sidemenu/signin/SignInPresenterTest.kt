/*
 * Tests SignInPresenterImpl over the real AccountSignInManagerImpl and credentials repository.
 * Logins go through ServerAccounts to the StandInServer, whose address is given to ApiClient
 * through a system property. The login runs off the main thread, so the signIn helper polls,
 * sleeping and idling the main looper until the state leaves the form and processing states or ten
 * seconds pass. The tests cover success, failure, clearing the error and a stopped presenter
 * keeping its last state.
 */
package com.dranenor.mobile4.screens.main.sidemenu.signin

import android.app.Application
import android.os.Looper
import androidx.credentials.CredentialManager
import com.dranenor.app.AppVisibilityDetector
import com.dranenor.mobile4.app.data.DispatcherProvider
import com.dranenor.mobile4.app.data.accounts.AccountCredentialsDataSource
import com.dranenor.mobile4.app.data.accounts.AccountCredentialsRepositoryImpl
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalyticsImpl
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManagerImpl
import com.dranenor.mobile4.app.data.accounts.signin.IdentityType
import com.dranenor.mobile4.app.data.accounts.signin.socialsignin.GoogleSignInProvider
import com.dranenor.mobile4.app.data.accounts.signin.socialsignin.NonceHelper
import com.dranenor.mobile4.screens.main.sidemenu.createaccount.SubscribeNewsletterRepositoryImpl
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
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The e-mail sign-in page's state, from its presenter over the account sign-in manager, with the
 * account's login answered by the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInPresenterTest {
    private lateinit var server: StandInServer
    private lateinit var presenter: SignInPresenterImpl
    private lateinit var credentials: AccountCredentialsRepositoryImpl
    private lateinit var manager: AccountSignInManagerImpl

    @Before
    fun setUp() {
        // A new server for each test; tearDown closes it.
        server = StandInServer.start()
        // Set before ApiClient is constructed below and cleared in tearDown, so the setting does
        // not carry over to other tests.
        System.setProperty(ApiClient.BASE_PATH_PROPERTY, server.url("/accounts/"))
        // Returns a fixed nonce and clears nothing.
        val nonces = object : NonceHelper {
            override suspend fun getNonce() = "nonce-1"
            override fun clearNonce() {}
        }
        // Main-dispatcher work runs inline in the caller, while io work runs on real background
        // threads. That off-thread work is why signIn has to poll.
        val dispatchers = object : DispatcherProvider {
            override val main = Dispatchers.Unconfined
            override val io = Dispatchers.IO
            override val default = Dispatchers.Default
        }
        credentials = AccountCredentialsRepositoryImpl(AccountCredentialsDataSource())
        manager = AccountSignInManagerImpl(
            ServerAccounts(VpnApiProvider(ApiClient())), credentials, nonces,
            GoogleSignInProvider(CredentialManager.create(RuntimeEnvironment.getApplication())),
            dispatchers, SubscribeNewsletterRepositoryImpl()
        )
        // Never reports the app becoming visible.
        val visibility = object : AppVisibilityDetector {
            override fun initialize() {}
            override fun onAppVisible(): Completable = Completable.never()
        }
        presenter = SignInPresenterImpl(
            SignInInteractorImpl(credentials, manager), AccountAnalyticsImpl(visibility, manager)
        )
    }

    @After
    fun tearDown() {
        System.clearProperty(ApiClient.BASE_PATH_PROPERTY)
        server.close()
    }

    /** Types the credentials, asks for a sign-in and waits for the page to leave Processing. */
    private fun signIn(email: String, password: String): List<SignInState> {
        // Subscribed before any typing, so every state from the empty form onward is captured.
        val states = presenter.observeState().test()
        credentials.onEmailChanged(email)
        credentials.onPasswordChanged(password)
        manager.signInRequested()
        // The loop also waits while the state is still the form, because processing may not have
        // started yet. If the deadline passes, the assertions run against whatever state is last.
        val end = System.currentTimeMillis() + 10_000
        do {
            // The sleep gives the background login time to progress, and idling delivers its
            // results posted to the main looper.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        } while (states.values().last().let { it is SignInState.SignInProcessing || it is SignInState.SignInInputControls }
            && System.currentTimeMillis() < end)
        return states.values()
    }

    @Test
    fun theRightPasswordSignsInAndTheFormFollowsTheTypedCredentials() {
        presenter.onReady()

        val states = signIn("tester@example.com", "correct-horse")

        // The page starts with an empty form and the flag false.
        assertEquals(SignInState.SignInInputControls("", "", false), states.first())
        assertEquals(
            SignInState.SignInInputControls("tester@example.com", "correct-horse", true),
            states.last { it is SignInState.SignInInputControls }
        )
        assertEquals(SignInState.SignInProcessing("tester@example.com", "correct-horse"),
            states.first { it is SignInState.SignInProcessing })
        // Success carries the e-mail and the flag true.
        assertEquals(SignInState.SignInSuccess("tester@example.com", true), states.last())
    }

    @Test
    fun aWrongPasswordFailsWithTheFormKeptAndAStoppedPageStopsFollowing() {
        presenter.onReady()

        val states = signIn("tester@example.com", "wrong")
        // A failure keeps both the e-mail and the password that were typed.
        assertEquals(SignInState.SignInFailed("tester@example.com", "wrong", true), states.last())

        // Clearing the error returns the page to the plain form.
        manager.clearErrorState()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SignInState.SignInInputControls("tester@example.com", "wrong", true),
            presenter.observeState().test().also { shadowOf(Looper.getMainLooper()).idle() }.values().last())

        // Once stopped, edits no longer reach the page; its last state is kept for the next start.
        presenter.onUnready()
        // This edit comes after onUnready, so it must not reach the page.
        credentials.onPasswordChanged("")
        val kept = presenter.observeState().test()
        shadowOf(Looper.getMainLooper()).idle()
        // single() requires exactly one value: the kept state, with no later state carrying the
        // cleared password.
        assertEquals(SignInState.SignInInputControls("tester@example.com", "wrong", true), kept.values().single())
    }
}
