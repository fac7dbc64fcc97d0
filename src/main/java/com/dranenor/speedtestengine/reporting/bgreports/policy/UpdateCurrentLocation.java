/*
 * Declares a request for a fresh location, answered as a Single and configured by an immutable
 * AutoValue Config that holds a location source priority and a maximum wait in milliseconds.
 */
package com.dranenor.speedtestengine.reporting.bgreports.policy;

import android.location.Location;

import com.google.auto.value.AutoValue;

import io.reactivex.Single;

/*
 * Provides an updated current location on request.
 */
public interface UpdateCurrentLocation {
    Single<Location> updateLocation(Config config);

    @AutoValue
    abstract class Config {
        public abstract int locationSourcePriority();
        public abstract long maxLocationWaitMillis();

        @AutoValue.Builder
        public static abstract class Builder {
            public abstract Builder locationSourcePriority(int priority);
            public abstract Builder maxLocationWaitMillis(long timeoutMillis);
            public abstract Config build();
        }

        public static Builder builder() {
            // build() on the returned builder throws IllegalStateException if either property was
            // left unset.
            return new AutoValue_UpdateCurrentLocation_Config.Builder();
        }
    }
}
