package com.dranenor.speedtestengine;

import android.os.SystemClock;
import android.util.Log;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.sharedsuite.ThroughputSample2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/// @todo measurement unit clarity
public class SpeedEstimator extends BaseEstimator {
    /**
     * One recorded point: progress at that moment, the uptime clock in milliseconds, and the byte
     * count then. The default constructor's negative-infinity progress means any finite progress
     * counts as ahead of it.
     */
    @VisibleForTesting
    public static class Sample2 {
        private float progress;
        private long timeMillis;
        private int bytes;

        public Sample2() {
            this.progress = Float.NEGATIVE_INFINITY;
            this.timeMillis = 0;
            this.bytes = 0;
        }

        public Sample2(float progress, long time_millis, int bytes) {
            this.progress = progress;
            this.timeMillis = time_millis;
            this.bytes = bytes;
        }

        public float getProgress() {
            return progress;
        }

        public int getBytes() {
            return bytes;
        }

        public long getTimeMillis() {
            return timeMillis;
        }

        public void setProgress(float progress) {
            this.progress = progress;
        }

        public void setBytes(int bytes) {
            this.bytes = bytes;
        }

        public void setTimeMillis(long time_millis) {
            this.timeMillis = time_millis;
        }
    }

    /**
     * Represents a single speed test run series. It can be asked for a new speed estimate.
     * Previous samples are remembered and the only things that are needed for a new
     * estimate are the progress and byte count at that estimate time.
     *
     * A sample is kept for roughly every 5% of progress, up to 22 samples. The estimate
     * mixes an early speed, measured from the first sample, with the highest speed between
     * two samples that are at least 50% of progress apart, weighted by progress.
     */
    protected static class EstimatorState {
        private static final String LOG_TAG = "SpeedTestAlgorithm";
        private Sample2 samples[];
        private int speeds[];

        private int lastIndex = -1;
        private int validCount = -1;
        private int skipCount;

        private double smoothing;

        private com.dranenor.delegates.LoggingDelegate logger = null;
        private boolean enabled = false;

        public EstimatorState() {
            enabled = SpeedTestEngine.getInstance().isEnabled();
            logger = SpeedTestEngine.getInstance().getDelegates();
            smoothing = 0;
            skipCount = 2;
            int count = 22;
            /// @bug hard coded 2, indexes 0 and 1 are not used
            speeds = new int[count];
            samples = new Sample2[count];
        }

        /**
         * Estimate from the current byte count alone, against the uptime clock; a progress of
         * exactly 0 gives 0.
         */
        private int computeSpeed(float progress, int bytes) {
            if (progress == 0) {
                return 0;
            }

            int speed = 0;

            Sample2 sample = samples[0];
            double time = SystemClock.uptimeMillis();
            // The +1 ms keeps the divisor above zero when called in the same millisecond as the
            // first sample; 1,000,000 bytes after 499 ms gives 1e9 / 500 = 2,000,000 per second.
            double s = bytes * 1000.0 / (time - sample.getTimeMillis() + 1.0);

            // Until five samples exist (lastIndex 4) only the overall rate from the first sample
            // is used.
            if (lastIndex < 4) {
                speed = (int) s;
            } else {
                // s2 measures from the third sample on, leaving out the first two. Up to progress
                // 0.5 the result blends s and s2: at 0.25 it is (s + s2) / 2, at 0.5 it is s2.
                sample = samples[2];
                double s2 = (bytes - sample.getBytes()) * 1000.0 / (time - sample.getTimeMillis() + 1.0);
                if (progress > 0.5) {
                    speed = (int) s2;
                } else {
                    // the closer we get to 0.5, the slower this ramps up to s2
                    speed = 2 * (int) (s * (0.5 - progress) + s2 * progress);
                }
            }

            return speed;
        }

