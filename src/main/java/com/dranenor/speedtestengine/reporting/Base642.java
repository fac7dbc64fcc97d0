package com.dranenor.speedtestengine.reporting;

import android.net.TrafficStats;

import androidx.annotation.Nullable;

/**
 * Reads of the device's traffic counters for reports.
 */
public final class Base642 {

    /** One TrafficStats counter read. */
    public interface StatReader {
        long read();
    }

    private Base642() {
    }

    /**
     * The counter's value, or null when the device does not support it (TrafficStats answers
     * UNSUPPORTED) or reading it fails.
     */
    @Nullable
    public static Long ofStat(StatReader reader) {
        final long value;
        try {
            value = reader.read();
        } catch (RuntimeException e) {
            return null;
        }
        return value == TrafficStats.UNSUPPORTED ? null : value;
    }
}
