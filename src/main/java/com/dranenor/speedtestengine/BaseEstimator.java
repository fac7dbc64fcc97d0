package com.dranenor.speedtestengine;

import android.os.SystemClock;

/**
 * The common part of the per-worker estimators: when the worker started measuring, the progress it
 * reported last (per connection), whether it ended well, and the current rate derived from the
 * values it summed.
 */
public class BaseEstimator {
    private final int precision;
    private final float[] progress;
    private long startMillis = -1;
    private float lastProgress = 0f;
    private boolean success = false;

    public BaseEstimator(int precision) {
        this(precision, 1);
    }

    public BaseEstimator(int precision, int connections) {
        this.precision = precision;
        this.progress = new float[Math.max(connections, 1)];
    }

    public int getPrecision() {
        return precision;
    }

    /** Marks the start of measuring; elapsed time counts from here. */
    public void markStart() {
        startMillis = SystemClock.elapsedRealtime();
    }

    public void begin() {
        markStart();
    }

    /** Milliseconds since markStart, 0 before it. */
    public long getElapsedMillis() {
        if (startMillis < 0) {
            return 0;
        }
        return SystemClock.elapsedRealtime() - startMillis;
    }

    /** Records the stage's overall progress (0 to 1) at this estimate. */
    public void estimate(float progress) {
        lastProgress = Math.max(0f, Math.min(1f, progress));
    }

    public float getProgress() {
        return lastProgress;
    }

    /** Records the progress of one connection. */
    public void recordProgress(int connection, float value) {
        progress[connection] = value;
        lastProgress = value;
    }

    /** The values this estimator holds, summed; estimators that hold values override this. */
    public int sumValues() {
        return 0;
    }

    /** The current rate: the summed values per second of elapsed time. */
    public long getCurrentValue() {
        long elapsed = getElapsedMillis();
        if (elapsed <= 0) {
            return 0;
        }
        return sumValues() * 1000L / elapsed;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setSuccessful(boolean success) {
        setSuccess(success);
    }

    public boolean isSuccessful() {
        return success;
    }
}
