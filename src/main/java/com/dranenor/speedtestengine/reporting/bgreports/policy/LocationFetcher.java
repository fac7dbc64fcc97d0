package com.dranenor.speedtestengine.reporting.bgreports.policy;

import android.location.Location;

import io.reactivex.Single;

/**
 * Requests a single location using the given configuration.
 */
public interface LocationFetcher
{
    /**
     * @param policyConfig configuration of the request
     * @return Single emitting the location result
     */
    Single<Location> getLocation(LocationPolicyConfigKey policyConfig);

    /**
     * Location request options as a value type.
     */
    abstract static class LocationPolicyConfigKey
    {
        /**
         * Both properties must be set before build, or build throws IllegalStateException.
         */
        public static Builder builder()
        {
            return new LocationPolicyConfig.Builder();
        }

        abstract public int getLocationSourcePriority();

        /**
         * Milliseconds, compared by value in equals and hashCode.
         */
        abstract public long getMaxLocationWaitMillis();

        public static abstract class Builder
        {
            public abstract Builder setLocationSourcePriority(int priority);
            public abstract Builder setMaxLocationWaitMillis(long maxWait);
            public abstract LocationPolicyConfigKey build();
        }
    }
}
