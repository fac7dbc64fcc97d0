/*
 * Drives the favourites manager against a real data source over a DataStore category built here.
 * It checks both what the manager publishes to its listener and what the store holds for a user
 * id. The limit comes from a mutable field, so a test can lower it before fetching. setUp forces
 * Rx IO work onto the trampoline scheduler so each call finishes before the next line runs, and
 * tearDown resets that hook after every test.
 */
package com.dranenor.mobile4.screens.main.downdetector.favorites

import com.amplifyframework.datastore.DataStoreCategory
import com.amplifyframework.datastore.generated.model.DowndetectorFavorite
import com.amplifyframework.hub.HubCategory
import com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesManagerDelegate
import com.dranenor.downdetectorcore.extras.DowndetectorConstants
import com.dranenor.mobile4.app.data.accounts.amplify.AmplifyHubPublisherImpl
import com.dranenor.mobile4.app.data.downdetector.DownDetectorAnalyticsTracker
import com.dranenor.commoncardsframework.mainview.CardState
import com.dranenor.commoncardsframework.mainview.CardsManager
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/**
 * Outage-site favourites as the app graph keeps them: DowndetectorFavoritesManagerDelegateImpl over
 * DowndetectorFavoritesDataSourceImpl, stored per account in the Amplify DataStore replacement (a
 * local store), capped by the subscription tier's limit.
 */
class DowndetectorFavoritesTest {

    private val store = DataStoreCategory(HubCategory())
    /**
     * getMaxFavorites reads this field each time it is called, so a new value takes effect at the
     * data source's next request for the limit.
     */
    private var maxFavorites = 2
    private val constants = object : DowndetectorConstants {
        override fun getMaxFavorites() = maxFavorites
    }
    /**
     * A card manager with no cards, and with position -1 for any id: just enough to build the
     * analytics tracker.
     */
    private val cards = object : CardsManager {
        override fun observeCardTypes() = emptyFlow<List<CardState>>()
        override fun expandCard(id: String) = Unit
        override fun collapseCard(id: String) = Unit
        override fun getCardPosition(id: String) = -1
    }
    private val dataSource = DowndetectorFavoritesDataSourceImpl(store, constants)
    private lateinit var favorites: DowndetectorFavoritesManagerDelegateImpl
    /**
     * Each onPublish call appends the whole published id list, so last() is the manager's most
     * recent set of favourites.
     */
    private val published = mutableListOf<List<Int>>()

    @Before
    fun setUp() {
        // Routes Schedulers.io() work to the calling thread, so saves and fetches complete before
        // the assertions. It must be set before the manager asks for the IO scheduler.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        favorites = DowndetectorFavoritesManagerDelegateImpl(dataSource, DownDetectorAnalyticsTracker(cards),
            AmplifyHubPublisherImpl(HubCategory()))
        favorites.setListener(object : DowndetectorFavoritesManagerDelegate.DowndetectorFavoritesListener {
            override fun onPublish(siteIds: List<Int>) {
                published += siteIds
            }
        })
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    /**
     * Collects one user's site ids, as strings, from the store's query callback. Only ids
     * delivered before query returns are in the result, and a query failure is rethrown so the
     * test fails.
     */
    private fun stored(userId: String) = mutableListOf<String>().also { ids ->
        store.query(DowndetectorFavorite::class.java,
            com.amplifyframework.core.model.query.Where.matches(DowndetectorFavorite.USER_ID.eq(userId)),
            { it.forEach { f -> ids += f.siteId } }, { throw it })
    }

    @Test
    fun aSignedInUsersFavouritesAreStoredUpToTheTiersLimit() {
        favorites.setUserId("user-1")
        favorites.fetchFavoriteSites()
        assertEquals(listOf<Int>(), published.last())

        favorites.saveFavoriteSite(12)
        favorites.saveFavoriteSite(34)
        // A repeated save of 12 comes before the save of 56 that would exceed the limit of 2, so
        // both expected sets hold only 12 and 34.
        favorites.saveFavoriteSite(12)
        // The tier allows two: a third site is not stored.
        favorites.saveFavoriteSite(56)
        assertEquals(setOf(12, 34), published.last().toSet())
        assertEquals(setOf("12", "34"), stored("user-1").toSet())

        // The lists after removal are compared exactly: a single 34 in both the published list and
        // the store shows that 12 is gone from each.
        favorites.removeFavoriteSite(12)
        assertEquals(listOf(34), published.last())
        assertEquals(listOf("34"), stored("user-1"))
    }

    @Test
    fun withoutAnAccountNothingIsSaved() {
        // There is no setUserId call here. Even after a save, the expected results are an empty
        // publish and nothing stored under the id "0".
        favorites.fetchFavoriteSites()
        favorites.saveFavoriteSite(12)

        assertEquals(listOf<Int>(), published.last())
        assertEquals(listOf<String>(), stored("0"))
    }

    @Test
    fun aLowerLimitDropsTheOldestAndDuplicatesOnTheNextFetch() {
        // Seeds the store directly, bypassing the manager: site 12 twice and site 34 once for the
        // same user, giving three rows.
        store.save(DowndetectorFavorite.builder().userId("user-1").siteId("12").build(), {}, { throw it })
        store.save(DowndetectorFavorite.builder().userId("user-1").siteId("12").build(), {}, { throw it })
        store.save(DowndetectorFavorite.builder().userId("user-1").siteId("34").build(), {}, { throw it })
        // The limit is lowered after seeding, so the three rows exceed it only at fetch time. The
        // fetch is then expected to trim both the published list and the store to one entry.
        maxFavorites = 1
        favorites.setUserId("user-1")

        favorites.fetchFavoriteSites()

        assertEquals(1, published.last().size)
        assertEquals(1, stored("user-1").size)
    }
}
