/*
 * Builds a summary by sorting a copy of the values once and reading the mean, median, maximum and
 * spread from it. The numbers are captured in final locals and returned through an anonymous
 * subclass, so a summary never changes after of() returns.
 */
package com.dranenor.sharedsuite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Summary statistics of a stage's samples: mean, median, maximum and spread (max - min). */
public abstract class SuiteSummary {

    /** What the summarised values are. */
    public enum Kind {
        Latency,
        Throughput
    }

    public abstract Kind getKind();

    public abstract double getMean();

    public abstract double getMedian();

    public abstract double getMaximum();

    public abstract double getSpread();

    /** The summary of the values, or null when there are none. */
    public static SuiteSummary of(final Kind kind, List<Double> values) {
        // A null or empty list gives null, so callers must check before reading any statistic.
        if (values == null || values.isEmpty()) {
            return null;
        }
        // Sorts a copy so the caller's list keeps its order; a null element makes the sort throw.
        List<Double> sorted = new ArrayList<>(values);
        Collections.sort(sorted);
        double sum = 0;
        for (double v : sorted) {
            sum += v;
        }
        int n = sorted.size();
        final double mean = sum / n;
        // Odd count: for [1,2,3], 3/2 = 1 gives 2. Even count: for [1,2,3,4], (2+3)/2 gives 2.5.
        final double median = n % 2 == 1 ? sorted.get(n / 2) : (sorted.get(n / 2 - 1) + sorted.get(n / 2)) / 2;
        final double max = sorted.get(n - 1);
        // For [1,2,3,4] the spread is 4 - 1 = 3; a single value gives 0.
        final double spread = max - sorted.get(0);
        return new SuiteSummary() {
            @Override
            public Kind getKind() {
                return kind;
            }

            @Override
            public double getMean() {
                return mean;
            }

            @Override
            public double getMedian() {
                return median;
            }

            @Override
            public double getMaximum() {
                return max;
            }

            @Override
            public double getSpread() {
                return spread;
            }
        };
    }
}
