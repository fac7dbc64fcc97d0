package com.dranenor.speedtestengine.reporting.bgreports.policy;

import android.location.Location;

import com.dranenor.framework.Optional;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportSettings;

import io.reactivex.Single;

/**
 * Location source used by CreatePolicyActionsImpl for both the last known location and a fresh
 * update.
 */
public interface LocationEndpoint {
    /*
     * Returns a location if one can be found otherwise an empty optional.
     */
    Single<Optional<Location>> getLastKnownLocation();

    /*
     * Attempts to update the current location using the given configuration.
     */
    Single<Location> updateLocation(BGReportSettings config);
}
