/*
 * Turns background-report settings into a location policy config. The settings' retryCount value
 * is read as a priority level and mapped to a fused provider priority, and timeoutLongMillis
 * becomes the maximum location wait.
 */
package com.dranenor.speedtestengine.reporting.bgreports.policy

import com.dranenor.speedtestengine.reporting.bgreports.BGReportSettings
import com.dranenor.tools.logging.Logger
import kotlin.Function

class PolicyConfigFactory : Function<LocationFetcher.LocationPolicyConfigKey> {

    // Maps the configured priority level to the fused provider's priority value
    private fun toPriority(locationPriority : Int) =
            when (locationPriority) {
                1 -> FusedLocationProvider.PRIORITY_HIGH_ACCURACY
                2 -> FusedLocationProvider.PRIORITY_BALANCED_POWER_ACCURACY
                3 -> FusedLocationProvider.PRIORITY_LOW_POWER
                4 -> FusedLocationProvider.PRIORITY_NO_POWER
                else -> {
                    // Any level outside 1 to 4, such as 0 or 5, is logged and falls back to high
                    // accuracy rather than failing.
                    Logger.d(IllegalArgumentException("Unexpected location priority: $locationPriority"))
                    FusedLocationProvider.PRIORITY_HIGH_ACCURACY
                }
            }

    /**
     * Example: retryCount 3 gives PRIORITY_LOW_POWER, and timeoutLongMillis 30000 is passed
     * through unchanged as a 30000 ms maximum wait.
     */
    fun createConfig(bgReportConfig: BGReportSettings): LocationFetcher.LocationPolicyConfigKey {
        return LocationFetcher.LocationPolicyConfigKey.builder()
                .setLocationSourcePriority(toPriority(bgReportConfig.retryCount))
                .setMaxLocationWaitMillis(bgReportConfig.timeoutLongMillis)
                .build()
    }
}
