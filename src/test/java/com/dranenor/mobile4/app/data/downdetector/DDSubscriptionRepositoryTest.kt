/*
 * Builds DDSubscriptionRepositoryImpl over ServerAccounts, whose ApiClient points at a local test
 * server, and signs an account in. The repository reports the limit it was built with until the
 * account brings a subscription. Then it reports that subscription and its favourites limit. The
 * first test's account gets a pro subscription with a limit of 25, and the second test's account
 * has none. Each test calls initialize before signing in.
 */
package com.dranenor.mobile4.app.data.downdetector

import com.dranenor.mobile4.app.data.accounts.signin.IdentityType
import com.dranenor.mobile4.screens.main.sidemenu.signin.ServerAccounts
import com.dranenor.speedtest.useraccounts.StSubscriptionDetails
import com.dranenor.speedtest.vpn.VpnApiProvider
import com.dranenor.speedtestapi.invoker.ApiClient
import com.dranenor.speedtestengine.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/**
 * The Downdetector subscription read from the signed-in account, whose subscriptions the stand-in
 * server answers from the user's purchases.
 */
class DDSubscriptionRepositoryTest {
    private lateinit var server: StandInServer
    private lateinit var accounts: ServerAccounts

    @Before
    fun setUp() {
        server = StandInServer.start()
        // Set before ApiClient is created for ServerAccounts, so the account calls go to this
        // test's server.
        System.setProperty(ApiClient.BASE_PATH_PROPERTY, server.url("/accounts/"))
        accounts = ServerAccounts(VpnApiProvider(ApiClient()))
    }

    @After
    fun tearDown() {
        System.clearProperty(ApiClient.BASE_PATH_PROPERTY)
        server.close()
    }

    @Test
    fun proSubscriptionOfTheSignedInAccountGivesItsFavouritesLimit() {
        // 3 is the limit reported while no subscription is known.
        val repository = DDSubscriptionRepositoryImpl(accounts, 3)
        repository.initialize()
        val limits = repository.observeLimits().test()

        // blockingAwait finishes the sign-in before the limits are checked.
        accounts.signInAccount(IdentityType.EMAIL_PASSWORD, "pro@example.com", "outage-watch", false).blockingAwait()

        val pro = DDSubscription(DDSubscriptionType.DD_PRO_T1, DDBillingSource.GOOGLE_PLAY, StSubscriptionDetails(25, false))
        // Exactly two values: the default limit of 3 from before sign-in, then the pro
        // subscription with its own limit of 25, taken from its details.
        limits.assertValues(DDSubscriptionWithFavoritesLimit(null, 3), DDSubscriptionWithFavoritesLimit(pro, 25))
        assertEquals(pro, repository.loadSubscription().blockingGet())
        // A pro tier type with a subscription present counts as pro.
        assertTrue(repository.isProTier(pro))
    }

    @Test
    fun accountWithoutDowndetectorSubscriptionKeepsTheDefaultLimit() {
        val repository = DDSubscriptionRepositoryImpl(accounts, 3)
        repository.initialize()
        accounts.signInAccount(IdentityType.EMAIL_PASSWORD, "tester@example.com", "correct-horse", false).blockingAwait()

        // With no subscription on the account, the first limit observed after sign-in is still the
        // default 3 with no subscription.
        assertEquals(DDSubscriptionWithFavoritesLimit(null, 3), repository.observeLimits().blockingFirst())
        // No subscription means loadSubscription completes empty.
        assertTrue(repository.loadSubscription().isEmpty.blockingGet())
    }
}
