package com.dranenor.speedtest.consumermapssdk.data

import com.dranenor.speedtest.consumermapssdk.core.CoverageConfig

/**
 * The coverage map's config, handed to the listener once the app knows it.
 */
interface CoverageConfigurationDataSource {
    fun getCoverageConfig(listener: Listener)

    interface Listener {
        fun onConfigAvailable(coverageConfig: CoverageConfig)

        fun onNoConfigAvailable()
    }
}
