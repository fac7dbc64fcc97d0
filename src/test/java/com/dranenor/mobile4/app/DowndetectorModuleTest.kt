/*
 * Builds the outage chain by hand through DowndetectorModule's provider methods, each fed by the
 * ones before it: HTTP configurator, config handler, token retriever and provider, client factory,
 * site-details API, indicator repository. Each test starts a fresh StandInServer and points the
 * module at it through system properties that setUp sets and tearDown clears, so they are in place
 * before indicators() runs. One test reports an indicator and polls until the server's count shows
 * it. One drops the API key and expects the read to fail, and two check the layout flag under
 * phone and tablet screens.
 */
package com.dranenor.mobile4.app

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.badoo.reaktive.single.blockingGet
import com.dranenor.downdetectorcore.StandInServer
import com.dranenor.downdetectorcore.data.datasources.DdUserLocationDataSource
import com.dranenor.downdetectorcore.domain.DdO2Position
import com.dranenor.downdetectorcore.data.repository.IndicatorRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The outage chain as the graph's DowndetectorModule builds it, against the local stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DowndetectorModuleTest {

    private lateinit var server: StandInServer
    private val module = DowndetectorModule()
    private val context: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * A fixed position stands in for the device location, and the same object feeds both the
     * config handler and the repository.
     */
    private val location = object : DdUserLocationDataSource {
        override val currentLocation = DdO2Position(lng = -0.12f, lat = 51.5f)
    }

    @Before
    fun setUp() {
        server = StandInServer().start()
        // The chain gets the server address and key from these properties, so they must be set
        // before indicators() builds it.
        System.setProperty("downdetector.consumerUrl", server.baseUrl)
        System.setProperty("downdetector.apiKey", "test-key")
    }

    @After
    fun tearDown() {
        // System properties are shared by the whole JVM, so clearing them keeps one test's server
        // address out of the next.
        System.clearProperty("downdetector.consumerUrl")
        System.clearProperty("downdetector.apiKey")
        server.close()
    }

    private fun indicators(): IndicatorRepository {
        val configurator = module.providesHttpClientConfigurator(context)
        val configHandler = module.providesConfigApiHandler("device-7", "android", location, configurator)
        val clients = module.providesHttpClientFactory(
            module.providesAuthTokenProvider(module.providesAuthTokenRetriever(configHandler)), configurator
        )
        return module.providesIndicatorRepository(module.providesSiteDetailsApi(clients), location)
    }

    @Test
    fun chainSignsInWithTheServiceAndReportsAProblem() {
        val repository = indicators()
        val report = module.providesReportIndicatorForSiteUseCase(repository, module.providesAndroidDisposableScope())
        val internet = repository.retrieveIndicatorsToReport(201).blockingGet().first { it.slug == "internet" }

        report.execute(201, internet.name, internet.id, "isle-mobile", "Isle Mobile")
        // The new count may not show at once, so the loop polls every 50 ms for up to 10 seconds
        // and calls clear() before each read. It stops at the first non-zero count, and 1 is
        // expected for one report against a fresh server.
        val deadline = System.currentTimeMillis() + 10_000
        var amount = 0
        while (amount == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            repository.clear()
            amount = repository.retrieveIndicators(201).blockingGet().first { it.slug == "internet" }.amount
        }
        assertEquals(1, amount)
    }

    @Test
    fun withoutAnApiKeyTheServiceRefusesTheChain() {
        System.clearProperty("downdetector.apiKey")
        // runCatching turns whatever blockingGet throws into a value, and only its presence is
        // checked, not its type.
        val failure = runCatching { indicators().retrieveIndicators(201).blockingGet() }.exceptionOrNull()
        assertNotNull(failure)
    }

    @Test
    fun layoutFlagIsPhoneOnAPhoneScreen() {
        assertFalse(module.providesDowndetectorDisplayLayout(context).isTablet())
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun layoutFlagIsTabletOnATabletScreen() {
        assertTrue(module.providesDowndetectorDisplayLayout(context).isTablet())
    }
}