        /**
         * Highest rate between any two recorded samples at least 0.5 progress apart. It stays 0
         * before five samples exist or when no pair is far enough apart.
         */
        private int maxSpeed() {
            int speed = 0;

            if (lastIndex < 4) {
                return speed;
            }

            int max = speed;
            int len = lastIndex + 1;
            for (int i = 0; i < len; ++i) {
                for (int j = i + 1; j < len; ++j) {
                    Sample2 a = samples[i];
                    Sample2 b = samples[j];
                    // Only widely spaced pairs count, so short bursts between close samples do not
                    // set the maximum.
                    if (b.getProgress() - a.getProgress() < 0.5) {
                        continue;
                    }
                    double elapsedTime =
                        b.getTimeMillis() - a.getTimeMillis();
                    speed = (int) Math
                        .round((b.getBytes() - a.getBytes()) * 1000.0 / elapsedTime);
                    if (speed > max) {
                        max = speed;
                    }
                }
            }
            return max;
        }

        private int medianSpeed() {
            int speed = 0;

            if (validCount < 4) {
                return speed;
            }

            double count =
                Math.ceil(smoothing * (validCount + 1 - skipCount));
            int finalCount =
                (int)Math.min(count, validCount + 1 - skipCount);

            count = 0;
            for (int i = skipCount; i < skipCount + finalCount; ++i) {
                count += Math.floor(speeds[i]);
            }
            speed = (int) Math.round(count / finalCount);

            return speed;
        }

        /**
         * Adds in the most recent measurements and generates a new speed estimate.
         */
        protected int estimate(float progress, int bytes) {

            // Progress is capped at 1 but not raised, so ceil(progress * 20) never exceeds 20.
            progress = Math.min(1, progress);
            long current = SystemClock.uptimeMillis();

            Sample2 sample;
            // On the first call there is no previous sample; a default one stands in so the
            // progress check below always passes.
            if (lastIndex == -1) {
                sample = new Sample2();
            } else {
                sample = samples[lastIndex];
            }

            // A sample is kept only when progress has reached the next 5% step for the slot count
            // and exceeds the last sample by more than 0.04. With lastIndex 3 this needs progress
            // above 0.15. Since count tops out at 20, at most 21 slots of the 22 are filled.
            double count = Math.ceil(progress * 20);
            if (count >= (lastIndex + 1) &&
                progress > sample.getProgress() + 1.0f / 25) {

                Sample2 newSample = new Sample2(progress, current, bytes);
                // The first sample has no predecessor, so no interval speed is recorded for it and
                // validCount is only raised from the second one on.
                if (progress > 0 && lastIndex >= 0) {
                    long dt = current - sample.getTimeMillis();
                    int speed = 0;
                    // Two samples in the same millisecond record a speed of 0 instead of dividing
                    // by zero.
                    if (dt != 0) {
                        speed = Math.round(
                            1000L * (bytes - sample.getBytes()) / dt);
                    }
                    count = ++validCount;
                    speeds[(int) count] = speed;
                    Arrays.sort(speeds, 0, (int) count + 1);
                    reverse(speeds, 0, (int) count);
                }
                samples[++lastIndex] = newSample;
            }

            int speedMax = maxSpeed();
            int speedMed = medianSpeed();
            int sFirst = computeSpeed(progress, bytes);
            int speed;

            // The maximum is weighted by progress and the early speed by the rest, so the result
            // never drops below sFirst: at 0.6 with 3,000,000 and 2,000,000 it gives 1,800,000 +
            // 800,000 = 2,600,000.
            if (speedMax > 0 && speedMax > sFirst) {
                double a = progress;
                double b = 1.0 - a;
                speed = (int) (speedMax * a + b * sFirst);
            } else {
                speed = sFirst;
            }

            // Logging is skipped unless the engine was enabled when this state was created and the
            // logger accepts INFO.
            if (enabled && logger.isLoggable(LOG_TAG, Log.INFO)) {
                logger.info(LOG_TAG,
                         lastIndex + " " + progress + " " + current + " " +
                         bytes + " speed: " + speed +
                             " first: " + sFirst + " super: " + speedMax +
                             " super2:" + speedMed);
            }

            return speed;
        }

