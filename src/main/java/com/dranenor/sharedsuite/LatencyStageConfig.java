/*
 * Holds a suite's latency stage settings, built through a value builder, and turns them into the
 * suite's StageConfig. The builder's setAlgorithm and setSampleCount forward to the longer-named
 * setters.
 */
package com.dranenor.sharedsuite;

import com.dranenor.sharedsuite.internal.LatencyMethod;
import com.dranenor.sharedsuite.internal.StageConfig;
import com.dranenor.sharedsuite.internal.StageType;

/**
 * The latency stage of a v3 suite: how many samples, the timeout, and the reduction
 * (SuiteConfigV3.LATENCY_ALGO_*: 0 minimum, 1 mean, 2 trimmed mean, 3 median).
 */
public abstract class LatencyStageConfig {
    public abstract int getLatencyAlgo();

    public abstract int getLatencySampleCount();

    public abstract short getLatencyTimeoutSeconds();

    public abstract Builder toBuilder();

    public static Builder builder() {
        return new LatencyStageConfigValue.LatencyStageConfigValueBuilder();
    }

    /** Ten samples, the minimum, ten seconds. */
    public static Builder defaultBuilder() {
        return builder().setLatencyAlgo(0).setLatencySampleCount(10).setLatencyTimeoutSeconds((short) 10);
    }

    StageConfig toStageConfig() {
        // The stage type is always latency; the steps below fill in samples, duration and method.
        StageConfig stage = new StageConfig(StageType.StageTypeLatency);
        stage.setSamples(getLatencySampleCount());
        // The short is widened to long by the 1_000_000L literal, so the default of 10 seconds
        // gives 10_000_000 µs.
        stage.setDurationMicros(getLatencyTimeoutSeconds() * 1_000_000L);
        // Codes 1 to 3 pick mean, trimmed mean and median. Code 0 and every other value, negative
        // ones included, fall back to the minimum.
        switch (getLatencyAlgo()) {
            case 1:
                stage.setLatencyMethod(LatencyMethod.LatencyMethodMean);
                break;
            case 2:
                stage.setLatencyMethod(LatencyMethod.LatencyMethodTrimmedMean);
                break;
            case 3:
                stage.setLatencyMethod(LatencyMethod.LatencyMethodMedian);
                break;
            default:
                stage.setLatencyMethod(LatencyMethod.LatencyMethodMin);
        }
        return stage;
    }

    public abstract static class Builder {
        public abstract Builder setLatencyAlgo(int latencyAlgo);

        public abstract Builder setLatencySampleCount(int latencySampleCount);

        public abstract Builder setLatencyTimeoutSeconds(short latencyTimeoutSeconds);

        public abstract LatencyStageConfig build();

        /**
         * Returns what setLatencyAlgo returns, so calls can still be chained.
         */
        public Builder setAlgorithm(int latencyAlgo) {
            return setLatencyAlgo(latencyAlgo);
        }

        public Builder setSampleCount(int sampleCount) {
            return setLatencySampleCount(sampleCount);
        }
    }
}
