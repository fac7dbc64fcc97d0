/*
 * Produces an optional JSON form of the last known location. Without location permission it
 * returns an already-completed empty result. Otherwise it asks the background report policy for
 * the location and converts it with a LocationJsonConverter built from the held Clock.
 */
package com.dranenor.speedtestengine.reporting.subreports;

import android.location.Location;

import com.dranenor.framework.Maybe;
import com.dranenor.speedtest.app.permissions.PermissionChecker;
import com.dranenor.speedtest.utils.Clock;
import com.dranenor.speedtestengine.reporting.bgreports.policy.BackgroundReportPolicy;
import com.dranenor.speedtestengine.server.LocationJsonConverter;

import io.reactivex.Single;

import org.json.JSONObject;

public class LastKnownLocationSource
{
    private final Clock locationHelper;
    private final PermissionChecker permissions;
    private final BackgroundReportPolicy policy;

    public LastKnownLocationSource(
            BackgroundReportPolicy policy,
            Clock locationHelper,
            PermissionChecker permissions)
    {
        this.locationHelper = locationHelper;
        this.permissions = permissions;
        this.policy = policy;
    }

    private Maybe<JSONObject> lookupLocation(Maybe<Location> location) throws Exception
    {
        return Maybe.of(LocationJsonConverter.create(locationHelper).toJson(location.getOrNull()));
    }

    public Single<Maybe<JSONObject>> buildReport()
    {
        // The permission check runs on each call and comes before the policy is touched, so no
        // location lookup starts without it.
        if (!permissions.hasLocation()) {
            return Single.just(Maybe.<JSONObject>empty());
        } else {
            // The conversion runs inside map, so an exception thrown by lookupLocation reaches
            // subscribers as the Single's error.
            return policy.getLastKnownLocation().map(location -> lookupLocation(location));
        }
    }
}
