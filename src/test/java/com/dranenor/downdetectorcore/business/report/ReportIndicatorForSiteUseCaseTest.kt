/*
 * Sends a problem report through ReportIndicatorForSiteUseCaseImpl, IndicatorRepositoryImpl and
 * SiteDetailsApiImpl to StandInServer, then reads the result back through the indicator and
 * heat-map repositories. setUp builds the HTTP stack by hand with a fixed position. It also
 * subscribes to the use case's state, so every emission is collected in states. No schedulers are
 * overridden here, so each test polls until the expected number of states has arrived and only
 * then asserts.
 */
package com.dranenor.downdetectorcore.business.report

import android.app.Application
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.single.blockingGet
import com.dranenor.downdetectorcore.StandInServer
import com.dranenor.downdetectorcore.data.api.AuthTokenProviderImpl
import com.dranenor.downdetectorcore.data.api.ConfigApiHandler
import com.dranenor.downdetectorcore.data.api.HttpClientConfiguratorImpl
import com.dranenor.downdetectorcore.data.api.HttpClientFactoryImpl
import com.dranenor.downdetectorcore.data.api.sitedetail.SiteDetailsApiImpl
import com.dranenor.downdetectorcore.data.api.sitedetail.SiteDetailsParamBuilderImpl
import com.dranenor.downdetectorcore.data.datasources.DdUserLocationDataSource
import com.dranenor.downdetectorcore.data.datasources.HeatmapDataCacheImpl
import com.dranenor.downdetectorcore.data.datasources.HeatmapDataSourceImpl
import com.dranenor.downdetectorcore.data.datasources.InMemoryListCacheDataSource
import com.dranenor.downdetectorcore.data.datasources.IndicatorDataSourceImpl
import com.dranenor.downdetectorcore.data.mapper.HeatmapDataMapperImpl
import com.dranenor.downdetectorcore.data.mapper.IndicatorForReportMapperImpl
import com.dranenor.downdetectorcore.data.mapper.IndicatorMapperImpl
import com.dranenor.downdetectorcore.data.repository.HeatmapRepositoryImpl
import com.dranenor.downdetectorcore.data.repository.IndicatorRepositoryImpl
import com.dranenor.downdetectorcore.domain.DdO2Position
import com.dranenor.downdetectorcore.extras.AndroidDisposableScope
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Reporting a problem for a site through the use case the outage screens call, down to the
 * stand-in server, and the indicator and heat-map repositories that show the reports afterwards.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportIndicatorForSiteUseCaseTest {

    private lateinit var server: StandInServer
    private lateinit var indicators: IndicatorRepositoryImpl
    private lateinit var heatmaps: HeatmapRepositoryImpl
    private lateinit var useCase: ReportIndicatorForSiteUseCaseImpl
    /**
     * Handed to the use case and disposed in tearDown, which ends the use case's work before the
     * server closes.
     */
    private val scope = AndroidDisposableScope()
    /**
     * Written from the subscription and read by the test thread, so it is a thread-safe list.
     */
    private val states = CopyOnWriteArrayList<ReportIndicatorState>()

    @Before
    fun setUp() {
        server = StandInServer().start()
        val location = object : DdUserLocationDataSource {
            // The same position is given to the config handler and to the indicator repository.
            override val currentLocation = DdO2Position(lng = -0.12f, lat = 51.5f)
        }
        val configurator = HttpClientConfiguratorImpl { "outage-test" }
        val configHandler = ConfigApiHandler(server.baseUrl, "test-key", "device-2", "android", location, configurator)
        val details = SiteDetailsApiImpl(
            HttpClientFactoryImpl(AuthTokenProviderImpl(configHandler), configurator),
            SiteDetailsParamBuilderImpl()
        )
        indicators = IndicatorRepositoryImpl(
            IndicatorDataSourceImpl(details, IndicatorMapperImpl(), IndicatorForReportMapperImpl()),
            InMemoryListCacheDataSource(),
            InMemoryListCacheDataSource(),
            location
        )
        // Shares the details API with the indicator repository, so a report made through one is
        // visible through the other.
        heatmaps = HeatmapRepositoryImpl(HeatmapDataSourceImpl(details, HeatmapDataMapperImpl()), HeatmapDataCacheImpl())
        useCase = ReportIndicatorForSiteUseCaseImpl(indicators, scope)
        // The first recorded state is the Idle the use case holds before any report, which is why
        // each expected sequence below starts with it.
        useCase.state.subscribe(onNext = { states.add(it) })
    }

    @After
    fun tearDown() {
        scope.dispose()
        server.close()
    }

    /**
     * Polls every 20 ms for up to 10 s and returns quietly on timeout. A list that is still short
     * then fails the assertions that follow.
     */
    private fun awaitStates(count: Int) {
        val deadline = System.currentTimeMillis() + 10_000
        while (states.size < count && System.currentTimeMillis() < deadline) Thread.sleep(20)
    }

    @Test
    fun reportGoesThroughProcessingToSuccessAndShowsAfterRefresh() {
        val internet = indicators.retrieveIndicatorsToReport(201).blockingGet().first { it.slug == "internet" }
        assertEquals("Internet", internet.name)
        assertEquals(listOf("wifi"), internet.children)
        assertEquals(0, indicators.retrieveIndicators(201).blockingGet().first { it.slug == "internet" }.amount)

        // The arguments are site id, indicator name, indicator id, site slug and site name,
        // matching the Error fields checked in the last test.
        useCase.execute(201, internet.name, internet.id, "isle-mobile", "Isle Mobile")
        awaitStates(4)

        assertEquals(
            listOf(ReportIndicatorState.Idle, ReportIndicatorState.Processing, ReportIndicatorState.Success, ReportIndicatorState.Idle),
            states.toList()
        )
        // The shares were cached before the report; a refresh clears them.
        assertEquals(0, indicators.retrieveIndicators(201).blockingGet().first { it.slug == "internet" }.amount)
        indicators.clear()
        val after = indicators.retrieveIndicators(201).blockingGet().first { it.slug == "internet" }
        // This is the only report for the site, so it holds the whole share: amount 1 and 100
        // percent.
        assertEquals(1, after.amount)
        assertEquals(100.0, after.percentage, 0.01)
        // The report carried the user's position, so it lands in the London cluster.
        val cluster = heatmaps.retrieveHeatmapData("isle-mobile", 2).blockingGet().single()
        assertEquals(1L, cluster.count)
        assertEquals(51.51, cluster.lat, 0.01)
    }

    @Test
    fun rateLimitedRepeatIsShownAsSuccess() {
        useCase.execute(202, "Wi-Fi", 11, "fibre-link", "Fibre Link")
        awaitStates(4)
        useCase.execute(202, "Wi-Fi", 11, "fibre-link", "Fibre Link")
        // The first report gives Idle, Processing, Success, Idle. The second adds Processing,
        // Success, Idle, for seven in all, so index 5 is the second report's outcome.
        awaitStates(7)

        assertEquals(ReportIndicatorState.Success, states[5])
        assertEquals(ReportIndicatorState.Idle, states.last())
        // Site 202 was not read before the reports, so no cache hides the count: only the first
        // report was stored.
        assertEquals(1, indicators.retrieveIndicators(202).blockingGet().sumOf { it.amount })
    }

    @Test
    fun refusedReportEndsInErrorWithTheSite() {
        // Phone is not a problem kind of this site, so the server refuses the report.
        useCase.execute(202, "Phone", 2, "fibre-link", "Fibre Link")
        awaitStates(4)

        // A refused report puts Error where Success would be, at index 2, between Processing and
        // the closing Idle.
        val error = states[2]
        assertTrue(error is ReportIndicatorState.Error)
        error as ReportIndicatorState.Error
        assertEquals(202, error.siteId)
        assertEquals("fibre-link", error.siteSlug)
        assertEquals("Phone", error.indicatorName)
        assertEquals(ReportIndicatorState.Idle, states.last())
    }
}
