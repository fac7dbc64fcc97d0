/*
 * Holds a suite's packet-loss settings, built through a value builder, and hands them to the suite
 * as a PacketLossConfig.
 */
package com.dranenor.sharedsuite;

import com.dranenor.sharedsuite.internal.PacketLossConfig;

/** The packet loss measurement of a v3 suite: how many pings, how far apart. */
public abstract class PacketLossStageConfig {
    public abstract long getNumPings();

    public abstract long getPacketLossDelayMicros();

    public abstract Builder toBuilder();

    public static Builder builder() {
        return new PacketLossStageConfigValue.PacketLossStageConfigValueBuilder();
    }

    /** 100 pings, 20 ms apart. */
    public static Builder defaultBuilder() {
        return builder().setNumPings(100).setPacketLossDelayMicros(20_000L);
    }

    PacketLossConfig toPacketLossConfig() {
        // The ping count comes first, then the spacing in microseconds. The defaults send 100
        // pings 20_000 µs apart, roughly two seconds of spacing in all.
        return new PacketLossConfig(getNumPings(), getPacketLossDelayMicros());
    }

    public abstract static class Builder {
        public abstract Builder setNumPings(long numPings);

        public abstract Builder setPacketLossDelayMicros(long packetLossDelayMicros);

        public abstract PacketLossStageConfig build();
    }
}
