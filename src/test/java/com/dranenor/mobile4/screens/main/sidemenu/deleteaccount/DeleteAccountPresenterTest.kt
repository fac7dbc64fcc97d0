/*
 * Signs an e-mail account in at a StandInServer through AccountSignInManagerImpl, then drives
 * DeleteAccountPresenterImpl through typed passwords and deletion requests while a TestObserver
 * records its states. A private ServerAccounts implements AccountManager over the accounts API: a
 * login publishes the returned UserSummary to a BehaviorSubject, and deletion takes the user id
 * and key from that summary, so the sign-in in setUp has to finish first. The sign-in manager, the
 * deletion manager and the analytics all share one ServerAccounts. The tests idle the main looper
 * by hand between steps.
 */
package com.dranenor.mobile4.screens.main.sidemenu.deleteaccount

import android.app.Application
import android.os.Looper
import androidx.credentials.CredentialManager
import com.dranenor.app.AppVisibilityDetector
import com.dranenor.mobile4.app.data.DispatcherProvider
import com.dranenor.mobile4.app.data.accounts.AccountCredentialsDataSource
import com.dranenor.mobile4.app.data.accounts.AccountCredentialsRepositoryImpl
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalyticsImpl
import com.dranenor.mobile4.app.data.accounts.delete.AccountDeletionManagerImpl
import com.dranenor.mobile4.app.data.accounts.delete.DeleteAccountCredentialsRepositoryImpl
import com.dranenor.mobile4.app.data.accounts.delete.DeleteAccountDataSource
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManagerImpl
import com.dranenor.mobile4.app.data.accounts.signin.IdentityType
import com.dranenor.mobile4.app.data.accounts.signin.SignInState
import com.dranenor.mobile4.app.data.accounts.signin.socialsignin.GoogleSignInProvider
import com.dranenor.mobile4.app.data.accounts.signin.socialsignin.NonceHelper
import com.dranenor.mobile4.screens.main.sidemenu.createaccount.SubscribeNewsletterRepositoryImpl
import com.dranenor.speedtest.purchase.Receipt
import com.dranenor.speedtest.vpn.AccountManager
import com.dranenor.speedtest.vpn.StUserAccess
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
import io.reactivex.observers.TestObserver
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The delete-account form's state, from its presenter over the sign-in and deletion managers, with
 * the account's login and deletion answered by the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeleteAccountPresenterTest {
    private lateinit var server: StandInServer
    private lateinit var accounts: ServerAccounts
    private lateinit var signInManager: AccountSignInManagerImpl
    private lateinit var deleteCredentials: DeleteAccountCredentialsRepositoryImpl
    private lateinit var deletionManager: AccountDeletionManagerImpl
    private lateinit var presenter: DeleteAccountPresenterImpl

    /** The account service: logins and deletion requests go to the server's accounts API. */
    private class ServerAccounts(private val provider: VpnApiProvider) : AccountManager {
        /**
         * Starts with an empty UserSummary; each login, deletion and sign-out replaces it, and a
         * new subscriber gets the latest one at once.
         */
        val summaries: BehaviorSubject<UserSummary> = BehaviorSubject.createDefault(UserSummary())
        override fun observeApiAccount(): Observable<UserSummary> = summaries
        /**
         * identityType is ignored, and the login always sends an EMAIL_PASSWORD identity with the
         * given address and secret.
         */
        override fun signInAccount(
            identityType: IdentityType, email: CharSequence, password: CharSequence, newsletterSubscription: Boolean
        ): Completable = provider.getFlowsApi(null).flowsUsersLogin(
            IdentityUserIdentifiers().addIdentitiesItem(
                Identity().identityType(Identity.IdentityTypeEnum.EMAIL_PASSWORD)
                    .address(email.toString()).secret(password.toString())
            ),
            false,
            newsletterSubscription
        )!!.doOnNext { summaries.onNext(it!!) }.ignoreElements()
        /**
         * Deferred, so the signed-in user is read when the Completable is subscribed and not when
         * it is built; the value is never null because the subject starts with a default.
         */
        override fun deleteAccount(password: CharSequence): Completable = Completable.defer {
            val user = summaries.value!!.user
            // Authorises with the signed-in user's id and account key and sends only the password;
            // on completion the summary resets to an empty one, as sign-out does.
            provider.getFlowsApi(StUserAccess(user.userId, user.accountKey)).flowsUsersDeleteRequest(
                user.userId,
                IdentityUserIdentifiers().addIdentitiesItem(
                    Identity().identityType(Identity.IdentityTypeEnum.EMAIL_PASSWORD).secret(password.toString())
                )
            ).doOnComplete { summaries.onNext(UserSummary()) }
        }
        override fun signOutAccount(): Completable = Completable.fromAction { summaries.onNext(UserSummary()) }
        override fun getOrCreateVpnAccount(allowVpnAccountCreation: Boolean): Single<VpnAccount> =
            throw UnsupportedOperationException()
        /**
         * Start-up, sync and receipt upload complete at once, without any server call.
         */
        override fun initialize(): Completable = Completable.complete()
        override fun syncStAccountState(): Completable = Completable.complete()
        override fun uploadReceipts(receipts: List<Receipt>): Completable = Completable.complete()
    }

    @Before
    fun setUp() {
        server = StandInServer.start()
        // Points ApiClient at the server's accounts path before the ApiClient below is built.
        System.setProperty(ApiClient.BASE_PATH_PROPERTY, server.url("/accounts/"))
        val nonces = object : NonceHelper {
            override suspend fun getNonce() = "nonce-1"
            override fun clearNonce() {}
        }
        val dispatchers = object : DispatcherProvider {
            override val main = Dispatchers.Unconfined
            override val io = Dispatchers.IO
            override val default = Dispatchers.Default
        }
        val credentials = AccountCredentialsRepositoryImpl(AccountCredentialsDataSource())
        // The same ServerAccounts serves both managers, so the UserSummary stored by the login is
        // the one that deletion uses.
        accounts = ServerAccounts(VpnApiProvider(ApiClient()))
        signInManager = AccountSignInManagerImpl(
            accounts, credentials, nonces,
            GoogleSignInProvider(CredentialManager.create(RuntimeEnvironment.getApplication())),
            dispatchers, SubscribeNewsletterRepositoryImpl()
        )
        val visibility = object : AppVisibilityDetector {
            override fun initialize() {}
            override fun onAppVisible(): Completable = Completable.never()
        }
        val analytics = AccountAnalyticsImpl(visibility, signInManager)
        // The delete form's password lives in its own repository, separate from the sign-in
        // credentials above.
        deleteCredentials = DeleteAccountCredentialsRepositoryImpl(DeleteAccountDataSource())
        deletionManager = AccountDeletionManagerImpl(accounts, deleteCredentials, analytics)
        presenter = DeleteAccountPresenterImpl(
            DeleteAccountInteractorImpl(deleteCredentials, deletionManager, signInManager), analytics
        )

        // Signed in with e-mail and password first.
        credentials.onEmailChanged("plain@example.com")
        credentials.onPasswordChanged("battery-staple")
        signInManager.signInRequested()
        // Waits until sign-in succeeds, so each test starts with a signed-in summary that
        // deleteAccount can use.
        awaitUntil { signInManager.observeSignInState().blockingFirst() is SignInState.SignInSuccess }
    }

    @After
    fun tearDown() {
        System.clearProperty(ApiClient.BASE_PATH_PROPERTY)
        server.close()
    }

    /**
     * Polls every 20 ms for up to 10 s and idles the main looper each time so that posted work
     * runs; it then asserts the condition once more.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(done())
    }

    /** Types the password, asks for the deletion and waits for the form to leave processing. */
    private fun delete(states: TestObserver<DeleteAccountState>, password: String) {
        deleteCredentials.onPasswordChanged(password)
        // Runs the work that the password change posted before the deletion is requested.
        shadowOf(Looper.getMainLooper()).idle()
        // Index of the first state this call can produce, so Idle states left from an earlier call
        // do not end the wait.
        val from = states.values().size
        deletionManager.deleteAccountRequested()
        awaitUntil {
            // Done once the form has passed through Idle and moved on to another state; for
            // example, states after from of [InputControls, Idle, InvalidPassword] satisfy it, but
            // [InputControls, Idle] does not.
            states.values().drop(from).let { it.contains(DeleteAccountState.Idle) && it.last() != DeleteAccountState.Idle }
        }
    }

    @Test
    fun theRightPasswordDeletesTheAccountAfterAWrongOneIsRefused() {
        // Made ready before observing, so the recorded states include the initial input controls.
        presenter.onReady()
        val states = presenter.observeState().test()
        shadowOf(Looper.getMainLooper()).idle()
        // An e-mail account needs its password, so the button waits for one.
        assertEquals(DeleteAccountState.InputControls("", false, true), states.values().last())

        delete(states, "wrong")
        // A refused password keeps the typed text in the InvalidPassword state.
        assertEquals(DeleteAccountState.InvalidPassword("wrong", true, true), states.values().last())

        delete(states, "battery-staple")
        assertTrue(states.values().contains(DeleteAccountState.Idle))
        assertEquals(DeleteAccountState.Deleted, states.values().last())
        // The deleted account is signed out.
        assertTrue(signInManager.observeSignInState().blockingFirst() !is SignInState.SignInSuccess)
    }

    @Test
    fun aServerFailureShowsTheErrorUntilItsPromptIsDismissed() {
        presenter.onReady()
        val states = presenter.observeState().test()
        // With the server closed, the deletion call cannot reach it.
        server.close()

        delete(states, "battery-staple")
        // The failure keeps the typed password in the Error state.
        assertEquals(DeleteAccountState.Error("battery-staple", true, true), states.values().last())

        // Dismissing the error prompt returns the form to its input controls.
        deletionManager.onErrorDialogDismissed()
        awaitUntil { states.values().last() is DeleteAccountState.InputControls }

        // A stopped form no longer follows the typed password.
        presenter.onUnready()
        deleteCredentials.onPasswordChanged("other")
        // Idling gives the change a chance to post a state before the check, so the assertion
        // shows that none was posted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DeleteAccountState.InputControls("battery-staple", true, true), states.values().last())
    }
}
