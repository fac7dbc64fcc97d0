package com.dranenor.speedtestengine.reporting.bgreports.policy

import com.dranenor.speedtestengine.reporting.bgreports.BGReportSettings
import com.dranenor.tools.logging.Logger
import kotlin.Function

class PolicyConfigFactory : Function<LocationFetcher.LocationPolicyConfigKey> {

    // Maps the configured priority level to the fused provider's priority value
    private fun toPriority(locationPriority : Int) =
            when (locationPriority) {
                1 -> KeyguardManagerReport2.ScreenActions.defaultPriority()
                2 -> KeyguardManagerReport2.ScreenActions.levelTwoPriority()
                3 -> KeyguardManagerReport2.ScreenActions.levelThreePriority()
                4 -> KeyguardManagerReport2.ScreenActions.levelFourPriority()
                else -> {
                    // Values outside 1 to 4 are logged rather than thrown and fall back to the
                    // default priority, so a bad setting never stops the fetch.
                    Logger.d(IllegalArgumentException("Unexpected location priority: $locationPriority"))
                    KeyguardManagerReport2.ScreenActions.defaultPriority()
                }
            }

    /**
     * Builds the fetch config from background report settings, with the timeout passed through as
     * is.
     */
    fun createConfig(bgReportConfig: BGReportSettings): LocationFetcher.LocationPolicyConfigKey {
        return LocationFetcher.LocationPolicyConfigKey.builder()
                .setPriority(toPriority(bgReportConfig.retryCount))
                .setTimeoutMillis(bgReportConfig.timeoutLongMillis)
                .build()
    }
}
