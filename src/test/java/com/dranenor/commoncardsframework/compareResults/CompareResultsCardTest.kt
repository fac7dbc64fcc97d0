/*
 * Builds SpeedtestCompareResultsManager from the same parts that the app's CardsModule provides.
 * It uses a fake engine whose registered listener the test drives by hand, and a config provider
 * that reads the mutable place field. Each lookup is started by publishing Idle and then
 * PreparingSuite; the test then blocks on observeState until a result matching its predicate
 * appears. The places.url system property and a StandInServer are set up before each test and torn
 * down after it.
 */
package com.dranenor.commoncardsframework.compareResults

import android.app.Application
import com.dranenor.commoncardsframework.compareResults.cache.CompareResultsCacheImpl
import com.dranenor.commoncardsframework.compareResults.manager.Result
import com.dranenor.commoncardsframework.compareResults.manager.SpeedtestCompareResultsManager
import com.dranenor.commoncardsframework.compareResults.policy.CompareResultsPresentationPolicyImpl
import com.dranenor.commoncardsframework.compareResults.policy.CompareResultsPresentationPolicyState
import com.dranenor.commoncardsframework.speedtest.SpeedtestAdapterDelegate
import com.dranenor.commoncardsframework.speedtest.SpeedtestListener
import com.dranenor.commoncardsframework.speedtest.SpeedtestManagerImpl
import com.dranenor.commoncardsframework.speedtest.SpeedtestState
import com.dranenor.downdetectorcore.StandInServer
import com.dranenor.mobile4.app.CardsModule
import java.lang.reflect.Proxy
import com.dranenor.kmm.framework.coroutine.DispatchersProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The compare-results card's data as the graph joins it: a starting test looks up the providers
 * of the user's place on the stand-in server that the setting places.url names (the card then shows), a place fetched before comes
 * from the cache, and a place without data fails (the card stays hidden).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompareResultsCardTest {

    /**
     * Keeps the listener that SpeedtestManagerImpl registers, so that newTest can publish states
     * into it; registered is lateinit, so publishing before the manager is built would throw.
     */
    private class Engine : SpeedtestAdapterDelegate {
        lateinit var registered: SpeedtestListener
        override fun setListener(listener: SpeedtestListener) {
            registered = listener
        }
    }

    /** Test states reach the managers in the order they are sent. */
    private object Immediate : DispatchersProvider {
        override val default: CoroutineDispatcher = Dispatchers.Unconfined
        override val io: CoroutineDispatcher = Dispatchers.Unconfined
    }

    private lateinit var server: StandInServer
    private val engine = Engine()
    /**
     * config() reads this var on every lookup, so reassigning it changes the place used by the
     * next started test.
     */
    private var place = PerformanceDirectoryConfig("840", "36", "5128581", PerformanceDirectoryConnType.FIXED)
    private lateinit var manager: SpeedtestCompareResultsManager

    @Before
    fun setUp() {
        server = StandInServer().start()
        // Set before the CardsModule calls below, so the API they build points at this server's
        // /places path.
        System.setProperty("places.url", "${server.baseUrl}/places")
        manager = SpeedtestCompareResultsManager(
            SpeedtestManagerImpl(engine, Immediate),
            CardsModule().providePerformanceDirectoryAPI(CardsModule().provideCardsHttpFactory()),
            object : PerformanceDirectoryConfigProvider {
                override fun config() = place
            },
            CompareResultsCacheImpl(),
            Immediate,
        )
    }

    @After
    fun tearDown() {
        System.clearProperty("places.url")
        server.close()
    }

    /**
     * Blocks the test thread until the flow emits a value accepted by done, and fails with a
     * timeout after 10 000 ms.
     */
    private fun <T> Flow<T>.awaitFirst(done: (T) -> Boolean): T = runBlocking { withTimeout(10_000) { first(done) } }

    /**
     * Idle followed by PreparingSuite starts a new test; each lookup in these tests is triggered
     * by this pair.
     */
    private fun newTest() {
        engine.registered.onPublish(SpeedtestState.Idle)
        engine.registered.onPublish(SpeedtestState.PreparingSuite)
    }

    @Test
    fun aStartingTestFetchesThePlacesProvidersAndTheCardShows() {
        // A dynamic proxy whose every method returns null, so analytics calls do nothing for the
        // policy.
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CompareResultsAnalytics::class.java)) { _, _, _ -> null } as CompareResultsAnalytics
        val policy = CompareResultsPresentationPolicyImpl(manager, analytics)

        newTest()

        // The predicate skips the initial Result.None; if the lookup produced an Error instead,
        // the cast throws and fails the test.
        val result = manager.observeState().awaitFirst { it !is Result.None } as Result.Success
        assertEquals("New York", result.data.placeName)
        assertTrue(result.data.providerOrder.isNotEmpty())
        // The policy reaches PRESENTING only after the manager holds this result with providers.
        policy.observeState().awaitFirst { it == CompareResultsPresentationPolicyState.PRESENTING }
    }

    @Test
    fun anUnknownPlaceFailsAndAPlaceFetchedBeforeComesFromTheCache() {
        newTest()
        val first = manager.observeState().awaitFirst { it !is Result.None } as Result.Success

        val known = place
        // A place the server has no data for, so the next lookup must end in Result.Error.
        place = PerformanceDirectoryConfig("1", "2", "3", PerformanceDirectoryConnType.MOBILE)
        newTest()
        manager.observeState().awaitFirst { it is Result.Error }

        // With the server gone only the cache can answer the place looked up before.
        server.close()
        // The predicate skips the Error still held from the previous lookup; the result must then
        // equal the first Success, so it came from CompareResultsCacheImpl.
        place = known
        newTest()
        assertEquals(first, manager.observeState().awaitFirst { it !is Result.Error })
    }
}
