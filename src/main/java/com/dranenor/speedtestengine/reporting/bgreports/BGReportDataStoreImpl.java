/*
 * Stores and reads the last background report's time and place as two SettingsDb entries, a long
 * of epoch milliseconds and a location. An unknown time is written as -1 and read back as a null
 * date.
 */
package com.dranenor.speedtestengine.reporting.bgreports;

import android.location.Location;

import com.dranenor.speedtestengine.SettingsDb;

import java.util.Date;

/**
 * Keeps the last background report's time and place in the SettingsDb, under the keys the
 * earlier LastReportStorage used.
 */
public class BGReportDataStoreImpl implements BGReportDataStore
{
    static final String KEY_TIMESTAMP = "backgroundReportsLastCreateTimestampMillis:Long";
    static final String KEY_LOCATION = "backgroundReportsLastCreateLatitude:LatLon";

    private final SettingsDb preferences;

    public BGReportDataStoreImpl(SettingsDb preferences)
    {
        this.preferences = preferences;
    }

    @Override
    public LastBGReportMetadata getLastReportMetadata()
    {
        // -1 is the default for a missing entry, and the timestamp > 0 test below turns a missing
        // entry, a stored -1 or a 0 into a null date.
        long timestamp = preferences.getLong(KEY_TIMESTAMP, -1);
        Location location = preferences.getLatLon(KEY_LOCATION, null);
        return LastBGReportMetadata.builder()
                .date(timestamp > 0 ? new Date(timestamp) : null)
                .location(location)
                .build();
    }

    @Override
    public void setLastReportMetadata(LastBGReportMetadata metadata)
    {
        // A null date is written as -1 instead of removing the key, and getLastReportMetadata
        // reads it back as null.
        preferences.putLong(KEY_TIMESTAMP, metadata.date() == null ? -1 : metadata.date().getTime());
        preferences.putLatLon(KEY_LOCATION, metadata.location());
    }
}
