/*
 * Wires CoverageConfigurationDataSourceImpl to an AppConfigurationHandler and a lifecycle, asks it
 * for the coverage config, and then delivers an engine CoverageConfig through onConfiguration. The
 * listener records each delivery, with null standing for no config. The first case checks that the
 * mapped config reaches the listener while the lifecycle is resumed. The second case pauses the
 * lifecycle before the config arrives and expects no new entry.
 */
package com.dranenor.mobile4.app.data.maps

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.dranenor.framework.IHandler
import com.dranenor.speedtest.app.AppConfigurationHandler
import com.dranenor.speedtest.consumermapssdk.core.CarrierStyle
import com.dranenor.speedtest.consumermapssdk.core.CoverageConfig
import com.dranenor.speedtest.consumermapssdk.data.CoverageConfigurationDataSource
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The coverage map's config: delivered when the app's config arrives, dropped once the map pauses.
 */
class CoverageConfigurationDataSourceImplTest {

    /**
     * Runs each posted Runnable at once on the caller's thread. Delivery therefore happens inside
     * onConfiguration, and the asserts need no waiting.
     */
    private val direct = object : IHandler {
        override fun post(r: Runnable) = r.run()
        override fun postDelayed(r: Runnable, delayMillis: Long): Boolean { r.run(); return true }
        override fun removeCallbacks(r: Runnable) = Unit
    }

    private val received = mutableListOf<CoverageConfig?>()
    private val listener = object : CoverageConfigurationDataSource.Listener {
        override fun onConfigAvailable(coverageConfig: CoverageConfig) { received += coverageConfig }
        override fun onNoConfigAvailable() { received += null }
    }

    /**
     * createUnsafe skips the main-thread check. The owner reads registry lazily because the
     * registry must be created with the owner, and ON_RESUME moves the registry straight to
     * RESUMED.
     */
    private fun resumedLifecycle(): LifecycleRegistry {
        lateinit var registry: LifecycleRegistry
        val owner = object : LifecycleOwner { override val lifecycle: Lifecycle get() = registry }
        registry = LifecycleRegistry.createUnsafe(owner)
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        return registry
    }

    @Test
    fun configArrivingLaterReachesTheMapButNotAfterPause() {
        // Only request id 1 is honoured, and onConfiguration below passes 1.
        val config = AppConfigurationHandler(direct).apply { setRequestIdToHonor(1) }
        CoverageConfigurationDataSourceImpl(config, resumedLifecycle()).getCoverageConfig(listener)
        config.onConfiguration(com.dranenor.speedtestengine.config.CoverageConfig(false, 1), 1)
        // The engine config (false, 1) is expected to arrive as isDeviceCompatible false with
        // VietnamStyle.
        assertEquals(listOf(CoverageConfig(isDeviceCompatible = false, o2MapboxStyle = CarrierStyle.VietnamStyle)), received)

        val later = AppConfigurationHandler(direct).apply { setRequestIdToHonor(1) }
        val lifecycle = resumedLifecycle()
        CoverageConfigurationDataSourceImpl(later, lifecycle).getCoverageConfig(listener)
        // The pause happens before the config arrives, so the data source is no longer resumed
        // when the config is delivered.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        later.onConfiguration(com.dranenor.speedtestengine.config.CoverageConfig(true, 0), 1)
        // Still one entry: the pause before delivery kept the second config from reaching the
        // listener.
        assertEquals(1, received.size)
    }
}
