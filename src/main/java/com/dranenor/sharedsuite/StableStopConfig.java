/*
 * Holds the settings for ending a transfer stage early once its rate settles, as an AutoValue
 * value. builder() starts with nothing set, and AutoValue's build() throws if a value is left
 * unset. defaultBuilder() fills every value, and toBuilder copies an existing config for edits.
 */
package com.dranenor.sharedsuite;

/** When a transfer stage may stop early because its rate has settled (AutoValue_StableStopConfig). */
public abstract class StableStopConfig {
    public abstract int femaPeriod();

    public abstract int semaPeriod();

    public abstract int stopCount();

    public abstract int stopDelta();

    public abstract boolean endStopEnabled();

    public abstract boolean endReportEnabled();

    public abstract boolean loggingEnabled();

    public abstract boolean useAverageForStopCalculation();

    public abstract Builder toBuilder();

    public static Builder builder() {
        return new AutoValue_StableStopConfig.Builder();
    }

    /** Early stop off. */
    public static Builder defaultBuilder() {
        // Periods are 10 and 30, count 10, delta 5 and every flag false, so early stopping and end
        // reporting are off until a caller overrides them on the returned builder.
        return builder().femaPeriod(10).semaPeriod(30).stopCount(10).stopDelta(5)
                .endStopEnabled(false).endReportEnabled(false).loggingEnabled(false)
                .useAverageForStopCalculation(false);
    }

    public abstract static class Builder {
        public abstract Builder femaPeriod(int femaPeriod);

        public abstract Builder semaPeriod(int semaPeriod);

        public abstract Builder stopCount(int stopCount);

        public abstract Builder stopDelta(int stopDelta);

        public abstract Builder endStopEnabled(boolean endStopEnabled);

        public abstract Builder endReportEnabled(boolean endReportEnabled);

        public abstract Builder loggingEnabled(boolean loggingEnabled);

        public abstract Builder useAverageForStopCalculation(boolean useAverageForStopCalculation);

        public abstract StableStopConfig build();
    }
}
