/*
 * Immutable pair of a report date and location, either of which may be null, with a builder for
 * creating and copying it. toBuilder seeds a new builder from the current values, so changing one
 * field means building a new object. Equality accepts any LastReportData and compares only getDate
 * and getLocation.
 */
package com.dranenor.speedtestengine.reporting.bgreports;

import android.location.Location;

import java.util.Date;

final class LastBGReportMetadata extends LastReportSource.LastReportData
{
    private final Date date;
    private final Location location;

    private LastBGReportMetadata(
        Date date, Location location)
    {
        this.date = date;
        this.location = location;
    }

    @Override
    public Date getDate()
    {
        return date;
    }

    @Override
    public Location getLocation()
    {
        return location;
    }

    @Override
    public LastReportDataBuilder toBuilder()
    {
        return new LastBGReportMetadata.LastBGReportMetadataBuilder(this);
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this) {
            return true;
        }
        // Compares against any LastReportData implementation through its getters, not only this
        // class, with null values matching null.
        if (o instanceof LastReportSource.LastReportData) {
            LastReportSource.LastReportData that = (LastReportSource.LastReportData) o;
            return (this.date == null ? that.getDate() == null : this.date.equals(that.getDate()))
                && (this.location == null ? that.getLocation() == null : this.location.equals(that.getLocation()));
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Mixes each field's hash into the running value with the multiplier 1000003; a null field
        // contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= (date == null) ? 0 : date.hashCode();
        h *= 1000003;
        h ^= (location == null) ? 0 : location.hashCode();
        return h;
    }

    @Override
    public String toString()
    {
        return "LastBGReportMetadata{"
            + "date=" + date + ", "
            + "location=" + location
            + "}";
    }

    static final class LastBGReportMetadataBuilder extends LastReportDataBuilder
    {
        private Date date;
        private Location location;

        LastBGReportMetadataBuilder()
        {
        }

        /**
         * Copies the source's current date and location references; the Date and Location objects
         * themselves are shared.
         */
        private LastBGReportMetadataBuilder(LastReportSource.LastReportData source)
        {
            this.date = source.getDate();
            this.location = source.getLocation();
        }

        @Override
        public LastReportDataBuilder setDate(Date date)
        {
            this.date = date;
            return this;
        }

        @Override
        public LastReportDataBuilder setLocation(Location location)
        {
            this.location = location;
            return this;
        }

        /**
         * Builds with whatever values were set; neither field is required.
         */
        @Override
        public LastReportSource.LastReportData build()
        {
            return new LastBGReportMetadata(
                date,
                location);
        }
    }
}
