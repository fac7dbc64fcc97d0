/*
 * Calls the outage API classes directly against StandInServer, joined the way the app joins them.
 * ConfigApiHandler supplies the country and the token, AuthTokenProviderImpl hands the token to
 * HttpClientFactoryImpl, and the site-list, site-detail and favourites APIs build their clients
 * from that factory. Suspending calls run inside runBlocking, and the country is a Reaktive Single
 * read with blockingGet. The user's position is a mutable field read on each access, so a test can
 * move the user after setUp.
 */
package com.dranenor.downdetectorcore.data.api

import android.app.Application
import com.badoo.reaktive.single.blockingGet
import com.dranenor.downdetectorcore.StandInServer
import com.dranenor.downdetectorcore.data.api.site.SiteListApi
import com.dranenor.downdetectorcore.data.api.site.SiteListApiImpl
import com.dranenor.downdetectorcore.data.api.site.SiteListParamBuilderImpl
import com.dranenor.downdetectorcore.data.api.sitedetail.SiteDetailsApiImpl
import com.dranenor.downdetectorcore.data.api.sitedetail.SiteDetailsParamBuilderImpl
import com.dranenor.downdetectorcore.data.api.favoriteSite.FavoriteSiteListApiImpl
import com.dranenor.downdetectorcore.data.api.favoriteSite.FavoriteSiteListParamBuilderImpl
import com.dranenor.downdetectorcore.data.datasources.DdUserLocationDataSource
import com.dranenor.downdetectorcore.domain.DdO2Position
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The outage API as the app joins it: config/token from ConfigApiHandler, the token provider and
 * client factory, and the site list, site detail and favourites calls, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DowndetectorApiTest {

    private lateinit var server: StandInServer
    /**
     * Null by default. The handler reads it through a getter on each access, so tests can set it
     * after the handler is built.
     */
    private var position: DdO2Position? = null
    private lateinit var configHandler: ConfigApiHandler
    private lateinit var clientFactory: HttpClientFactory

    @Before
    fun setUp() {
        server = StandInServer().start()
        val configurator = HttpClientConfiguratorImpl { "outage-test" }
        configHandler = ConfigApiHandler(
            consumerUrl = server.baseUrl,
            apiKey = "test-key",
            deviceId = "device-1",
            platform = "android",
            locationSource = object : DdUserLocationDataSource {
                override val currentLocation: DdO2Position? get() = position
            },
            httpClientConfigurator = configurator
        )
        // Every API in these tests takes its clients from this factory, so they all go through the
        // same token provider.
        clientFactory = HttpClientFactoryImpl(AuthTokenProviderImpl(configHandler), configurator)
    }

    @After
    fun tearDown() {
        server.close()
    }

    @Test
    fun siteListIsPagedAndSortedForTheUsersCountry() = runBlocking {
        val api = SiteListApiImpl(clientFactory, SiteListParamBuilderImpl())
        val country = configHandler.getUserCurrentCountry().blockingGet()
        // With no position set the country is us; countryFollowsTheUsersPosition shows that 13.4,
        // 52.5 gives de instead.
        assertEquals("us", country.iso2)

        // The country's siteID, as a string, selects the list, which has a single page with id 1.
        val pages = api.getPageIds(country.siteID.toString(), SiteListApi.SortStrategy.BY_NAME_DESC)
        assertEquals(listOf("1"), pages.pageIds)
        val sites = api.fetchSitePage(country.siteID.toString(), SiteListApi.SortStrategy.BY_NAME_DESC, pages.pageIds[0])
        val names = sites.map { it.name }
        assertEquals(names.sortedDescending(), names)
        assertEquals(7, sites.size)
        // Each site on the page is a success with 96 chart points.
        assertTrue(sites.all { it.status == "success" && it.chartStats.size == 96 })
    }

    @Test
    fun countryFollowsTheUsersPosition() {
        position = DdO2Position(lng = 13.4f, lat = 52.5f)
        assertEquals("de", configHandler.getUserCurrentCountry().blockingGet().iso2)
    }

    @Test
    fun refusedConfigRequestFailsWithItsStatus() = runBlocking {
        val withoutKey = ConfigApiHandler(server.baseUrl, "", "device-1", "android", object : DdUserLocationDataSource {
            override val currentLocation: DdO2Position? get() = null
        }, HttpClientConfiguratorImpl { "outage-test" })
        // With an empty API key the config request is refused, and retrieveAuthToken throws with
        // the HTTP status as its message.
        assertEquals("401", runCatching { withoutKey.retrieveAuthToken() }.exceptionOrNull()?.message)
    }

    @Test
    fun reportedProblemShowsInIndicatorsHeatmapAndStatus() = runBlocking {
        val details = SiteDetailsApiImpl(clientFactory, SiteDetailsParamBuilderImpl())
        val reportable = details.fetchIndicatorsToReportForSite(101)
        val internet = reportable.first { it.slug == "internet" }

        // The last two numbers are the report's coordinates; the rate-limit test below passes null
        // for both.
        details.reportIndicatorForSite(101, "Internet", internet.id, 40.7f, -74.0f)

        val indicators = details.fetchIndicatorsForSite(101)
        val reported = indicators.first { it.slug == "internet" }
        // This is the only report for site 101, so amount is 1 and the share is the full 100
        // percent.
        assertEquals(1, reported.amount)
        assertEquals(100.0, reported.percentage, 0.01)
        val heatmap = details.fetchHeatmapData("mobile-net", 1)
        assertEquals(1L, heatmap.single().count)
        val favorites = FavoriteSiteListApiImpl(clientFactory, FavoriteSiteListParamBuilderImpl())
            .fetchFavoriteSites(listOf(101, 103))
        assertEquals(listOf("Mobile Net", "Photo Share"), favorites.map { it.name })
        // Site 101 comes first, and its last chart point is the single report just made.
        assertEquals(1, favorites[0].chartStats.last())
    }

    @Test
    fun secondReportWithinTheIntervalIsRateLimited() = runBlocking {
        val details = SiteDetailsApiImpl(clientFactory, SiteDetailsParamBuilderImpl())
        // The first report is accepted; repeating the same site, indicator and null position
        // straight away is refused.
        details.reportIndicatorForSite(102, "TV", 4, null, null)
        try {
            details.reportIndicatorForSite(102, "TV", 4, null, null)
            fail("a second report within the interval must be refused")
        } catch (expected: DdApiRateLimitedException) {
        }
        // Only the first report counted.
        assertEquals(1, details.fetchIndicatorsForSite(102).first { it.slug == "tv" }.amount)
    }

    @Test
    fun rejectedTokenIsReplacedAndTheCallRetried() = runBlocking {
        val api = SiteListApiImpl(clientFactory, SiteListParamBuilderImpl())
        assertEquals(listOf("1"), api.getPageIds("1", SiteListApi.SortStrategy.BY_STATUS_ASC).pageIds)

        // A new server forgets the token the provider holds, so the next call gets a 401 first.
        server = server.restart()

        // Passing shows the retry happened inside getPageIds. Because server now points at the new
        // instance, tearDown closes that one.
        assertEquals(listOf("1"), api.getPageIds("1", SiteListApi.SortStrategy.BY_STATUS_ASC).pageIds)
    }
}
