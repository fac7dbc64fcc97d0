/*
 * Persists the last background report's time and location in SettingsDb and reads them back as
 * LastReportData.
 */
package com.dranenor.speedtestengine.reporting.bgreports;

import android.location.Location;

import com.dranenor.speedtestengine.Location2;
import com.dranenor.speedtestengine.SettingsDb;

import java.util.Date;

public class LastReportStorage implements LastReportSource
{
    private final SettingsDb preferences;

    public LastReportStorage(SettingsDb preferences)
    {
        this.preferences = preferences;
    }

    /**
     * Keeps only latitude and longitude, marking the source as Unknown.
     */
    private Location2 toGeo(Location location)
    {
        if (location == null) {
            return null;
        } else {
            return new Location2(Location2.LocationSource.Unknown, location.getLatitude(), location.getLongitude());
        }
    }

    private Location toLocation(Location2 geo)
    {
        if (geo == null) {
            return null;
        } else {
            // Only the coordinates are restored, under the provider name "persisted".
            Location location = new Location("persisted");
            location.setLatitude(geo.getLatitude());
            location.setLongitude(geo.getLongitude());
            return location;
        }
    }

    @Override
    public void save(LastReportData data)
    {
        // A null date is stored as -1.
        preferences.putLong("backgroundReportsLastCreateTimestampMillis:Long",
            data.getDate() == null ? -1 : data.getDate().getTime());
        preferences.putLatLon("backgroundReportsLastCreateLatitude:LatLon", data.getLocation());
    }

    @Override
    public LastReportData load()
    {
        long timestamp = preferences.getLong("backgroundReportsLastCreateTimestampMillis:Long", -1);
        Location location = preferences.getLatLon("backgroundReportsLastCreateLatitude:LatLon", null);
        // Any timestamp of zero or below, including the -1 default for a missing value, loads as a
        // null date.
        return LastReportData.builder()
            .setDate(timestamp > 0 ? new Date(timestamp) : null)
            .setLocation(location)
            .build();
    }

}
