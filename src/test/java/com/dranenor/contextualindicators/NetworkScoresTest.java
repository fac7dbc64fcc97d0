/*
 * Builds NetworkScoresImpl on the app's ContextualIndicatorsConfigProviderImpl and checks the map
 * it returns for two measurements. The map is keyed by experience name (browsing, gaming, rtc and
 * streaming), and each value pairs a point score with a level.
 */
package com.dranenor.contextualindicators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dranenor.contextualindicators.models.SpeedtestExperienceResult;
import com.dranenor.contextualindicators.models.SpeedtestMeasurement;

import java.util.Map;

import org.junit.Test;

/** Scores of a speed test's measurements through the app's config provider and NetworkScoresImpl. */
public class NetworkScoresTest {

    private final NetworkScores scores =
            new NetworkScoresImpl(new ContextualIndicatorsConfigProviderImpl());

    /**
     * Passes null for the two constructor arguments after each loaded latency, so only seven
     * inputs vary. packetLoss is a boxed Double so that a test can pass null.
     */
    private static SpeedtestMeasurement measurement(double download, double upload, double latency,
            double jitter, double downLoadedLatency, double upLoadedLatency, Double packetLoss) {
        return new SpeedtestMeasurement(download, upload, latency, jitter, downLoadedLatency, null,
                upLoadedLatency, null, packetLoss);
    }

    @Test
    public void fastConnectionScoresTopLevelForEveryExperience() {
        Map<String, SpeedtestExperienceResult> result =
                scores.getScores(measurement(50e6, 20e6, 20.0, 5.0, 60.0, 40.0, 0.0));

        // High download and upload speeds, low latency and jitter and no packet loss give 100
        // points and level 4 for every experience.
        assertEquals(new SpeedtestExperienceResult(100, 4), result.get("browsing"));
        assertEquals(new SpeedtestExperienceResult(100, 4), result.get("gaming"));
        assertEquals(new SpeedtestExperienceResult(100, 4), result.get("rtc"));
        assertEquals(new SpeedtestExperienceResult(100, 4), result.get("streaming"));
    }

    @Test
    public void negativeSumsClampToZeroAndMissingInputsDropTheExperience() {
        // Low speeds, high latency and jitter, and packet loss of 0.02.
        Map<String, SpeedtestExperienceResult> poor =
                scores.getScores(measurement(1e6, 0.5e6, 300.0, 200.0, 900.0, 100.0, 0.02));
        // Only the packet-loss penalty (-10) scores: clamped to 0 points, lowest level.
        assertEquals(new SpeedtestExperienceResult(0, 0), poor.get("browsing"));

        Map<String, SpeedtestExperienceResult> noLoss =
                scores.getScores(measurement(50e6, 20e6, 20.0, 5.0, 60.0, 40.0, null));
        // A null packet loss drops every experience, leaving an empty map rather than partial
        // scores.
        assertTrue(noLoss.isEmpty());
    }
}
