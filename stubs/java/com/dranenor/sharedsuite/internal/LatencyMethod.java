// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

import java.util.Arrays;

/** How a latency stage reduces its round trips to one value. */
public enum LatencyMethod {
    LatencyMethodMin,
    LatencyMethodMean,
    LatencyMethodMedian,
    LatencyMethodTrimmedMean;

    /** The reduced value of the given round trips (microseconds); 0 for none. */
    public long reduce(long[] values) {
        if (values.length == 0) {
            return 0;
        }
        long[] sorted = values.clone();
        Arrays.sort(sorted);
        switch (this) {
            case LatencyMethodMean:
                return mean(sorted, 0, sorted.length);
            case LatencyMethodMedian:
                int mid = sorted.length / 2;
                return sorted.length % 2 == 1 ? sorted[mid] : (sorted[mid - 1] + sorted[mid]) / 2;
            case LatencyMethodTrimmedMean:
                int trim = sorted.length / 10;
                return mean(sorted, trim, sorted.length - trim);
            default:
                return sorted[0];
        }
    }

    private static long mean(long[] sorted, int from, int to) {
        long sum = 0;
        for (int i = from; i < to; i++) {
            sum += sorted[i];
        }
        return sum / Math.max(1, to - from);
    }
}
