/*
 * Holds a suite's dynamic algorithm settings: connection scaling for download, connection scaling
 * for upload, and the stable-stop rule. toDynamicConfig copies them into the suite's internal
 * DynamicConfig.
 */
package com.dranenor.sharedsuite;

import com.dranenor.sharedsuite.internal.DynamicConfig;

/** The dynamic algorithm of a v3 suite: connection scaling per direction and the stable stop. */
public abstract class DynamicAlgConfig {
    public abstract ConnectionScalingConfig getDownloadConnectionScalingConfig();

    public abstract ConnectionScalingConfig getUploadConnectionScalingConfig();

    public abstract StableStopConfig getStableStopConfig();

    public abstract Builder toBuilder();

    public static Builder builder() {
        return new DynamicAlgConfigValue.DynamicAlgConfigValueBuilder();
    }

    /**
     * Each part starts from its own defaults. Both scaling parts are off, with 1_000_000 as the
     * window and 8 connections.
     */
    public static Builder defaultBuilder() {
        return builder()
                .setDownloadConnectionScalingConfig(ConnectionScalingConfig.defaultBuilder().build())
                .setUploadConnectionScalingConfig(ConnectionScalingConfig.defaultBuilder().build())
                .setStableStopConfig(StableStopConfig.defaultBuilder().build());
    }

    DynamicConfig toDynamicConfig() {
        DynamicConfig config = new DynamicConfig();
        ConnectionScalingConfig down = getDownloadConnectionScalingConfig();
        ConnectionScalingConfig up = getUploadConnectionScalingConfig();
        StableStopConfig stop = getStableStopConfig();
        // A null part is skipped, so the new DynamicConfig keeps whatever it starts with for that
        // part.
        if (down != null) {
            // Only enabled and maxConnections are handed over; estimatedWindowSize does not reach
            // the suite from here.
            config.setDownloadScaling(down.enabled(), down.maxConnections());
        }
        if (up != null) {
            config.setUploadScaling(up.enabled(), up.maxConnections());
        }
        if (stop != null) {
            // Stable stop passes its flag, its count and its delta, in that order.
            config.setStableStop(stop.endStopEnabled(), stop.stopCount(), stop.stopDelta());
        }
        return config;
    }

    public abstract static class Builder {
        public abstract Builder setDownloadConnectionScalingConfig(ConnectionScalingConfig config);

        public abstract Builder setUploadConnectionScalingConfig(ConnectionScalingConfig config);

        public abstract Builder setStableStopConfig(StableStopConfig config);

        public abstract DynamicAlgConfig build();
    }
}
