/*
 * Declares the TransferReadingReport value type, its builder and Gson adapter entry points, and
 * the Factory that maps engine results into it. builder() and typeAdapter() hand out the
 * implementations from BaseTransferReadingReport and AutoValue_TransferReadingReport. Factory
 * fills the builder from either a PingResult or a suite Reading and uses its two Dynamic mappers
 * for the scaling and stop parts.
 */
package com.dranenor.speedtestengine.reporting.models.suite;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dranenor.sharedsuite.PingResult;
import com.dranenor.sharedsuite.Reading;
import com.dranenor.sharedsuite.ThroughputSample2;
import com.dranenor.speedtestengine.reporting.models.Dynamic;
import com.dranenor.speedtestengine.reporting.models.ReportBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Report of one transfer reading. Instances come from builder(), the Gson adapter or
 * Factory.
 */
public abstract class TransferReadingReport extends ReportBase {
    /**
     * Each call makes a new adapter with its own empty cache of field adapters.
     */
    public static TypeAdapter<TransferReadingReport> typeAdapter(Gson gson) {
        return new AutoValue_TransferReadingReport.GsonTypeAdapter(gson);
    }

    /**
     * The returned builder throws on build unless speed, bytes, elapsed and failedConnections have
     * all been set.
     */
    public static Builder builder() {
          return new BaseTransferReadingReport.BuilderImpl();
    }

    public abstract long getSpeed();
    /**
     * Each inner list is a pair [received, elapsed / 1000] made by Factory; the whole list may be
     * null.
     */
    public abstract List<List<Long>> getSamples();
    public abstract long getBytes();
    public abstract long getElapsed();
    public abstract short getFailedConnections();
    public abstract Dynamic.ScalingResult getScaling();
    public abstract Dynamic.StopResult getStop();

    /**
     * AutoValue builder pattern
     */
    public static abstract class Builder {
        public abstract TransferReadingReport build();
        public abstract Builder setSpeed(long speed);
        public abstract Builder setSamples(List<List<Long>> samples);
        public abstract Builder setBytes(long bytes);
        public abstract Builder setElapsed(long elapsed);
        public abstract Builder setFailedConnections(short failedConnections);
        public abstract Builder setScaling(Dynamic.ScalingResult scaling);
        public abstract Builder setStop(Dynamic.StopResult stop);
    }

    public static class Factory {

        private final Dynamic.ScalingResult.Factory scalingMapper;
        private final Dynamic.StopResult.Factory stopMapper;

        public Factory(Dynamic.ScalingResult.Factory scalingMapper, Dynamic.StopResult.Factory stopMapper) {
            this.scalingMapper = scalingMapper;
            this.stopMapper = stopMapper;
        }

        /**
         * Maps each sample to a two-element list, keeping input order. A null input gives null
         * samples and an empty input gives an empty list. Elapsed is divided with integer
         * truncation: received 5000 and elapsed 2999 give [5000, 2].
         */
        private List<List<Long>> toSamples(List<ThroughputSample2> throughputSamples) {
            List<List<Long>> samples = null;
            if (throughputSamples != null) {
                samples = new ArrayList<>(throughputSamples.size());
                for (ThroughputSample2 throughputSample : throughputSamples) {
                    samples.add(Arrays.asList(throughputSample.getReceived(), throughputSample.getElapsed() / 1000L));
                }
            }
            return samples;
        }

        /**
         * Sets all four required values, so build does not fail for a missing one, and a null
         * result gives null. Elapsed is passed unchanged, unlike fromReading, which divides by
         * 1000.
         */
        public TransferReadingReport from(PingResult pingResult) {
            if (pingResult == null) {
                return null;
            }
            return TransferReadingReport.builder()
                    .setBytes(pingResult.getBytes())
                    .setElapsed(pingResult.getElapsed())
                    .setFailedConnections(pingResult.getStatus())
                    .setSamples(toSamples(pingResult.getThroughputSamples()))
                    .setScaling(scalingMapper.map(pingResult.getDynamicAlgReading()))
                    .setStop(stopMapper.map(pingResult.getDynamicAlgReading()))
                    .setSpeed(pingResult.getBytesPerSecond())
                    .build();
        }

        /**
         * The same report from a suite Reading: speed in bytes per second from bandwidth(),
         * elapsed in milliseconds from elapsedMicros(). A null reading gives null.
         */
        public TransferReadingReport fromReading(Reading reading) {
            if (reading == null) {
                return null;
            }
            return TransferReadingReport.builder()
                    .setBytes(reading.bytes())
                    .setElapsed(reading.elapsedMicros() / 1000L)
                    .setFailedConnections(reading.numFailedConnections())
                    .setSamples(toSamples(reading.samples()))
                    .setScaling(scalingMapper.map(reading.dynamicAlgReading()))
                    .setStop(stopMapper.map(reading.dynamicAlgReading()))
                    .setSpeed(reading.bandwidth())
                    .build();
        }
    }
}
