package com.dranenor.mobile4.screens.main;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranenor.lang.Duplicable;
import com.dranenor.tools.logging.O2DevMetrics;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the current result data
 */
public class RSTransferTestResult implements Duplicable<RSTransferTestResult> {
    /**
     * Only the starting capacity. Both lists still grow past 1000 entries.
     */
    private static final int INITIAL_SAFE_CAPACITY = 1000;

    // Queues
    private List<Long> mBpsValueQueue = new ArrayList<>(INITIAL_SAFE_CAPACITY);
    private List<Float> mProgressQueue = new ArrayList<>(INITIAL_SAFE_CAPACITY);

    // Latency
    private Long mLatency;

    // Jitter
    private Long mJitter;

    // Minimum latency
    private Long mMinLatency;

    private Boolean isPersonalBest = false;


    // Public methods

    @Override
    public boolean equals(Object o) {
        // Compares the same fields hashCode uses: both queues, latency, jitter, min latency and
        // the personal-best flag.
        if (this == o) return true;
        if (!(o instanceof RSTransferTestResult)) return false;

        RSTransferTestResult that = (RSTransferTestResult) o;

        if (!mBpsValueQueue.equals(that.mBpsValueQueue)) return false;
        if (getLatency() != null ? !getLatency().equals(that.getLatency()) : that.getLatency() != null) return false;
        if (getJitter() != null ? !getJitter().equals(that.getJitter()) : that.getJitter() != null) return false;
        if (getMinLatency() != null ? !getMinLatency().equals(that.getMinLatency()) :
            that.getMinLatency() != null)
            return false;
        if (getIsPersonalBest() != that.getIsPersonalBest()) return false;
        return mProgressQueue.equals(that.mProgressQueue);

    }

    /**
     * Gets the current transfer value in bits per second
     *
     * @return The Bps or null if data is not available
     */
    @Nullable
    public Long getBpsValue() {
        return tailOf(mBpsValueQueue);
    }

    /**
     * Returns a copy of the queue containing recent transfer bits per second measurements
     *
     * @return All old bits per second measurements
     */
    @NonNull
    public List<Long> getBpsValueQueue() {
        return new ArrayList<>(mBpsValueQueue);
    }

    @Nullable
    public Long getLatency() {
        return mLatency;
    }

    @Nullable
    public Long getJitter() {
        return mJitter;
    }

    @Nullable
    public Long getMinLatency() {
        return mMinLatency;
    }

    @NonNull
    public Boolean getIsPersonalBest() {
        return isPersonalBest;
    }

    /**
     * Gets the most recent test percentage complete.
     *
     * @return Percent complete, or null if unavailable
     */
    @Nullable
    public Float getProgress() {
        return tailOf(mProgressQueue);
    }

    /**
     * Returns a duplicated queue containing the recorded test percentage complete values.
     *
     * @return A list of previous test percentage complete values
     */
    @NonNull
    public List<Float> getProgressQueue() {
        return new ArrayList<>(mProgressQueue);
    }


    /**
     * Updates the internal representation of the {@link RSTransferTestResult} with the provided
     * parameters.
     *
     * @param progress The percent progress. A null value will cause the internal queue to be
     *                 cleared.
     * @param bpsValue The current bits per second value. A null value will cause the internal queue
     *                 to be cleared
     */
    public void setValue(@Nullable Float progress, @Nullable Long bpsValue) {
        // XOR is true when exactly one argument is null. (0.5f, 1000L) appends to both queues,
        // (null, null) clears both, and (0.5f, null) changes nothing.
        boolean isBadSetup = (bpsValue == null) ^ (progress == null);

        if (isBadSetup) {
            // Only one of the two values is null: report it and keep the old result
            O2DevMetrics.watch("Tried to nullify RSTransferTestResult progress (" +
                progress + ") or bpsValue (" + bpsValue + ") without nullifying both");
            return;
        }

        // Both queues change together, so they stay the same length and index i in each refers to
        // the same sample.
        addOrClear(mProgressQueue, progress);
        addOrClear(mBpsValueQueue, bpsValue);
    }

    /**
     * The copy gets its own lists with the same elements, so a later setValue on either object
     * leaves the other unchanged. Long and Float elements are immutable, so copying the references
     * is enough.
     */
    @Override
    public RSTransferTestResult duplicate() {
        RSTransferTestResult copy = new RSTransferTestResult();

        copy.mBpsValueQueue.addAll(this.mBpsValueQueue);
        copy.mProgressQueue.addAll(this.mProgressQueue);

        copy.setLatency(this.mLatency);
        copy.setJitter(this.mJitter);
        copy.setMinLatency(this.mMinLatency);
        copy.setIsPersonalBest(this.isPersonalBest);

        return copy;
    }

    /**
     * Uses the same fields as equals, so equal results produce equal hashes.
     */
    @Override
    public int hashCode() {
        int result = mBpsValueQueue.hashCode();
        result = 31 * result + mProgressQueue.hashCode();
        result = 31 * result + (getLatency() != null ? getLatency().hashCode() : 0);
        result = 31 * result + (getJitter() != null ? getJitter().hashCode() : 0);
        result = 31 * result + (getMinLatency() != null ? getMinLatency().hashCode() : 0);
        result = 31 * result + (getIsPersonalBest() != null ? getIsPersonalBest().hashCode() : 0);
        return result;
    }

    public void setIsPersonalBest(boolean isPersonalBest) {
        this.isPersonalBest = isPersonalBest;
    }

    public void setJitter(Long jitter) {
        mJitter = jitter;
    }

    public void setLatency(Long latency) {
        mLatency = latency;
    }

    public void setMinLatency(Long minLatency) {
        mMinLatency = minLatency;
    }

    // Private methods

    private static <T> void addOrClear(List<T> queue, @Nullable T value) {
        // A null value is never stored. It erases the whole history instead.
        if (value != null) {
            queue.add(value);
        } else {
            queue.clear();
        }
    }

    @Nullable
    private static <T> T tailOf(List<T> queue) {
        // Returns null for an empty queue, which is what getBpsValue and getProgress give before
        // any sample or after a clear.
        if (queue.size() == 0) {
            return null;
        }

        return queue.get(queue.size() - 1);
    }
}
