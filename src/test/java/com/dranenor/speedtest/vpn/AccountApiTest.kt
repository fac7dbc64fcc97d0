/*
 * Runs the accounts API client against StandInServer's /accounts/ path. It logs in by email and
 * password, reads subscriptions and VPN users with the account's user id and key, and turns server
 * refusals into the app's exceptions. The summaries from login feed a stub account manager, from
 * which the ads-free and user-id publishers take their state. Each test gets a fresh server.
 */
package com.dranenor.speedtest.vpn

import com.dranenor.mobile4.app.data.accounts.signin.IdentityType
import com.dranenor.speedtest.api.InvalidAccessToRequestedResource
import com.dranenor.speedtest.api.InvalidCredentialsException
import com.dranenor.speedtest.purchase.Receipt
import com.dranenor.speedtestapi.invoker.ApiClient
import com.dranenor.speedtestapi.model.Identity
import com.dranenor.speedtestapi.model.IdentityUserIdentifiers
import com.dranenor.speedtestapi.model.PurchaseUserIdentifiers
import com.dranenor.speedtestapi.model.UserSummary
import com.dranenor.speedtestapi.model.VpnAccount
import com.dranenor.speedtestengine.StandInServer
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.util.concurrent.TimeUnit

/**
 * The account and VPN user over the accounts API client (VpnApiProvider, the *ApiImpl error
 * mapping) against the stand-in server, with the ads-free and user-id publishers fed from it.
 */
class AccountApiTest {
    private lateinit var server: StandInServer
    private lateinit var provider: VpnApiProvider

    /** The account manager's account stream, here the summaries the server answered. */
    private class ApiAccounts(private val accounts: Observable<UserSummary>) : AccountManager {
        override fun observeApiAccount() = accounts
        override fun deleteAccount(password: CharSequence): Completable = throw UnsupportedOperationException()
        override fun getOrCreateVpnAccount(allowVpnAccountCreation: Boolean): Single<VpnAccount> = throw UnsupportedOperationException()
        override fun initialize(): Completable = throw UnsupportedOperationException()
        override fun signInAccount(identityType: IdentityType, email: CharSequence, password: CharSequence, newsletterSubscription: Boolean): Completable = throw UnsupportedOperationException()
        override fun signOutAccount(): Completable = throw UnsupportedOperationException()
        override fun uploadReceipts(receipts: List<Receipt>): Completable = throw UnsupportedOperationException()
        override fun syncStAccountState(): Completable = throw UnsupportedOperationException()
    }

    @Before
    fun setUp() {
        server = StandInServer.start()
        // The base-path property is set before ApiClient is built, pointing it at this server;
        // tearDown clears it.
        System.setProperty(ApiClient.BASE_PATH_PROPERTY, server.url("/accounts/"))
        provider = VpnApiProvider(ApiClient())
    }

    @After
    fun tearDown() {
        System.clearProperty(ApiClient.BASE_PATH_PROPERTY)
        server.close()
    }

    /**
     * Blocks for the first summary; a refused login fails the test here.
     */
    private fun login(email: String, password: String): UserSummary = loginCall(email, password).blockingFirst()!!

    /**
     * Login with one email-and-password identity; both flags are passed as false.
     */
    private fun loginCall(email: String, password: String): Observable<UserSummary?> =
        provider.getFlowsApi(null).flowsUsersLogin(
            IdentityUserIdentifiers().addIdentitiesItem(
                Identity().identityType(Identity.IdentityTypeEnum.EMAIL_PASSWORD).address(email).secret(password)
            ),
            false,
            false
        )!!

    /** The one error a call ends with (blocking calls would wrap the checked exceptions). */
    private fun failure(call: Observable<*>): Throwable =
        call.test().awaitDone(10, TimeUnit.SECONDS).errors().single()

    /**
     * Access for user-scoped calls, built from the summary's user id and account key.
     */
    private fun access(summary: UserSummary) = StUserAccess(summary.user.userId, summary.user.accountKey)

    @Test
    fun signedInAccountWithAdFreePurchasePublishesAdsFreeAndItsUserId() {
        // For the tester account's summary, the ads-free state reads true and the publisher
        // reports its user id.
        val summary = login("tester@example.com", "correct-horse")
        val accounts = ApiAccounts(Observable.just(summary))
        val adsFree = StAccountAdsFreePublisherImpl().apply { initialize(accounts) }
        val userIds = StAccountUserIdPublisherImpl().apply { initialize(accounts) }

        assertEquals(true, adsFree.observeAdsFreeState().value)
        assertEquals(summary.user.userId, userIds.getUserId())
        assertEquals("tester@example.com", summary.user.identity.email)
        // The server's own subscription list for the user, read with its account key.
        val subscriptions = provider.getUsersApi(access(summary))
            .usersSubscriptionsSummary(summary.user.userId, null, null, null, null).blockingFirst()
        // The subscription list fetched with the tester's own key equals the one in the login
        // summary.
        assertEquals(summary.subscriptions, subscriptions.subscriptions)
    }

    @Test
    fun accountWithoutPurchasesIsNotAdsFreeAndNoAccountPublishesAnEmptyId() {
        val plain = login("plain@example.com", "battery-staple")
        // The second summary has no user and an empty subscription list; after it, the ads-free
        // state is false and the user id is an empty string.
        val accounts = ApiAccounts(Observable.just(plain, UserSummary().subscriptions(emptyList())))
        val adsFree = StAccountAdsFreePublisherImpl().apply { initialize(accounts) }
        val userIds = StAccountUserIdPublisherImpl().apply { initialize(accounts) }

        assertEquals(false, adsFree.observeAdsFreeState().value)
        assertEquals("", userIds.getUserId())
    }

    @Test
    fun vpnUserIsCreatedForTheAccountAndThenReadBack() {
        val summary = login("plain@example.com", "battery-staple")
        // The plain account has no VPN user at first; the put creates one, which a read and a new
        // login then both return.
        assertTrue(summary.vpn == null)
        val access = access(summary)
        provider.getFlowsApi(access)
            .vpnUsersPut(summary.user.userId, PurchaseUserIdentifiers(), null, null, null, null)!!.blockingFirst()
        assertNotNull(provider.getVpnApi(access).getUserVpn(summary.user.userId, null, null, null, null).blockingFirst())
        assertNotNull(login("plain@example.com", "battery-staple").vpn)
    }

    @Test
    fun serverRefusalsBecomeTheUserApiExceptions() {
        // A wrong password becomes InvalidCredentialsException carrying the server's detail text.
        val wrong = failure(loginCall("tester@example.com", "wrong"))
        assertTrue(wrong is InvalidCredentialsException)
        assertEquals("email or password is wrong", (wrong as InvalidCredentialsException).detail)

        val tester = login("tester@example.com", "correct-horse")
        val plain = login("plain@example.com", "battery-staple")
        // Using the plain account's key on the tester's user id is refused and maps to
        // InvalidAccessToRequestedResource. The last check confirms the two ids differ, so the
        // call does target another user.
        val other = failure(
            provider.getUsersApi(access(plain)).usersSubscriptionsSummary(tester.user.userId, null, null, null, null)
        )
        assertTrue(other.toString(), other is InvalidAccessToRequestedResource)
        assertFalse(tester.user.userId == plain.user.userId)
    }
}
