/*
 * Runs TransferReadingReport.Factory over hand-built PingResult, ThroughputSample2 and
 * DynamicAlgReading objects and checks the JSON it produces. The stage's elapsed time and each
 * sample's time are given in microseconds and written in milliseconds, and each sample becomes a
 * [received, elapsed] pair. The dynamic reading supplies the scaling connection count, and, only
 * when its end trigger fired, the stop speed, elapsed time and bytes. A result with no dynamic
 * reading gives no scaling, a reading that did not end gives no stop, and a null result gives a
 * null report.
 */
package com.dranenor.speedtestengine.reporting.models.suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.dranenor.sharedsuite.DynamicAlgReading;
import com.dranenor.sharedsuite.PingResult;
import com.dranenor.sharedsuite.ThroughputSample2;
import com.dranenor.speedtestengine.reporting.models.Dynamic;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/**
 * A stage's transfer reading as the report carries it (TransferReadingReport.Factory, as the graph
 * builds it with the Dynamic mappers): totals, samples in milliseconds, the final connection count
 * and, once the dynamic algorithm ended the stage, why it stopped.
 */
public class TransferReadingReportTest {
    /**
     * The factory is built with the same Dynamic mapper factories that the stage test uses.
     */
    private final TransferReadingReport.Factory factory = new TransferReadingReport.Factory(
            new Dynamic.ScalingResult.Factory(), new Dynamic.StopResult.Factory());

    /**
     * Elapsed is in microseconds: 250_000 is written as 250 in the sample pair.
     */
    private static ThroughputSample2 sample(long elapsedMicros, long received) {
        return new ThroughputSample2() {
            @Override public long getElapsed() { return elapsedMicros; }
            @Override public long getReceived() { return received; }
        };
    }

    /**
     * Only the end flag varies between readings; the stop and scaling objects are checked against
     * the bandwidth, bytes, elapsed and connection count fixed here.
     */
    private static DynamicAlgReading reading(boolean ended) {
        return new DynamicAlgReading() {
            @Override public long getBandwidth() { return 12_500_000L; }
            @Override public long getBandwidthSuperSpeed() { return 0; }
            @Override public long getBytes() { return 90_000_000L; }
            @Override public boolean isDidEndTrigger() { return ended; }
            @Override public long getElapsed() { return 7_200_000L; }
            @Override public int getNumConnections() { return 6; }
        };
    }

    /**
     * Elapsed of 8_000_000 microseconds is written as 8_000 milliseconds, and the two samples come
     * out in list order.
     */
    private static PingResult download(DynamicAlgReading dynamic) {
        return new PingResult() {
            @Override public long getBytes() { return 100_000_000L; }
            @Override public long getBytesPerSecond() { return 12_500_000L; }
            @Override public long getLatency() { return 0; }
            @Override public long getJitter() { return 0; }
            @Override public long getElapsedMicros() { return 8_000_000L; }
            @Override public float getProgress() { return 1f; }
            @Override public long getPacketLoss() { return 0; }
            @Override public short getStatus() { return 1; }
            @Override public int getConnectionCount() { return 6; }
            @Override public int getThreadCount() { return 6; }
            @Override public List<ThroughputSample2> getThroughputSamples() {
                return Arrays.asList(sample(250_000L, 3_000_000L), sample(500_000L, 6_500_000L));
            }
            @Override public DynamicAlgReading getDynamicAlgReading() { return dynamic; }
        };
    }

    @Test
    public void aFinishedStageIsReportedWithScalingAndStop() throws Exception {
        JSONObject json = new JSONObject(factory.from(download(reading(true))).toJson());

        assertEquals(12_500_000L, json.getLong("speed"));
        assertEquals(100_000_000L, json.getLong("bytes"));
        assertEquals(8_000L, json.getLong("elapsed"));
        JSONArray samples = json.getJSONArray("samples");
        assertEquals(2, samples.length());
        // Each sample is an array with received bytes first and milliseconds second, so the first
        // one is [3_000_000, 250].
        assertEquals(3_000_000L, samples.getJSONArray(0).getLong(0));
        assertEquals(250L, samples.getJSONArray(0).getLong(1));
        assertEquals(6, json.getJSONObject("scaling").getInt("finalConns"));
        JSONObject stop = json.getJSONObject("stop");
        assertEquals(12_500_000L, stop.getLong("speed"));
        // The stop's elapsed stays 7_200_000, exactly as the reading gave it, while the stage's
        // own elapsed is converted to milliseconds.
        assertEquals(7_200_000L, stop.getLong("elapsed"));
        assertEquals(90_000_000L, stop.getLong("bytes"));
    }

    @Test
    public void aRunningAlgorithmGivesNoStopAndNoReadingGivesNoScaling() throws Exception {
        JSONObject running = new JSONObject(factory.from(download(reading(false))).toJson());
        assertEquals(6, running.getJSONObject("scaling").getInt("finalConns"));
        // Both a missing key and a JSON null pass, so the check only rules out an actual stop
        // object.
        assertFalse(running.has("stop") && !running.isNull("stop"));

        JSONObject without = new JSONObject(factory.from(download(null)).toJson());
        // Again, absence and JSON null both pass; only a real scaling object fails.
        assertFalse(without.has("scaling") && !without.isNull("scaling"));
        assertNull(factory.from(null));
    }
}
