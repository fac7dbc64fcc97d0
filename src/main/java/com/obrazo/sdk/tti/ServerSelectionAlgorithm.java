package com.obrazo.sdk.tti;

import java.util.Collections;
import java.util.List;

/**
 * Enum defining different algorithms for selecting best servers based on TTI measurements.
 */
public enum ServerSelectionAlgorithm {
    /**
     * Uses the minimum value among all measurements as the score.
     * More sensitive to outliers but captures best-case performance.
     */
    MINIMUM {
        // Best-case score is the lowest measurement. For example, [40.0, 25.0, 60.0] gives 25.0.
        @Override
        public Double compute(List<Double> values) {
            // Null or empty input yields null rather than a score, so callers must handle a
            // missing result.
            if (values == null || values.isEmpty()) {
                return null;
            }
            return Collections.min(values);
        }
    },

    /**
     * Uses the average (mean) of all measurements as the score.
     * Smooths out variations and represents typical performance.
     */
    MEAN {
        @Override
        public Double compute(List<Double> values) {
            if (values == null || values.isEmpty()) {
                return null;
            }
            double sum = 0.0;
            for (double value : values) {
                sum += value;
            }
            // Divides by the element count. For example, [40.0, 25.0, 60.0] gives 125.0 / 3 ≈
            // 41.67.
            return sum / values.size();
        }
    };

    /**
     * Compute the score from a list of TTI values using this algorithm.
     */
    public abstract Double compute(List<Double> values);

    /**
     * Returns all available algorithms.
     */
    public static ServerSelectionAlgorithm[] getAllAlgorithms() {
        return new ServerSelectionAlgorithm[]{MINIMUM, MEAN};
    }

    /**
     * Returns the default algorithm.
     */
    public static ServerSelectionAlgorithm getDefault() {
        return MINIMUM;
    }

    /**
     * Get algorithm by name, falling back to default if not found.
     */
    public static ServerSelectionAlgorithm fromName(String name) {
        if (name == null) {
            return getDefault();
        }
        try {
            // Matching ignores case, so "mean" selects MEAN. Unknown names fall back to MINIMUM
            // instead of throwing.
            return valueOf(name.toUpperCase());
        } catch (IllegalArgumentException e) {
            return getDefault();
        }
    }
}
