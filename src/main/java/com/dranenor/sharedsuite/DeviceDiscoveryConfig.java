package com.dranenor.sharedsuite;

import com.dranenor.sharedsuite.internal.DeviceDiscovery;

public abstract class DeviceDiscoveryConfig {

    /**
     * constructs an empty builder
     *
     * @return a builder with no values set
     */
    public static Builder builder() {
        return new ValueDeviceDiscoveryConfig.ValueBuilder();
    }

    /**
     * constructs a builder with auto detection on, three retries and caching off
     *
     * @return a builder configured with default values
     */
    public static Builder defaultBuilder() {
        // Each call returns a fresh builder, so callers can override these defaults before build
        // without affecting others.
        return builder()
                .setAutoDetect(true)
                .setRetryCount((short) 3)
                .setCacheEnabled(false);
    }

    abstract public boolean isAutoDetect();

    abstract public short getRetryCount();

    abstract public boolean isCacheEnabled();

    /**
     * build the device discovery wrapper
     *
     * @return a device discovery configuration object
     */
    DeviceDiscovery toDeviceDiscovery() {
        // The arguments are passed positionally as auto-detect, retry count, then cache-enabled.
        // Swapping the two booleans would compile silently.
        return new DeviceDiscovery(isAutoDetect(), getRetryCount(), isCacheEnabled());
    }

    public static abstract class Builder {
        public abstract Builder setAutoDetect(boolean val);

        public abstract Builder setRetryCount(short val);

        public abstract Builder setCacheEnabled(boolean val);

        public abstract DeviceDiscoveryConfig build();
    }
}
