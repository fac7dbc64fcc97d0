package com.dranenor.speedtestengine.reporting.bgreports.policy;

import android.location.Location;

import com.dranenor.framework.Maybe;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportSettings;

import io.reactivex.Single;

public interface LocationSource
{
    /**
     * Emits a Maybe, so the absence of a last known location is a value, not an error.
     */
    Single<Maybe<Location>> getLastKnownLocation();

    /**
     * Requests a current location.
     *
     * @return Single that will emit the new location
     */
    Single<Location> getLocation(BGReportSettings dependencySource);
}
