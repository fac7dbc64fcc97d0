/*
 * Produces the location part of a report as a single asynchronous value. It checks location
 * permission first and, only when permission is granted, asks the fused provider for its last
 * known location and turns it into JSON.
 */
package com.dranenor.speedtestengine.reporting.subreports;

import android.location.Location;

import com.dranenor.framework.Optional;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtest.utils.Clock;
import com.dranenor.speedtestengine.reporting.bgreports.policy.FusedLocationProvider;
import com.dranenor.speedtestengine.server.LocationJsonConverter;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import org.json.JSONObject;

public class FusedLocationReport {

    private final FusedLocationProvider mFusedLocationProvider;
    private final Clock mClock;
    private final PermissionsChecker mPermissionsChecker;

    public FusedLocationReport(FusedLocationProvider fusedLocationProvider,
            Clock clock, PermissionsChecker permissionsChecker)
    {
        mClock = clock;
        mPermissionsChecker = permissionsChecker;
        mFusedLocationProvider = fusedLocationProvider;
    }

    public Single<Optional<JSONObject>> getFusedLocationReport() {
        // Without permission the provider is never queried, and callers get an already-completed
        // Single holding an empty Optional.
        if (!mPermissionsChecker.isLocationPermissionGranted()) {
            return Single.just(Optional.<JSONObject>createEmpty());
        }

        return mFusedLocationProvider.getLastKnownLocation().
                map(new Function<Optional<Location>, Optional<JSONObject>>() {
                    @Override
                    public Optional<JSONObject> apply(Optional<Location> opt) throws Exception {
                        // An absent location reaches the converter as null through getValueOrNull,
                        // and a new converter is built for each emission with the injected clock.
                        return Optional.create(LocationJsonConverter.create(mClock).toJson(opt.getValueOrNull()));
                    }
                });
    }
}
