/*
 * Declares a store that hands out and replaces the metadata of the last background report. It also
 * defines that metadata as a value class with final fields, made only through its Builder. The
 * class compares by both fields.
 */
package com.dranenor.speedtestengine.reporting.bgreports;

import android.location.Location;

import java.util.Date;
import java.util.Objects;

/**
 * Keeps when and where the last background report was created, for the create policy's time and
 * distance checks.
 */
public interface BGReportDataStore
{
    LastBGReportMetadata getLastReportMetadata();

    void setLastReportMetadata(LastBGReportMetadata metadata);

    /**
     * Date and location of the last report; either may be null when it is not known.
     */
    final class LastBGReportMetadata
    {
        private final Date date;
        private final Location location;

        /**
         * Private, so instances come only from builder() or toBuilder(); either argument may be
         * null.
         */
        private LastBGReportMetadata(Date date, Location location)
        {
            this.date = date;
            this.location = location;
        }

        public static Builder builder()
        {
            return new Builder();
        }

        public Date date()
        {
            return date;
        }

        public Location location()
        {
            return location;
        }

        public Builder toBuilder()
        {
            // Lets a caller change one field and keep the other: toBuilder().date(d).build() keeps
            // the location.
            return new Builder().date(date).location(location);
        }

        @Override
        public boolean equals(Object o)
        {
            if (!(o instanceof LastBGReportMetadata)) {
                return false;
            }
            LastBGReportMetadata that = (LastBGReportMetadata) o;
            // Objects.equals counts two nulls as equal, so two metadata with neither date nor
            // location are equal. hashCode uses the same fields to stay consistent.
            return Objects.equals(date, that.date) && Objects.equals(location, that.location);
        }

        @Override
        public int hashCode()
        {
            return Objects.hash(date, location);
        }

        @Override
        public String toString()
        {
            return "LastBGReportMetadata{date=" + date + ", location=" + location + "}";
        }

        public static final class Builder
        {
            private Date date;
            private Location location;

            public Builder date(Date date)
            {
                this.date = date;
                return this;
            }

            public Builder location(Location location)
            {
                this.location = location;
                return this;
            }

            public LastBGReportMetadata build()
            {
                // Fields never set stay null, so builder().build() gives metadata with no date and
                // no location.
                return new LastBGReportMetadata(date, location);
            }
        }
    }
}
