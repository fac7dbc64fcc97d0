package com.dranenor.speedtestengine.reporting;

import android.location.Geocoder;

import com.dranenor.framework.O2Provider;
import com.dranenor.framework.Result2;
import com.dranenor.speedtestengine.reporting.models.LocationReport;
import com.dranenor.speedtestengine.reporting.models.ReportingTypeAdapterFactory;
import com.dranenor.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * One reverse geocode step of the report pipeline for the location at a path of the report (for
 * example start.location). The three stages run in order on one instance: read the coordinates
 * from the report, geocode them into an address, attach the address under the path's "address".
 * Each stage passes on whether there is an address to add.
 */
public class ReverseGeocodeStep
{
    private final O2Provider<Geocoder> geocoderProvider;
    private final List<String> locationKeys;
    private Double latitude;
    private Double longitude;
    private LocationReport.AddressContainer.AddressReport address;

    public ReverseGeocodeStep(O2Provider<Geocoder> geocoderProvider, List<String> locationKeys)
    {
        this.geocoderProvider = geocoderProvider;
        this.locationKeys = locationKeys;
    }

    /**
     * True when the report holds both coordinates at the path. A location without them, or no
     * location at all, needs no address.
     */
    public Boolean getLocationFromReport(ActiveReport report)
    {
        Result2<JSONObject> location = JsonUtils.getByPath(report.getData(), JSONObject.class,
                locationKeys.toArray(new String[0]));
        if (!location.hasValue()) {
            return false;
        }
        Result2<Number> lat = JsonUtils.getByPath(location.getValue(), Number.class, "latitude");
        Result2<Number> lon = JsonUtils.getByPath(location.getValue(), Number.class, "longitude");
        if (!lat.hasValue() || !lon.hasValue()) {
            return false;
        }
        latitude = lat.getValue().doubleValue();
        longitude = lon.getValue().doubleValue();
        return true;
    }

    /**
     * Geocodes the coordinates read before. A geocoder failure gives an address that carries the
     * error; no result gives nothing to add.
     */
    public Boolean createAddressSubreport(Boolean needAddress)
    {
        if (!Boolean.TRUE.equals(needAddress)) {
            return false;
        }
        address = LocationReport.AddressContainer.AddressReport.geocodeWithProvider(
                geocoderProvider, latitude, longitude);
        return address != null;
    }

    public void addAddressSubreport(Boolean hasAddress, ActiveReport report)
    {
        if (!Boolean.TRUE.equals(hasAddress)) {
            return;
        }
        List<String> keys = new ArrayList<>(locationKeys);
        keys.add("address");
        JsonReportBuilder builder = new JsonReportBuilder(report.getData());
        builder.merge(JsonReportBuilder.buildJson(ReportingTypeAdapterFactory.toJsonObject(address),
                keys.toArray(new String[0])));
        report.setData(builder.getJson());
    }
}