        /**
         * Returns the recorded samples; unused slots are null.
         */
        public Sample2[] getSamples() {
            return samples;
        }

        /**
         * Reverses the array between start and end, both inclusive.
         */
        public void reverse(int[] array, int start, int end) {
            while (start < end) {
                int temp = array[start];
                array[start] = array[end];
                array[end] = temp;
                start++;
                end--;
            }
        }

    }

    /**
     * A throughput sample: the time since the first sample in microseconds and the
     * bytes transferred so far.
     */
    private static class TimedSample extends ThroughputSample2 {
        private final long startMillis;
        private final long endMillis;

        /**
         * getElapsed returns the first argument and getReceived the second; getSamples passes a
         * microsecond offset and a byte count.
         */
        public TimedSample(long startMillis, long endMillis) {
            this.startMillis = startMillis;
            this.endMillis = endMillis;
        }

        @Override
        public long getElapsed() {
            return startMillis;
        }

        @Override
        public long getReceived() {
            return endMillis;
        }
    }

    private EstimatorState _samples = null;
    private boolean initialized = false;
    private int sampleCount;
    private int estimate;
    private int[] sampleValues;

    /**
     * Feeds the current progress and the summed sample values into the estimator state,
     * creating the state on first use.
     */
    private void update() {
        // The state is created on the first update, so getState and getSamples see null and an
        // empty list before that.
        if (!initialized) {
            initialized = true;
            _samples = new EstimatorState();
        }
        estimate = _samples.estimate(getElapsedMillis(), sumValues());
    }

    public List<ThroughputSample2> getSamples() {
        EstimatorState state = getState();
        if (state == null) {
            return Collections.emptyList();
        }

        List<ThroughputSample2> throughputSamples = new ArrayList<>();
        long start = -1;
        // Filled slots are contiguous from index 0, so the first null marks the end.
        for (Sample2 sample : state.getSamples()) {
            if (sample == null) {
                break;
            }

            if (start == -1) {
                start = sample.getTimeMillis();
            }

            // Offsets are relative to the first sample; one taken 1,250 ms later gives 1,250,000.
            long offset = (sample.getTimeMillis() - start) * 1000; // Convert to micros
            TimedSample timedSample = new TimedSample(offset, sample.getBytes());
            throughputSamples.add(timedSample);
        }
        return throughputSamples;
    }

    /**
     * One value slot per connection; with 0 connections addValue does nothing, and a negative
     * count fails at array creation.
     */
    public SpeedEstimator(int duration, int connections) {
            super(duration, connections);
            sampleCount =  connections;
            estimate = 0;
            sampleValues = new int[sampleCount];
            reset();
    }

    public SpeedEstimator(int duration) {
            this(duration, 1);
    }

    /**
     * Clears all sample values
     */
    public void reset() {
        // Only the per-connection values are cleared; the estimator state and the last estimate
        // are kept.
        for (int i = 0; i < sampleCount; ++i) {
            sampleValues[i] = 0;
        }
    }

    /**
     * Returns the estimator state, or null before the first update.
     */
    protected EstimatorState getState() {
        return _samples;
    }

    /**
     * Sums the most recent sample values
     */
    public int sumValues() {
        int total = 0;
        for (int i = 0; i < sampleCount; ++i) {
            total += sampleValues[i];
        }
        return total;
    }

    /**
     * returns the generated estimate from this class
     */
    public int getEstimate() {
        return estimate;
    }

    /**
     * Sets the value of the first connection; the estimate is only updated when there
     * is more than one connection.
     */
    public void addValue(int value) {
        if (sampleCount > 0) {
                this.setValue(0, value);
                if (sampleCount > 1) {
                        update();
                }
        }
    }

    protected void setValue(int index, int value) {
        sampleValues[index] = value;
    }

    /**
     * Records the progress for a connection, stores its value and updates the estimate.
     */
    public void addSample(int below, float above, int value) {
        // below is the connection index and must be under the connection count, or setValue
        // throws.
        recordProgress(below, above);
        setValue(below, value);
        update();
    }
}
