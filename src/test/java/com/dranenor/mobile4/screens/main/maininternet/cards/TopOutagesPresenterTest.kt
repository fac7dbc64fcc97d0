/*
 * Builds the real top-outages chain from DowndetectorModule providers and checks what reaches the
 * card's manager. The chain's HTTP settings point at a local StandInServer through system
 * properties. setUp starts the server and sets the properties before any provider is called, then
 * builds the use case and initializes the presenter. tearDown undoes this in reverse. Each test
 * drives the shared UserSuiteEngine and checks that the manager's requestState becomes REQUESTED.
 * It then polls sitesState until that state leaves None. JUnit makes a fresh instance per test, so
 * the engine, manager and scope fields are never shared between tests.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dranenor.commoncardsframework.mainview.CardState
import com.dranenor.commoncardsframework.mainview.CardsManager
import com.dranenor.commoncardsframework.speedtest.SpeedtestStateHolder
import com.dranenor.commoncardsframework.topOutage.SitesState
import com.dranenor.commoncardsframework.topOutage.TopOutageManagerImpl
import com.dranenor.commoncardsframework.topOutage.TopOutageRequestState
import com.dranenor.downdetectorcore.StandInServer
import com.dranenor.downdetectorcore.business.topoutages.AndroidGetTopOutagesUseCase
import com.dranenor.downdetectorcore.business.topoutages.TopOutagesUseCaseImpl
import com.dranenor.downdetectorcore.data.datasources.DdUserLocationDataSource
import com.dranenor.downdetectorcore.domain.DdO2Position
import com.dranenor.kmm.framework.coroutine.DispatchersProvider
import com.dranenor.mobile4.app.DowndetectorModule
import com.dranenor.mobile4.app.UserSuiteEngine
import com.dranenor.mobile4.app.data.DispatcherProvider
import com.dranenor.mobile4.app.data.downdetector.DownDetectorAnalyticsTracker
import com.dranenor.mobile4.app.fgs.ForegroundServiceManager
import com.dranenor.mobile4.screens.main.RSApp
import com.dranenor.mobile4.screens.main.RenderableLayerImpl
import com.dranenor.mobile4.screens.main.maininternet.delegates.SpeedTestListenerAdapter
import com.dranenor.mobile4.screens.renderablelayer.SuiteEngineStateRLPublisher
import com.dranenor.speedtestengine.SpeedTestHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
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
 * The top-outages card's data path as the app joins it: the user's test (UserSuiteEngine, through
 * SpeedTestListenerAdapter and SpeedtestStateHolder) makes the card's TopOutageManagerImpl ask for
 * the list, and TopOutagesPresenter loads it from the outage service (the stand-in server) into
 * the manager.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TopOutagesPresenterTest {

    /**
     * Both dispatcher interfaces map every dispatcher to Dispatchers.Unconfined. Coroutines then
     * start on the calling thread, so a state change is visible right after the call that caused
     * it, with no test dispatcher to advance.
     */
    private object Immediate : DispatchersProvider, DispatcherProvider {
        override val main: CoroutineDispatcher = Dispatchers.Unconfined
        override val default: CoroutineDispatcher = Dispatchers.Unconfined
        override val io: CoroutineDispatcher = Dispatchers.Unconfined
    }

    /**
     * Passed only to DownDetectorAnalyticsTracker. It has no card types, expand and collapse do
     * nothing, and every card reports position 0.
     */
    private val cards = object : CardsManager {
        override fun observeCardTypes() = emptyFlow<List<CardState>>()
        override fun expandCard(id: String) = Unit
        override fun collapseCard(id: String) = Unit
        override fun getCardPosition(id: String) = 0
    }

    /**
     * The SpeedTestHandler gets all eleven arguments as null, and the foreground-service calls do
     * nothing. Starting a test here therefore starts no service.
     */
    private val engine = UserSuiteEngine(
        SuiteEngineStateRLPublisher(RenderableLayerImpl(RSApp())),
        SpeedTestHandler(null, null, null, null, null, null, null, null, null, null, null),
        object : ForegroundServiceManager {
            override fun startPrepareEngineSpeedtestForegroundService() {}
            override fun startTestSpeedtestForegroundService() {}
            override fun stopSpeedtestForegroundService() {}
        },
    )
    /**
     * Wires engine events through SpeedTestListenerAdapter into SpeedtestStateHolder and on into
     * the manager that the presenter and the tests read. Both layers use Immediate.
     */
    private val manager = TopOutageManagerImpl(SpeedtestStateHolder(SpeedTestListenerAdapter(engine), Immediate), Immediate)
    /**
     * Given to TopOutagesUseCaseImpl below and disposed in tearDown.
     */
    private val scope = DowndetectorModule().providesAndroidDisposableScope()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        // The server must be running before its baseUrl is read on the next line.
        server = StandInServer().start()
        // Set before any module provider below is called. tearDown clears both properties so they
        // do not carry into other tests.
        System.setProperty("downdetector.consumerUrl", server.baseUrl)
        System.setProperty("downdetector.apiKey", "test-key")
        val m = DowndetectorModule()
        // A single fixed position shared by the config handler and the site repository.
        val location = object : DdUserLocationDataSource {
            override val currentLocation = DdO2Position(lng = -0.12f, lat = 51.5f)
        }
        // One configurator is shared by the config handler and the HTTP client factory.
        val configurator = m.providesHttpClientConfigurator(ApplicationProvider.getApplicationContext())
        // The handler feeds the auth-token chain and, further down, the country API.
        val handler = m.providesConfigApiHandler("device-3", "android", location, configurator)
        val clients = m.providesHttpClientFactory(m.providesAuthTokenProvider(m.providesAuthTokenRetriever(handler)), configurator)
        // The same mapper serves both the favorites data source and the site repository.
        val mapper = m.providesSiteMapper(m.providesSiteStatusMapper())
        val time = m.providesDateTimeProvider()
        // The repository combines the site list API, favorites, site selection, the time provider
        // and the location above.
        val sites = m.providesSiteRepository(
            m.providesSiteListApi(clients),
            m.providesFavoriteDataSource(m.providesFavoriteSiteListApi(clients), mapper, time),
            mapper, m.providesSiteSelectionDataSource(), time, location
        )
        // Countries come through the same handler as the auth tokens.
        val countries = m.providesCountryRepository(m.providesCountryDataSource(m.providesConsumerCountryApi(handler)))
        // initialize() runs here, before any test starts the engine, so the presenter is set up
        // before the manager's request changes. The instance itself is not kept.
        TopOutagesPresenter(manager, AndroidGetTopOutagesUseCase(TopOutagesUseCaseImpl(sites, countries, scope)),
            DownDetectorAnalyticsTracker(cards), Immediate).initialize()
    }

    /**
     * The scope is disposed first so the use case's pending work stops before the properties are
     * cleared and the server is closed.
     */
    @After
    fun tearDown() {
        scope.dispose()
        System.clearProperty("downdetector.consumerUrl")
        System.clearProperty("downdetector.apiKey")
        server.close()
    }

    /**
     * Polls until sitesState leaves None or 10 seconds pass, whichever comes first. Each round
     * drains the main looper and then sleeps 20 ms, so there are at most about 500 rounds. On
     * timeout it returns None, and the caller's cast then fails.
     */
    private fun awaitSites(): SitesState {
        val deadline = System.currentTimeMillis() + 10_000
        while (manager.sitesState.value == SitesState.None && System.currentTimeMillis() < deadline) {
            // Robolectric does not run work posted to the main looper while the test thread is
            // busy here. Idling runs whatever the load posted there.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return manager.sitesState.value
    }

    @Test
    fun theUsersTestLoadsTheTopOutagesFromTheServiceIntoTheCard() {
        // Nothing is requested until the user's test starts.
        assertEquals(SitesState.None, manager.sitesState.value)

        // Starting the view and requesting a test, then draining the looper, is the sequence that
        // moves the request to REQUESTED.
        engine.onStart()
        engine.onStartTestRequested()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TopOutageRequestState.REQUESTED, manager.requestState.value)

        // The cast throws if the wait ended on None or Error.
        val loaded = awaitSites() as SitesState.Success
        // Names are compared as a set because order is checked separately below.
        assertEquals(setOf("Isle Mobile", "Fibre Link"), loaded.sites.map { it.name }.toSet())
        val severities = loaded.sites.map { it.status.ordinal }
        // The list must already be in descending order of status ordinal. For example, ordinals
        // [2, 2, 0] pass and [0, 2] fail.
        assertEquals(severities.sortedDescending(), severities)
    }

    @Test
    fun anUnreachableServiceGivesTheCardAnError() {
        // Closed before the engine starts, so the very first request finds nothing listening.
        // tearDown then closes the server a second time.
        server.close()

        engine.onStart()
        engine.onStartTestRequested()

        assertTrue(awaitSites() is SitesState.Error)
    }
}
