/*
 * Immutable value holding a location source priority and a maximum wait in milliseconds, created
 * only through its Builder. Equality and hashing cover both fields, so two configs with the same
 * values act as one key.
 */
package com.dranenor.speedtestengine.reporting.bgreports.policy;

/**
 * Value type implementation of {@link LocationFetcher.LocationPolicyConfigKey}.
 */
final class LocationPolicyConfig extends LocationFetcher.LocationPolicyConfigKey
{
    private final int locationSourcePriority;
    private final long maxLocationWaitMillis;

    @Override
    public int getLocationSourcePriority() {
        return locationSourcePriority;
    }

    @Override
    public long getMaxLocationWaitMillis() {
        return maxLocationWaitMillis;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any LocationPolicyConfigKey whose two getters return the same values counts as equal,
        // not only an instance of this class.
        if (o instanceof LocationFetcher.LocationPolicyConfigKey) {
            LocationFetcher.LocationPolicyConfigKey other = (LocationFetcher.LocationPolicyConfigKey) o;
            if (locationSourcePriority == other.getLocationSourcePriority()
                    && maxLocationWaitMillis == other.getMaxLocationWaitMillis()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the priority with a constant and a multiplier, then XORs in the wait folded to 32
        // bits. For example, a wait of 5000 has no high bits, so the fold leaves 5000.
        int hash = (locationSourcePriority ^ 0xf4243) * 1000003;
        long maxWait = this.maxLocationWaitMillis;
        return hash ^ (int) (maxWait ^ maxWait >>> 32);
    }

    @Override
    public String toString() {
        return "Config{locationSourcePriority=" + locationSourcePriority + ", maxLocationWaitMillis="
                + maxLocationWaitMillis + "}";
    }

    /**
     * Private, so only the Builder creates instances, and only after it has checked that both
     * fields were set.
     */
    private LocationPolicyConfig(int locationSourcePriority, long maxLocationWaitMillis) {
        this.locationSourcePriority = locationSourcePriority;
        this.maxLocationWaitMillis = maxLocationWaitMillis;
    }

    static final class Builder extends LocationFetcher.LocationPolicyConfigKey.Builder
    {
        /**
         * Boxed so that an unset field can be told apart from zero; 0 is a valid priority or wait.
         */
        private Integer locationSourcePriority;
        private Long maxLocationWaitMillis;

        @Override
        public LocationFetcher.LocationPolicyConfigKey build() {
            Integer priority = locationSourcePriority;
            if (priority != null && maxLocationWaitMillis != null) {
                return new LocationPolicyConfig(priority, maxLocationWaitMillis);
            }
            // With only the priority set, the message is "Missing required properties:
            // maxLocationWaitMillis"; with neither set, both names are listed.
            StringBuilder builder = new StringBuilder();
            if (locationSourcePriority == null) {
                builder.append(" locationSourcePriority");
            }
            if (maxLocationWaitMillis == null) {
                builder.append(" maxLocationWaitMillis");
            }
            throw new IllegalStateException("Missing required properties:" + builder);
        }

        @Override
        public LocationFetcher.LocationPolicyConfigKey.Builder setLocationSourcePriority(int priority) {
            locationSourcePriority = priority;
            return this;
        }

        @Override
        public LocationFetcher.LocationPolicyConfigKey.Builder setMaxLocationWaitMillis(long maxWait) {
            maxLocationWaitMillis = maxWait;
            return this;
        }
    }
}
