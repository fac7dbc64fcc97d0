/*
 * Adds a reverse-geocoded address to a report's location data, but only when useDeviceLocation is
 * exactly true. The calls depend on order: hasCoordinates reads latitude and longitude from the
 * object at locationKeys and stores them, geocode turns the stored pair into locationModel, and
 * enrich merges that model into the report data under locationKeys plus address. The fields carry
 * state from one call to the next.
 */
package com.dranenor.speedtestengine.reporting;

import android.location.Geocoder;

import com.dranenor.framework.Provider;
import com.dranenor.framework.Result2;
import com.dranenor.speedtestengine.reporting.models.LocationReport;
import com.dranenor.speedtestengine.reporting.models.ReportJsonKt;
import com.dranenor.utils.JsonUtils;
import com.dranenor.utils.ObjectEquality;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LocationEnricher {
    private final List<String> locationKeys;
    private final Provider<Geocoder> geocoderProvider;
    private LocationReport.AddressContainer.AddressReport locationModel;
    private Double latitude;
    private Double longitude;

    public LocationEnricher(
            Provider<Geocoder> geocoderProvider,
            List<String> locationKeys
    ) {
        this.locationKeys = locationKeys;
        this.geocoderProvider = geocoderProvider;
    }

    /**
     * Stores the pair only when both values are numbers. If either is missing it returns false and
     * keeps any values stored earlier.
     */
    private boolean extractCoordinates(final JSONObject data) {
        Result2<Number> longitudeResult = JsonUtils.getByPath(data, Number.class, "longitude");
        Result2<Number> latitudeResult = JsonUtils.getByPath(data, Number.class, "latitude");

        if (longitudeResult.hasValue() && latitudeResult.hasValue()) {
            latitude = latitudeResult.getValue().doubleValue();
            longitude = longitudeResult.getValue().doubleValue();

            return true;
        }

        return false;
    }

    public void enrich(Boolean useDeviceLocation, ActiveReport reportPayload) {
        // Both null and false skip the work, because only true is equal to true.
        if (!ObjectEquality.areEqual(true, useDeviceLocation)) {
            return;
        }

        List<String> allkeys = new ArrayList<>(locationKeys);
        allkeys.add("address");
        // With locationKeys of start and location, for example, the model is wrapped as
        // start.location.address before it is merged into the report data.
        String[] keys = allkeys.toArray(new String[allkeys.size()]);

        JsonReportBuilder reportBuilder = new JsonReportBuilder(reportPayload.getData());
        reportBuilder.merge(JsonReportBuilder.buildJson(ReportJsonKt.toJsonObject(locationModel), keys));
        reportPayload.setData(reportBuilder.getJson());
    }

    public boolean geocode(Boolean useDeviceLocation) {
        if (!ObjectEquality.areEqual(true, useDeviceLocation)) {
            return false;
        }

        locationModel = LocationReport.AddressContainer.AddressReport.geocodeWithProvider(
                geocoderProvider,
                latitude,
                longitude
        );

        return true;
    }

    public boolean hasCoordinates(ActiveReport reportPayload) {
        return extractCoordinates(
                JsonUtils.getByPath(
                        reportPayload.getData(), JSONObject.class, locationKeys.toArray(new String[]{})
                ).getValue());
    }
}
