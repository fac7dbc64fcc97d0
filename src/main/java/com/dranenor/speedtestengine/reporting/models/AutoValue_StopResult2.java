/*
 * Immutable holder for the three figures of a stop result: bandwidth, elapsed microseconds and
 * total bytes, tagged with the serialized names "speed", "elapsed" and "bytes". equals compares
 * all three against any Dynamic.StopResult through its getters, and hashCode mixes the same three
 * in order.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.annotations.SerializedName;

abstract class AutoValue_StopResult2 extends Dynamic.StopResult {
    private final long bandwidth;
    private final long elapsedMicros;
    private final long totalBytes;

    AutoValue_StopResult2(
            long bandwidth,
            long elapsedMicros,
            long totalBytes) {
        this.bandwidth = bandwidth;
        this.elapsedMicros = elapsedMicros;
        this.totalBytes = totalBytes;
    }

    @SerializedName("speed")
    @Override
    public long getBandwidth() {
        return bandwidth;
    }

    @SerializedName("elapsed")
    @Override
    public long getElapsedMicros() {
        return elapsedMicros;
    }

    @SerializedName("bytes")
    @Override
    public long getTotalBytes() {
        return totalBytes;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Dynamic.StopResult) {
            Dynamic.StopResult that = (Dynamic.StopResult) o;
            return (this.bandwidth == that.getBandwidth())
                    && (this.elapsedMicros == that.getElapsedMicros())
                    && (this.totalBytes == that.getTotalBytes());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // Each long is folded to an int by XORing its high 32 bits into its low 32 bits before
        // mixing. For 4294967296 (1L << 32), the folded value is 1.
        h$ ^= (int) ((bandwidth >>> 32) ^ bandwidth);
        h$ *= 1000003;
        h$ ^= (int) ((elapsedMicros >>> 32) ^ elapsedMicros);
        h$ *= 1000003;
        h$ ^= (int) ((totalBytes >>> 32) ^ totalBytes);
        return h$;
    }

    @Override
    public String toString() {
        return "StopResult{"
                + "bandwidth=" + bandwidth + ", "
                + "elapsedMicros=" + elapsedMicros + ", "
                + "totalBytes=" + totalBytes
                + "}";
    }
}
