package com.dranenor.speedtestengine.reporting.bgreports.policy;

import com.dranenor.speedtestengine.reporting.bgreports.BGReportSettings;
import com.dranenor.tools.logging.Logger;

/**
 * Turns the background report settings into the request for a fresh location: the configured
 * location source level (1 to 4, from most to least accurate) as the fused provider's priority,
 * and the location update timeout as the longest wait.
 */
public class UpdateLocationConfigTransformer
{
    public UpdateCurrentLocation.Config apply(BGReportSettings config)
    {
        return UpdateCurrentLocation.Config.builder()
                .locationSourcePriority(toPriority(config.getRetryCount()))
                .maxLocationWaitMillis(config.getTimeoutLongMillis())
                .build();
    }

    static int toPriority(int level)
    {
        switch (level) {
            case 1:
                return FusedLocationProvider.Companion.getPRIORITY_HIGH_ACCURACY();
            case 2:
                return FusedLocationProvider.Companion.getPRIORITY_BALANCED_POWER_ACCURACY();
            case 3:
                return FusedLocationProvider.Companion.getPRIORITY_LOW_POWER();
            case 4:
                return FusedLocationProvider.Companion.getPRIORITY_NO_POWER();
            default:
                // A bad setting is logged and falls back to the first level, so it never stops
                // the location request.
                Logger.d(new IllegalArgumentException("Unexpected location priority: " + level));
                return FusedLocationProvider.Companion.getPRIORITY_HIGH_ACCURACY();
        }
    }
}
