// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

/** Packet loss measurement settings: how many pings, how far apart (microseconds). */
public class PacketLossConfig {
    private final long count;
    private final long delayMicros;

    public PacketLossConfig(long count, long delayMicros) {
        this.count = count;
        this.delayMicros = delayMicros;
    }

    public long getCount() {
        return count;
    }

    public long getDelayMicros() {
        return delayMicros;
    }
}
