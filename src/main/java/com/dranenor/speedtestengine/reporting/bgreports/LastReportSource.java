package com.dranenor.speedtestengine.reporting.bgreports;

import android.location.Location;

import java.util.Date;

/**
 * Where the last background report was created, and when: saved after a report is created and
 * loaded by the create policies (the other generation of BGReportDataStore).
 */
public interface LastReportSource {

    void save(LastReportData data);

    LastReportData load();

    /** The time and place of the last report; either may be null when unknown. */
    abstract class LastReportData {

        public abstract Date getDate();

        public abstract Location getLocation();

        public abstract LastReportDataBuilder toBuilder();

        public static LastReportDataBuilder builder() {
            return new LastBGReportMetadata.LastBGReportMetadataBuilder();
        }

        public abstract static class LastReportDataBuilder {

            public abstract LastReportDataBuilder setDate(Date date);

            public abstract LastReportDataBuilder setLocation(Location location);

            public abstract LastReportData build();
        }
    }
}
