/*
 * Builds the outage tab's use cases from DowndetectorModule's providers and watches their state
 * streams. They are wired to StandInServer with a fixed London position and a signed-out user who
 * has no favourites. Each test subscribes, calls execute, and polls with await until the latest
 * state matches, idling the Robolectric main looper on each pass. setUp sets system properties
 * before any provider runs; tearDown clears them, disposes the shared scope and closes the server.
 * The push tests add a navigator and a push navigator to check which screen opens and what is
 * logged.
 */
package com.dranenor.downdetectorcore.business.sitelist

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.badoo.reaktive.observable.subscribe
import com.dranenor.downdetectorcore.StandInServer
import com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesManagerDelegate
import com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesManagerImpl
import com.dranenor.downdetectorcore.business.favorites.InMemoryFavoritesSiteIdsCache
import com.dranenor.downdetectorcore.business.favorites.signin.DowndetectorSignInManager
import com.dranenor.downdetectorcore.business.favorites.signin.DowndetectorSignInManagerDelegate
import com.dranenor.downdetectorcore.business.favorites.signin.DowndetectorSignInManagerImpl
import com.dranenor.downdetectorcore.business.pushNotification.PushNotificationState
import com.dranenor.downdetectorcore.business.pushNotification.PushNotificationUseCase
import com.dranenor.downdetectorcore.business.sitedetail.DdHeatmapState
import com.dranenor.downdetectorcore.business.sitedetail.GetSiteDetailsUseCase
import com.dranenor.downdetectorcore.business.sitedetail.SiteDetailState
import com.dranenor.downdetectorcore.business.topoutages.TopOutagesState
import com.dranenor.downdetectorcore.business.topoutages.TopOutagesUseCase
import com.dranenor.downdetectorcore.business.topoutages.TopOutagesUseCaseImpl
import com.dranenor.downdetectorcore.data.datasources.DdUserLocationDataSource
import com.dranenor.downdetectorcore.domain.DdO2Position
import com.dranenor.downdetectorcore.extras.SubscriptionStore
import com.dranenor.mobile4.app.DowndetectorModule
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigatorImpl
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorPushNavigatorImpl
import com.dranenor.speedtest.downdetector.presentation.navigation.NavigationDestination
import com.dranenor.speedtest.downdetector.presentation.navigation.NavigationOrigin
import com.dranenor.speedtest.downdetector.presentation.navigation.NavigatorDelegate
import com.dranenor.speedtest.downdetector.presentation.navigation.Tooltip
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteItem
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The outage tab's site list, search, site detail, push lookup and the top-outages card's data
 * through the use cases the graph's DowndetectorModule builds, against the local stand-in server (a user in London: the UK list).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SiteListUseCasesTest {

    /** A signed-out account: no favourites. */
    private class SignedOut : DowndetectorSignInManagerDelegate {
        /**
         * Set by setListener and read by bind, so setListener must come first or the lateinit
         * access throws.
         */
        lateinit var signIn: DowndetectorSignInManager.SignInListener
        override fun setListener(listener: DowndetectorSignInManager.SignInListener) {
            signIn = listener
        }
        override fun bind() {
            signIn.publishState(false)
        }
    }

    /** Favourites storage that holds nothing (the user is signed out). */
    private class NoFavourites : DowndetectorFavoritesManagerDelegate {
        lateinit var publisher: DowndetectorFavoritesManagerDelegate.DowndetectorFavoritesListener
        override fun clearDataSourceObservables() {}
        /**
         * Answers a fetch at once with an empty list, through the listener given to setListener.
         */
        override fun fetchFavoriteSites() = publisher.onPublish(emptyList())
        override fun saveFavoriteSite(siteId: Int) {}
        override fun removeFavoriteSite(siteId: Int) {}
        override fun sendFavoritesCountAnalytic(isSignedIn: Boolean, userId: String) {}
        override fun setUserId(id: String) {}
        override fun setListener(listener: DowndetectorFavoritesManagerDelegate.DowndetectorFavoritesListener) {
            publisher = listener
        }
    }

    /** The outage screens as the navigator drives them: the details they were asked to show. */
    private class Screens : NavigatorDelegate {
        /**
         * Filled by showDetails and polled by await, so it is a thread-safe list.
         */
        val details = CopyOnWriteArrayList<Pair<SiteItem, NavigationOrigin>>()
        override fun dismiss() {}
        override fun clear() {}
        override fun showSiteList() {}
        override fun showDetails(siteItem: SiteItem, origin: NavigationOrigin) {
            details.add(siteItem to origin)
        }
        override fun showTooltip(tooltip: Tooltip) {}
        /**
         * Fixed at SiteList; this fake never changes screen.
         */
        override val destination = NavigationDestination.SiteList
    }

    private lateinit var server: StandInServer
    private lateinit var siteList: GetSiteListUseCase
    private lateinit var search: SearchInSiteListUseCase
    private lateinit var details: GetSiteDetailsUseCase
    private lateinit var push: PushNotificationUseCase
    private lateinit var topOutages: TopOutagesUseCase
    /**
     * One scope for every use case built in setUp. It is disposed in tearDown so their work stops
     * before the server closes.
     */
    private val scope = DowndetectorModule().providesAndroidDisposableScope()

    @Before
    fun setUp() {
        server = StandInServer().start()
        // Set before any provider below is called, and cleared in tearDown so they do not reach
        // other tests.
        System.setProperty("downdetector.consumerUrl", server.baseUrl)
        System.setProperty("downdetector.apiKey", "test-key")
        val m = DowndetectorModule()
        val location = object : DdUserLocationDataSource {
            override val currentLocation = DdO2Position(lng = -0.12f, lat = 51.5f)
        }
        val configurator = m.providesHttpClientConfigurator(ApplicationProvider.getApplicationContext())
        val handler = m.providesConfigApiHandler("device-3", "android", location, configurator)
        // Chains the config handler to the token retriever, the token provider and the client
        // factory; every API below takes its clients from this one factory.
        val clients = m.providesHttpClientFactory(m.providesAuthTokenProvider(m.providesAuthTokenRetriever(handler)), configurator)
        val mapper = m.providesSiteMapper(m.providesSiteStatusMapper())
        val time = m.providesDateTimeProvider()
        val sites = m.providesSiteRepository(
            m.providesSiteListApi(clients),
            m.providesFavoriteDataSource(m.providesFavoriteSiteListApi(clients), mapper, time),
            mapper, m.providesSiteSelectionDataSource(), time, location
        )
        val countries = m.providesCountryRepository(m.providesCountryDataSource(m.providesConsumerCountryApi(handler)))
        // fetchFavorites runs here, before the site-list use case is built, so NoFavourites' empty
        // list has already been published.
        val favourites = DowndetectorFavoritesManagerImpl(
            DowndetectorSignInManagerImpl(SignedOut()), NoFavourites(), InMemoryFavoritesSiteIdsCache(), SubscriptionStore()
        ).also { it.fetchFavorites() }
        // One details API feeds both the indicator and the heat-map repositories.
        val siteDetailsApi = m.providesSiteDetailsApi(clients)
        val indicators = m.providesIndicatorRepository(siteDetailsApi, location)
        val heatmaps = m.providesHeatmapRepository(
            m.providesHeatmapDataSource(siteDetailsApi, m.providesHeatmapDataMapper()), m.providesHeatmapDataCache()
        )
        siteList = m.providesGetSiteListUseCase(sites, countries, favourites, scope)
        search = m.providesSearchInSiteListUseCase(sites, scope)
        details = m.providesGetSiteDetailsUseCase(indicators, sites, countries, heatmaps, scope)
        // Only used to build the push use case.
        val refresh = m.providesRefreshSiteListUseCase(siteList, details, sites, indicators, heatmaps, scope)
        push = m.providesPushNotificationUseCase(refresh, siteList)
        // Built from its implementation rather than from a module provider, but on the same
        // repositories and scope.
        topOutages = TopOutagesUseCaseImpl(sites, countries, scope)
    }

    @After
    fun tearDown() {
        scope.dispose()
        System.clearProperty("downdetector.consumerUrl")
        System.clearProperty("downdetector.apiKey")
        server.close()
    }

    /**
     * Returns the latest state once it satisfies done, and fails with the collected states after
     * 10 s. Each pass checks only the last element, so a matching state that is followed by
     * another before the next poll is missed. Idling the main looper first lets work posted to the
     * main thread run and emit.
     */
    private fun <T : Any> await(states: List<T>, done: (T) -> Boolean): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            states.lastOrNull()?.takeIf(done)?.let { return it }
            Thread.sleep(20)
        }
        error("no matching state in $states")
    }

    @Test
    fun siteListOfTheUsersCountryLoadsAndIsSearchable() {
        val states = CopyOnWriteArrayList<SiteListState>()
        siteList.state.subscribe(onNext = { states.add(it) })
        siteList.execute()

        val done = await(states) { it is SiteListState.DoneLoading } as SiteListState.DoneLoading
        assertEquals(setOf("Isle Mobile", "Fibre Link"), done.sites.map { it.name }.toSet())
        assertEquals(SiteListState.Loading, states.first())

        val found = CopyOnWriteArrayList<SearchInSiteListState>()
        search.state.subscribe(onNext = { found.add(it) })
        // Runs after the list has loaded; of the two sites, "fib" matches only Fibre Link.
        search.execute("fib")
        val result = await(found) { it is SearchInSiteListState.Searching } as SearchInSiteListState.Searching
        assertEquals(listOf("Fibre Link"), result.sites.map { it.name })
    }

    @Test
    fun siteDetailCarriesIndicatorsAndHeatmapOfALoadedSite() {
        val listStates = CopyOnWriteArrayList<SiteListState>()
        siteList.state.subscribe(onNext = { listStates.add(it) })
        siteList.execute()
        // The detail is requested only after the list has loaded.
        await(listStates) { it is SiteListState.DoneLoading }

        val states = CopyOnWriteArrayList<SiteDetailState>()
        details.state.subscribe(onNext = { states.add(it) })
        details.execute(201, "Isle Mobile", "isle-mobile", false)

        // Stopping on Error as well ends the wait early on failure, and the cast then fails the
        // test at once instead of after the timeout.
        val done = await(states) { it is SiteDetailState.DoneLoading || it is SiteDetailState.Error } as SiteDetailState.DoneLoading
        assertEquals("Isle Mobile", done.site.name)
        assertEquals(setOf("internet", "phone", "signal"), done.indicatorsDistribution.map { it.slug }.toSet())
        assertTrue(done.heatmapState is DdHeatmapState.Success)
    }

    @Test
    fun siteDetailFailsWhenTheUsersCountryCannotBeFetched() {
        // Stopped before any request, so the detail's country lookup cannot reach the server.
        server.stop()
        val states = CopyOnWriteArrayList<SiteDetailState>()
        details.state.subscribe(onNext = { states.add(it) })
        details.execute(201, "Isle Mobile", "isle-mobile", false)

        val failed = await(states) { it is SiteDetailState.Error } as SiteDetailState.Error
        assertEquals("Isle Mobile", failed.siteName)
    }

    @Test
    fun pushForAnUnknownSiteFailsWithItsName() {
        val results = CopyOnWriteArrayList<PushNotificationState>()
        // The state stream can carry null; only non-null states are kept.
        push.getState().subscribe(onNext = { it?.let(results::add) })
        // Site 999 is not in the server's list, so the result is Failed with the id and name that
        // were passed in.
        push.execute(999, "Gone Corp")

        val result = await(results) { true }
        assertEquals(PushNotificationState.Failed(999, "Gone Corp"), result)
    }

    @Test
    fun pushOfAKnownSiteOpensItsDetailAndAnUnknownOneIsReported() {
        val screens = Screens()
        val navigator = DowndetectorNavigatorImpl(
            object : NavigatorDelegate.Factory {
                override fun create() = screens
            },
            DowndetectorModule().providesDowndetectorDisplayLayout(ApplicationProvider.getApplicationContext()),
        )
        // Attached before the push navigator is initialised, so details can be shown through the
        // factory's Screens.
        navigator.attach()
        val reported = CopyOnWriteArrayList<List<Any?>>()
        // A Java dynamic proxy implements the analytics interface. Each call is logged as its
        // method name followed by its arguments, and every call gets null back, which suits
        // methods that return nothing.
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DowndetectorAnalytics::class.java)) { _, method, args ->
            reported.add(listOf(method.name) + args.orEmpty())
            null
        } as DowndetectorAnalytics
        DowndetectorPushNavigatorImpl(navigator, push, analytics).initialize()

        push.execute(201, "Isle Mobile")
        val (item, origin) = await(screens.details) { true }
        assertEquals(201 to "Isle Mobile", item.id to item.name)
        assertEquals(NavigationOrigin.PUSH, origin)

        // For an unknown site, logCompanyTapped is logged with its id and name, and no second
        // detail is shown, so details keeps its single entry.
        push.execute(999, "Gone Corp")
        assertEquals(listOf("logCompanyTapped", 999, "Gone Corp"), await(reported) { true })
        assertEquals(1, screens.details.size)
    }

    @Test
    fun topOutagesListTheCountrysSitesWorstFirstAndCancelGoesIdle() {
        val states = CopyOnWriteArrayList<TopOutagesState>()
        topOutages.state.subscribe(onNext = { states.add(it) })
        topOutages.execute()

        // The first state other than OutagesIdle has to be Outages; any other type fails the cast.
        val outages = await(states) { it !is TopOutagesState.OutagesIdle } as TopOutagesState.Outages
        assertEquals(setOf("Isle Mobile", "Fibre Link"), outages.sites.map { it.name }.toSet())
        // The ordinals must already be in descending order: for example 2, 1 passes and 1, 2
        // fails.
        val severities = outages.sites.map { it.status.ordinal }
        assertEquals(severities.sortedDescending(), severities)

        // cancel takes effect at once: the last state is OutagesIdle without any waiting.
        topOutages.cancel()
        assertEquals(TopOutagesState.OutagesIdle, states.last())
    }
}
