/*
 * Keeps the location and connection type used to compare results in an atomic reference, and
 * rebuilds them whenever the configuration handler reports new settings. The listener registered
 * in init reads the country, region and city IDs from the settings and the network type from the
 * connectivity monitor. It then swaps a new config in with a single set(). config() only reads
 * whatever was stored last, so until a non-null update succeeds it returns the value built at
 * construction, which has the FIXED type.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards

import com.dranenor.commoncardsframework.compareResults.PerformanceDirectoryConfigProvider
import com.dranenor.commoncardsframework.compareResults.PerformanceDirectoryConnType
import com.dranenor.commoncardsframework.compareResults.PerformanceDirectoryConfig
import com.dranenor.framework.EventListener
import com.dranenor.framework.rx.currentSync
import com.dranenor.mobile4.app.networkinfo.NetworkTechnology
import com.dranenor.speedtest.app.net.ConnectivityMonitor
import com.dranenor.speedtestengine.config.ConfigurationHandler
import com.dranenor.speedtestengine.settings.O2Settings
import com.dranenor.tools.logging.Logger
import timber.log.Timber
import java.util.concurrent.atomic.AtomicReference

/**
 * Provides the location and connection type used to compare results,
 * kept up to date from the configuration handler.
 */
class CompareLocationProvider(
    val connectivityMonitor: ConnectivityMonitor,
    val configurationHandler: ConfigurationHandler
) :
    PerformanceDirectoryConfigProvider {

    /**
     * First value held by currentLocationRef. It is never changed itself, only replaced in the
     * reference.
     */
    private val currentLocation: PerformanceDirectoryConfig = PerformanceDirectoryConfig(
        "", "", "", PerformanceDirectoryConnType.FIXED
    )

    /**
     * The listener swaps in a complete new config with one set(), so config() returns either the
     * old or the new object and never a half-built one, whatever thread the listener runs on.
     */
    private val currentLocationRef: AtomicReference<PerformanceDirectoryConfig> =
        AtomicReference(currentLocation)

    /**
     * Settings are not read here directly, so the config only changes when an update arrives after
     * this registration.
     */
    init {
        // Update the location whenever a new configuration arrives
        configurationHandler.addConfigurationUpdatedListener(EventListener { data: O2Settings? ->
                onSettingsChanged(data)
        })
    }


    /**
     * Updates the current location from the given settings and the connected network
     */
    private fun onSettingsChanged(settings: O2Settings?) {
        // A null update is only logged, and the stored config stays as it was.
        if (settings != null) {
            try {
                // currentSync takes the connection state at the moment of the settings update. A
                // later network change on its own does not refresh the stored type.
                val technology: NetworkTechnology = NetworkTechnology.fromNetwork(
                    connectivityMonitor.connectionState.currentSync()
                        .network
                )
                // Types 1 and 5 count as fixed connections
                val connectionType: PerformanceDirectoryConnType =
                    if (technology.getType() == 1) {
                        PerformanceDirectoryConnType.FIXED
                    } else if (technology.getType() == 5) {
                        PerformanceDirectoryConnType.FIXED
                    } else {
                        // Any other type value gives MOBILE. For example, type 1 gives FIXED and
                        // type 2 gives MOBILE.
                        PerformanceDirectoryConnType.MOBILE
                    }

                val cityCode: String = settings.cityId
                val regionCode: String = settings.regionId
                val countryCode: String = settings.countryId
                // The constructor takes country, region, city in that order, the reverse of the
                // order the codes are read above.
                val configuration: PerformanceDirectoryConfig = PerformanceDirectoryConfig(
                    countryCode, regionCode, cityCode, connectionType
                )

                // Only reached if every step above succeeded, so a failure keeps the previous
                // config in place.
                currentLocationRef.set(configuration)
            } catch (e: Exception) {
                // Any exception thrown while building the config is logged at debug level and
                // swallowed.
                Timber.d("Error settings config: $e")
            }
        } else {
            Logger.log("Client location config was null")
        }
    }


    /**
     * A lock-free read that is never null, because the reference starts with the initial config.
     */
    override fun config(): PerformanceDirectoryConfig {
        return currentLocationRef.get()
    }
}
