package com.dranenor.sharedsuite;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One reading of a test stage (latency, download or upload) as the engines report it: progress
 * while the stage runs, and the final values when it completes. Rates are bytes per second, times
 * in microseconds, latency and jitter in microseconds. A client-side reading has no previous
 * reading, samples, message, segments, dynamic-algorithm reading or stage event unless it says so.
 */
public abstract class PingResult {

    /** Which side measured the reading. */
    public enum Protocol {
        Server,
        Client
    }

    /** Which side of the connection a reading describes. */
    public enum Role {
        Server,
        Client
    }

    public abstract long getBytes();

    public abstract long getBytesPerSecond();

    public abstract long getLatency();

    public abstract long getJitter();

    public abstract long getElapsedMicros();

    /** 0 to 1. */
    public abstract float getProgress();

    public abstract long getPacketLoss();

    public abstract short getStatus();

    public abstract int getConnectionCount();

    public abstract int getThreadCount();

    public abstract List<ThroughputSample2> getThroughputSamples();

    public PingResult getPrevious() {
        return null;
    }

    public List<LatencySample> getLatencySamples() {
        return null;
    }

    /** The suite reading this was made from (fromReading); null for any other. */
    public Reading getReading() {
        return null;
    }

    public String getMessage() {
        return null;
    }

    public List<DownloadSegment> getDownloadSegments() {
        return null;
    }

    public DynamicAlgReading getDynamicAlgReading() {
        return null;
    }

    public StageEvent getStageEvent() {
        return null;
    }

    public Protocol getProtocol() {
        return Protocol.Client;
    }

    /** Throughput in megabits per second, from getBytesPerSecond(). */
    public double getSpeed() {
        return getBytesPerSecond() * 8d / 1000000d;
    }

    /** Elapsed time of the stage in milliseconds, from getElapsedMicros(). */
    public long getElapsed() {
        return getElapsedMicros() / 1000L;
    }

    /** The stage's throughput samples, as the result keeps them. */
    public List<ThroughputSample2> getResults() {
        return getThroughputSamples();
    }

    /** Bytes moved by the stage. */
    public long getBytesSent() {
        return getBytes();
    }

    /** Summary of the stage's samples, or null when the reading carries none. */
    public SuiteSummary getSummary() {
        return null;
    }

    /** The suite's statistics of the stage as JSON, or null. */
    public String getJson() {
        return null;
    }

    /** Packets the packet-loss test sent during the stage (of the suite reading); 0 when not known. */
    public int getPacketsSent() {
        Reading reading = getReading();
        return reading == null ? 0 : reading.packetLossSent();
    }

    /** Packets of the packet-loss test that came back; 0 when not known. */
    public int getPacketsReceived() {
        Reading reading = getReading();
        return reading == null ? 0 : reading.packetLossReceived();
    }

    /** The suite's throughput statistics of the stage, or null when not known. */
    public List<ThroughputStats> getThroughputStats() {
        Reading reading = getReading();
        return reading == null ? null : reading.throughputStats();
    }

    /** The other side's reading of the same stage (the suite's secondary reading), or null. */
    public PingResult getPeerResult() {
        Reading reading = getReading();
        return reading == null || reading.secondaryReading() == null ? null : fromReading(reading.secondaryReading());
    }

    /** Server when the server measured the reading's bandwidth, else Client. */
    public Role getRole() {
        Reading reading = getReading();
        return reading != null && reading.bandwidthMeasureMethod() == Reading.BandwidthMeasureMethod.Server
                ? Role.Server : Role.Client;
    }

    /**
     * Packets the packet-loss test sent, as the test result keeps them in
     * packetsSent; -1 when the reading is not a suite reading.
     */
    public int getServerPort() {
        return getReading() == null ? -1 : getPacketsSent();
    }

    /** Packets of the packet-loss test that came back (the result's packetsReceived); -1 when not known. */
    public int getClientPort() {
        return getReading() == null ? -1 : getPacketsReceived();
    }

    /**
     * A native-suite reading in this form: rates, times, latency and jitter carried over, packet
     * loss in thousandths of the packets sent, the suite statistics as the JSON and the summary of
     * the round trips (milliseconds) they list under the reading's stage.
     */
    public static PingResult fromReading(final Reading reading) {
        if (reading == null) {
            return null;
        }
        return new PingResult() {
            @Override
            public long getBytes() {
                return reading.bytes();
            }

            @Override
            public long getBytesPerSecond() {
                return reading.bandwidth();
            }

            @Override
            public long getLatency() {
                return reading.latencyMicros();
            }

            @Override
            public long getJitter() {
                return reading.jitterMicros();
            }

            @Override
            public long getElapsedMicros() {
                return reading.elapsedMicros();
            }

            @Override
            public float getProgress() {
                return reading.percent();
            }

            @Override
            public long getPacketLoss() {
                int sent = reading.packetLossSent();
                if (sent <= 0) {
                    return 0;
                }
                return (sent - reading.packetLossReceived()) * 1000L / sent;
            }

            @Override
            public short getStatus() {
                return reading.numFailedConnections();
            }

            @Override
            public int getConnectionCount() {
                List<ServerConfig> servers = reading.serversUsed();
                return servers == null ? 0 : servers.size();
            }

            @Override
            public int getThreadCount() {
                return getConnectionCount();
            }

            @Override
            public List<ThroughputSample2> getThroughputSamples() {
                return reading.samples();
            }

            @Override
            public DynamicAlgReading getDynamicAlgReading() {
                return reading.dynamicAlgReading();
            }

            @Override
            public String getJson() {
                return reading.suiteStatistics();
            }

            @Override
            public SuiteSummary getSummary() {
                if (reading.suiteStatistics() == null) {
                    return null;
                }
                try {
                    JSONArray pings = new JSONObject(reading.suiteStatistics())
                            .getJSONObject(SpeedTestRunner.stageName(reading.getStageType()).toLowerCase(Locale.ROOT))
                            .getJSONArray("pings");
                    List<Double> values = new ArrayList<>();
                    for (int i = 0; i < pings.length(); i++) {
                        values.add(pings.getDouble(i));
                    }
                    return SuiteSummary.of(SuiteSummary.Kind.Latency, values);
                } catch (JSONException e) {
                    return null;
                }
            }

            @Override
            public Reading getReading() {
                return reading;
            }

            @Override
            public Protocol getProtocol() {
                return Protocol.Server;
            }
        };
    }
}
