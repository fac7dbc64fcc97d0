/*
 * Assembles one location report by running two sources and folding their JSON objects together.
 * The current location comes from querying the LocationManager through a new
 * LocationManagerToJson, wrapped in a Single that runs on the computation scheduler. The last
 * known location comes from the fused report and is wrapped as a one-element array under
 * lastKnownLocations. buildReport merges both Singles into one stream and reduces it from an empty
 * seed object, merging each arrival into the accumulator with MERGE_ARRAYS set. queryLocation is
 * public too and runs synchronously on the caller's thread.
 */
package com.dranenor.speedtestengine.reporting.subreports;

import android.location.LocationManager;

import com.dranenor.framework.Maybe;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtest.utils.Clock;
import com.dranenor.speedtestengine.reporting.JsonReportBuilder;
import com.dranenor.speedtestengine.server.JsonHelper;
import com.dranenor.speedtestengine.server.LocationManagerToJson;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocationReport
{
    private final LocationManager locationManager;
    private final FusedLocationReport lastKnownSource;
    private final PermissionsChecker permissions;
    private final JsonHelper log;

    public LocationReport(
            LocationManager locationManager,
            FusedLocationReport lastKnownSource,
            PermissionsChecker permissions)
    {
        this.locationManager = locationManager;
        this.lastKnownSource = lastKnownSource;
        this.permissions = permissions;
        this.log = new JsonHelper("LocationReport");
    }

    private Single<JSONObject> getLocationAsync()
    {
        // Subscribing runs queryLocation on a computation thread rather than the subscriber's and
        // emits its object as the single success value. An exception thrown by the query is
        // delivered as the Single's error.
        return Single.create(
                new SingleOnSubscribe() {
                    @Override
                    public void subscribe(SingleEmitter e) throws Exception {
                        e.onSuccess(queryLocation());
                    }
                }
        ).subscribeOn(Schedulers.computation());
    }

    public Single<JSONObject> buildReport()
    {
        return getLocationAsync()
                // Merge the current location with the last known locations into one report.
                .mergeWith(getLastKnownLocations())
                .reduce(
                        new JSONObject(),
                        new BiFunction<JSONObject, JSONObject, JSONObject>() {
                            @Override
                            public JSONObject apply(JSONObject a, JSONObject b)
                                    throws Exception {
                                return JsonReportBuilder.wrap(a)
                                        .setOption(JsonReportBuilder.MergeOption.MERGE_ARRAYS)
                                        .merge(b)
                                        .getJson();
                            }
                        }
                );
    }

    public Single<JSONObject> getLastKnownLocations()
    {
        return lastKnownSource
                .getFusedLocationReport()
                .map(
                        new Function<Maybe<JSONObject>, JSONObject>() {
                            @Override
                            public JSONObject apply(Maybe<JSONObject> report) throws Exception {
                                // An absent fused report still yields an empty object, so this
                                // source always gives the reduction one item. A present report
                                // becomes element 0 of a new array, wrapped under the
                                // lastKnownLocations key.
                                if (report.isPresent()) {
                                    JSONArray array = new JSONArray();
                                    log.putIndexed(array, 0, report.get());
                                    return JsonReportBuilder.buildJson(array, "lastKnownLocations");
                                }
                                return new JSONObject();
                            }
                        }
                );
    }

    /**
     * Protected and called once per query, so a subclass can override it to supply a different
     * LocationManagerToJson.
     */
    protected LocationManagerToJson newLocationQuery()
    {
        return new LocationManagerToJson(Clock.getInstance(), permissions);
    }

    public JSONObject queryLocation()
    {
        return newLocationQuery()
                .toJson(locationManager);
    }

}
