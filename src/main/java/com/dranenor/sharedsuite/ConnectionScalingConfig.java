package com.dranenor.sharedsuite;

/** Whether and how a transfer stage adds connections while it runs (AutoValue_ConnectionScalingConfig). */
public abstract class ConnectionScalingConfig {
    public abstract boolean enabled();

    public abstract long estimatedWindowSize();

    public abstract short maxConnections();

    public abstract Builder toBuilder();

    public static Builder builder() {
        return new AutoValue_ConnectionScalingConfig.Builder();
    }

    /** Off, with a one-second window and up to 8 connections. */
    public static Builder defaultBuilder() {
        return builder().enabled(false).estimatedWindowSize(1_000_000L).maxConnections((short) 8);
    }

    public abstract static class Builder {
        public abstract Builder enabled(boolean enabled);

        public abstract Builder estimatedWindowSize(long estimatedWindowSize);

        public abstract Builder maxConnections(short maxConnections);

        public abstract ConnectionScalingConfig build();
    }
}
