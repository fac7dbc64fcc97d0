package com.dranenor.speedtestengine;

import com.dranenor.sharedsuite.PingResult;

/**
 * Readings as SpeedTestHandler stores them. Both runners already hand over PingResults (the
 * native-suite readings converted by PingResult.fromReading), so a reading passes as it is; a
 * missing one becomes an empty reading of nothing measured.
 */
public final class PingResultAdapter {

    private PingResultAdapter() {
    }

    public static PingResult adapt(PingResult result) {
        return result != null ? result : EMPTY;
    }

    private static final PingResult EMPTY = new PingResult() {
        @Override
        public long getBytes() {
            return 0;
        }

        @Override
        public long getBytesPerSecond() {
            return 0;
        }

        @Override
        public long getLatency() {
            return 0;
        }

        @Override
        public long getJitter() {
            return 0;
        }

        @Override
        public long getElapsedMicros() {
            return 0;
        }

        @Override
        public float getProgress() {
            return 0;
        }

        @Override
        public long getPacketLoss() {
            return 0;
        }

        @Override
        public short getStatus() {
            return 0;
        }

        @Override
        public int getConnectionCount() {
            return 0;
        }

        @Override
        public int getThreadCount() {
            return 0;
        }

        @Override
        public java.util.List<com.dranenor.sharedsuite.ThroughputSample2> getThroughputSamples() {
            return java.util.Collections.emptyList();
        }
    };
}
