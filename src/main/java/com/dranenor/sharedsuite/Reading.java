/*
 * Defines the app's reading of a suite stage, and in Snapshot builds one from the suite's internal
 * reading. create wraps the internal reading together with the completion flag and the statistics
 * JSON. Most getters read through to the wrapped reading on each call, while the throughput
 * samples and latency details are converted once, in the constructor. Snapshot fixes several
 * values: zero failed connections, client-measured bandwidth, no dynamic-algorithm or secondary
 * reading, and empty stats and server lists.
 */
package com.dranenor.sharedsuite;

import com.dranenor.sharedsuite.internal.StageType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A reading of a v3 suite stage as the app sees it: rate (bytes per second) and bytes over the
 * elapsed time for transfers, latency and jitter for the latency stage (for transfers, those timed
 * while they run, with their details), how far the stage is, and the packet-loss pings sent and
 * answered so far.
 */
public abstract class Reading {

    /** Which side measured the bandwidth. */
    public enum BandwidthMeasureMethod {
        Client,
        Server
    }

    public abstract int getStageType();

    public abstract boolean isComplete();

    public abstract float percent();

    public abstract long latencyMicros();

    public abstract AggregatedMeasurement latencyDetails();

    public abstract long jitterMicros();

    public abstract int packetLossSent();

    public abstract int packetLossReceived();

    public abstract short numFailedConnections();

    public abstract long bandwidth();

    public abstract long bandwidthAvg();

    public abstract BandwidthMeasureMethod bandwidthMeasureMethod();

    public abstract long bytes();

    public abstract long elapsedMicros();

    public abstract DynamicAlgReading dynamicAlgReading();

    public abstract Reading secondaryReading();

    public abstract List<ThroughputSample2> samples();

    public abstract List<ThroughputStats> throughputStats();

    public abstract List<ServerConfig> serversUsed();

    public abstract String suiteStatistics();

    /** The app's view of a suite reading; {@code suiteStats} is the suite's JSON when complete. */
    static Reading create(com.dranenor.sharedsuite.internal.Reading reading, boolean isComplete, String suiteStats) {
        // The internal reading must not be null, because the Snapshot constructor calls its
        // getters at once.
        return new Snapshot(reading, isComplete, suiteStats);
    }

    private static final class Snapshot extends Reading {
        private final com.dranenor.sharedsuite.internal.Reading reading;
        private final boolean complete;
        private final String suiteStats;
        /**
         * Copied into a new list and wrapped read-only, so later changes to the suite's sample
         * deque do not show here and callers cannot edit the list.
         */
        private final List<ThroughputSample2> samples;
        private final AggregatedMeasurement latencyDetails;

        Snapshot(com.dranenor.sharedsuite.internal.Reading reading, boolean complete, String suiteStats) {
            this.reading = reading;
            this.complete = complete;
            this.suiteStats = suiteStats;
            this.samples = Collections.unmodifiableList(new ArrayList<>(ThroughputSample2.fromDeque(reading.getSamples())));
            // Converted once here. It is null when the suite has no latency details, because
            // AggregatedMeasurement.create throws on null.
            this.latencyDetails = reading.getLatencyDetails() == null ? null : AggregatedMeasurement.create(reading.getLatencyDetails());
        }

        @Override
        public int getStageType() {
            // Maps the suite's stage enum to SpeedTestRunner's int codes; any other stage type,
            // null included, gives STAGE_NONE.
            StageType type = reading.getStageType();
            if (type == StageType.StageTypeLatency) {
                return SpeedTestRunner.STAGE_LATENCY;
            } else if (type == StageType.StageTypeDownload) {
                return SpeedTestRunner.STAGE_DOWNLOAD;
            } else if (type == StageType.StageTypeUpload) {
                return SpeedTestRunner.STAGE_UPLOAD;
            }
            return SpeedTestRunner.STAGE_NONE;
        }

        @Override
        public boolean isComplete() {
            // Fixed at creation from create's argument, not read from the suite reading.
            return complete;
        }

        @Override
        public float percent() {
            return reading.getPercent();
        }

        @Override
        public long latencyMicros() {
            return reading.getLatencyMicros();
        }

        @Override
        public AggregatedMeasurement latencyDetails() {
            return latencyDetails;
        }

        @Override
        public long jitterMicros() {
            return reading.getJitterMicros();
        }

        @Override
        public int packetLossSent() {
            return reading.getPacketLossSent();
        }

        @Override
        public int packetLossReceived() {
            return reading.getPacketLossReceived();
        }

        @Override
        public short numFailedConnections() {
            // Always 0, so PingResult.getStatus is 0 for readings wrapped from this one.
            return 0;
        }

        @Override
        public long bandwidth() {
            return reading.getBandwidth();
        }

        @Override
        public long bandwidthAvg() {
            // Average rate from the totals: bytes × 1_000_000 / elapsed µs. For example, 5_000_000
            // bytes over 2_000_000 µs gives 2_500_000 bytes per second. Zero or negative elapsed
            // time gives 0 instead of dividing.
            long elapsed = reading.getElapsedMicros();
            return elapsed <= 0 ? 0 : reading.getBytes() * 1_000_000L / elapsed;
        }

        @Override
        public BandwidthMeasureMethod bandwidthMeasureMethod() {
            // Always Client, so PingResult.getRole gives Role.Client for these readings.
            return BandwidthMeasureMethod.Client;
        }

        @Override
        public long bytes() {
            return reading.getBytes();
        }

        @Override
        public long elapsedMicros() {
            return reading.getElapsedMicros();
        }

        @Override
        public DynamicAlgReading dynamicAlgReading() {
            // Always null, so PingResult.fromReading passes on no dynamic-algorithm reading.
            return null;
        }

        @Override
        public Reading secondaryReading() {
            // Always null, so PingResult.getPeerResult returns null for these readings.
            return null;
        }

        @Override
        public List<ThroughputSample2> samples() {
            return samples;
        }

        @Override
        public List<ThroughputStats> throughputStats() {
            // Empty rather than null, so PingResult.getThroughputStats gives an empty list here.
            return Collections.emptyList();
        }

        @Override
        public List<ServerConfig> serversUsed() {
            // Empty rather than null, so PingResult.fromReading counts 0 connections and 0
            // threads.
            return Collections.emptyList();
        }

        @Override
        public String suiteStatistics() {
            // The JSON passed to create, possibly null; PingResult's getJson and getSummary read
            // it.
            return suiteStats;
        }
    }
}
