/*
 * Runs DowndetectorFavoritesManagerImpl with its real sign-in manager and an in-memory id cache
 * over two test delegates, and records every FavoriteSitesState it emits. The Account delegate is
 * signed out when bound, and tests sign in by calling its captured SignInListener directly.
 * Storage keeps saved ids under the user id the manager sets and publishes the current user's list
 * back through the listener. States arrive through the main looper, so latest() polls it until a
 * wanted state shows up rather than taking the next one.
 */
package com.dranenor.downdetectorcore.business.favorites

import android.app.Application
import com.badoo.reaktive.observable.subscribe
import com.dranenor.downdetectorcore.business.favorites.signin.DowndetectorSignInManager
import com.dranenor.downdetectorcore.business.favorites.signin.DowndetectorSignInManagerDelegate
import com.dranenor.downdetectorcore.business.favorites.signin.DowndetectorSignInManagerImpl
import com.dranenor.downdetectorcore.extras.SubscriptionStore
import com.dranenor.downdetectorcore.extras.SubscriptionType
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

/**
 * Favourite sites: only for a signed-in user, and only as many as the subscription tier allows.
 * The app's account and favourites storage are played by the two small delegates below.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DowndetectorFavoritesManagerTest {

    /** The app's sign-in side: reports whatever account state the test sets. */
    private class Account : DowndetectorSignInManagerDelegate {
        lateinit var signIn: DowndetectorSignInManager.SignInListener
        override fun setListener(listener: DowndetectorSignInManager.SignInListener) {
            signIn = listener
        }
        /**
         * Binding publishes a signed-out state, so favourites start disabled.
         */
        override fun bind() {
            signIn.publishState(false)
        }
    }

    /** The app's favourites storage: keeps the saved ids per user and publishes them on fetch. */
    private class Storage : DowndetectorFavoritesManagerDelegate {
        /**
         * Ids per user id; user is "0" until the manager calls setUserId.
         */
        val saved = mutableMapOf<String, MutableList<Int>>()
        var user = "0"
        lateinit var publisher: DowndetectorFavoritesManagerDelegate.DowndetectorFavoritesListener
        override fun clearDataSourceObservables() {}
        /**
         * Publishes a copy, so later saves do not change a list already emitted.
         */
        override fun fetchFavoriteSites() {
            publisher.onPublish(saved[user].orEmpty().toList())
        }
        /**
         * Saving does not publish anything back.
         */
        override fun saveFavoriteSite(siteId: Int) {
            saved.getOrPut(user) { mutableListOf() }.add(siteId)
        }
        /**
         * Removing publishes the remaining ids at once, unlike saving.
         */
        override fun removeFavoriteSite(siteId: Int) {
            saved[user]?.remove(siteId)
            fetchFavoriteSites()
        }
        override fun sendFavoritesCountAnalytic(isSignedIn: Boolean, userId: String) {}
        override fun setUserId(id: String) {
            user = id
        }
        override fun setListener(listener: DowndetectorFavoritesManagerDelegate.DowndetectorFavoritesListener) {
            publisher = listener
        }
    }

    private val account = Account()
    private val storage = Storage()
    private val subscription = SubscriptionStore()
    private val states = CopyOnWriteArrayList<FavoriteSitesState>()
    /**
     * Rebuilt in setUp for each test, on top of the fields above.
     */
    private lateinit var manager: DowndetectorFavoritesManagerImpl

    @Before
    fun setUp() {
        manager = DowndetectorFavoritesManagerImpl(
            DowndetectorSignInManagerImpl(account), storage, InMemoryFavoritesSiteIdsCache(), subscription
        )
        // Subscribes before fetching so the very first state is recorded.
        manager.observeFavorites().subscribe(onNext = { states.add(it) })
        manager.fetchFavorites()
    }

    /** The state once delivered (it arrives on the main scheduler), or the last one after 5 s. */
    private fun latest(expected: (FavoriteSitesState) -> Boolean = { true }): FavoriteSitesState? {
        // Polls for up to 5 s, idling the main looper each round so that queued emissions are
        // delivered.
        val deadline = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val last = states.lastOrNull()
            if (last != null && expected(last)) return last
            Thread.sleep(10)
        }
        // On timeout it returns whatever came last, or null, so the assertion fails showing the
        // actual state instead of hanging.
        return states.lastOrNull()
    }

    @Test
    fun signedOutUserCannotAddFavorites() {
        // Even a PRO tier with room for 10 does not let a signed-out user add a favourite.
        subscription.setSubscription(SubscriptionType.PRO, 10)
        manager.updateFavoriteSite(101, true)

        assertEquals(FavoriteSitesState.FavoritesDisabledState, latest())
        // The refused add never reaches storage.
        assertTrue(storage.saved.isEmpty())
    }

    @Test
    fun signedInUserAddsUpToTheTierLimit() {
        subscription.setSubscription(SubscriptionType.FREE, 2)
        // Signing in under FREE with a limit of 2 is expected to give an allowed state with no
        // favourites, added false and a maximum of 2.
        account.signIn.publishState(true, "user-7")
        val allowed = FavoriteSitesState.FavoritesAllowedState(emptyList(), added = false, maxFavorites = 2)
        assertEquals(allowed, latest { it == allowed })

        // These two adds fill the limit; the state lists the ids in the order they were added.
        manager.updateFavoriteSite(101, true)
        manager.updateFavoriteSite(102, true)
        assertEquals(listOf(101, 102), (latest { (it as? FavoriteSitesState.FavoritesAllowedState)?.currentFavorites?.size == 2 } as FavoriteSitesState.FavoritesAllowedState).currentFavorites)

        // A third add goes past 2. The state becomes TooManyFavorites with the two current ids,
        // and storage still holds only 101 and 102, filed under user-7, the id set at sign-in.
        manager.updateFavoriteSite(103, true)
        assertEquals(FavoriteSitesState.TooManyFavoritesState(listOf(101, 102), 2), latest { it is FavoriteSitesState.TooManyFavoritesState })
        assertEquals(listOf(101, 102), storage.saved["user-7"])

        // Tapping a favourite again removes it, which makes room.
        manager.updateFavoriteSite(101, false)
        assertEquals(listOf(102), (latest { (it as? FavoriteSitesState.FavoritesAllowedState)?.currentFavorites == listOf(102) } as FavoriteSitesState.FavoritesAllowedState).currentFavorites)
    }

    @Test
    fun withoutSubscriptionNoFavoriteFits() {
        // No setSubscription call here, so the SubscriptionStore default is expected to allow 0
        // favourites.
        account.signIn.publishState(true, "user-8")
        // Waits for the sign-in to take effect before adding, so the add meets the tier check and
        // not the signed-out refusal.
        latest { it is FavoriteSitesState.FavoritesAllowedState }
        manager.updateFavoriteSite(101, true)

        // With a limit of 0 the first add is refused, with an empty current list and a maximum of
        // 0.
        assertEquals(FavoriteSitesState.TooManyFavoritesState(emptyList(), 0), latest { it is FavoriteSitesState.TooManyFavoritesState })
    }
}
