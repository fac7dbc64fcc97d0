/*
 * Builds the compare-results location provider over a connectivity monitor whose state starts as
 * wifi and a real configuration handler. The handler's IHandler runs every posted task at once, so
 * each settings update reaches the provider before the next line. The tests push settings carrying
 * country, region and city. They show that the connection type is read when settings arrive, not
 * when the network changes, and that null settings leave the last config in place. JUnit creates a
 * new instance for each test, so the fields are rebuilt every time.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards

import android.app.Application
import android.telephony.TelephonyManager
import com.dranenor.commoncardsframework.compareResults.PerformanceDirectoryConfig
import com.dranenor.commoncardsframework.compareResults.PerformanceDirectoryConnType
import com.dranenor.framework.IHandler
import com.dranenor.speedtest.app.AppConfigurationHandler
import com.dranenor.speedtest.app.net.ConnectedNetwork
import com.dranenor.speedtest.app.net.ConnectionState
import com.dranenor.speedtest.app.net.ConnectivityMonitor
import com.dranenor.speedtest.app.net.NetworkState
import com.dranenor.speedtest.app.net.Transport
import com.dranenor.speedtest.app.net.UnknownIdentifier
import com.dranenor.speedtestengine.config.SpeedTestConfig
import com.dranenor.speedtestengine.settings.O2Settings
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The compare-results card's location config (PerformanceDirectoryConfigProviderImpl as the cards
 * graph builds it): the server's settings give the country, region and city, and the network
 * connected when they arrive picks fixed or mobile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PerformanceDirectoryConfigProviderTest {

    /**
     * post runs the task inline, postDelayed ignores the delay and returns true, and
     * removeCallbacks does nothing, so the test never needs to idle a looper.
     */
    private val direct = object : IHandler {
        override fun post(r: Runnable) = r.run()
        override fun postDelayed(r: Runnable, delayMillis: Long): Boolean { r.run(); return true }
        override fun removeCallbacks(r: Runnable) = Unit
    }

    /**
     * The cast holds because create returns a connected state for these arguments.
     */
    private val wifi = NetworkState.create(Transport.TRANSPORT_WIFI, 0, false, false, true, UnknownIdentifier()) as ConnectedNetwork
    private val lte = NetworkState.create(Transport.TRANSPORT_CELLULAR, TelephonyManager.NETWORK_TYPE_LTE, true, false, true, UnknownIdentifier()) as ConnectedNetwork
    /**
     * A BehaviorSubject hands its latest value to each new subscriber, so the provider sees wifi
     * from the start.
     */
    private val connection = BehaviorSubject.createDefault(ConnectionState(wifi, null))
    private val monitor = object : ConnectivityMonitor {
        // Every call returns the same subject, so onNext below reaches whoever subscribed to it.
        override fun getConnectionState() = connection
        override fun initialize() = Unit
    }
    private val handler = AppConfigurationHandler(direct)
    /**
     * The provider is wired to the monitor and to the handler that delivers settings.
     */
    private val provider = PerformanceDirectoryConfigProviderImpl(monitor, handler)

    /**
     * Each call builds settings on the default speed-test config and sets only the three location
     * ids.
     */
    private fun settings(country: String, region: String, city: String) =
        O2Settings(Provider<SpeedTestConfig> { SpeedTestConfig.createDefault() }).apply {
            countryId = country
            regionId = region
            cityId = city
        }

    @Test
    fun settingsGiveTheLocationAndTheNetworkThenConnectedGivesTheType() {
        // Before any settings arrive the location is three empty strings and the type is FIXED.
        assertEquals(PerformanceDirectoryConfig("", "", "", PerformanceDirectoryConnType.FIXED), provider.config())

        handler.onConfigurationUpdated(settings("US", "WA", "Seattle"))
        // Wifi at update time gives FIXED.
        assertEquals(PerformanceDirectoryConfig("US", "WA", "Seattle", PerformanceDirectoryConnType.FIXED), provider.config())

        // A network change alone changes nothing; the next settings update reads it.
        connection.onNext(ConnectionState(lte, null))
        assertEquals(PerformanceDirectoryConnType.FIXED, provider.config().connectionType)
        handler.onConfigurationUpdated(settings("US", "OR", "Portland"))
        // LTE was current when this update arrived, so the type becomes MOBILE together with the
        // new location.
        assertEquals(PerformanceDirectoryConfig("US", "OR", "Portland", PerformanceDirectoryConnType.MOBILE), provider.config())
    }

    @Test
    fun missingSettingsKeepThePreviousConfig() {
        handler.onConfigurationUpdated(settings("US", "WA", "Seattle"))
        // Saved after a real update, so the check below compares against filled-in values.
        val kept = provider.config()

        // A null update must neither clear nor change the stored config.
        handler.onConfigurationUpdated(null)
        assertEquals(kept, provider.config())
    }
}
