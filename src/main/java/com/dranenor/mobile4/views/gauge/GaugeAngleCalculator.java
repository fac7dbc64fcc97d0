package com.dranenor.mobile4.views.gauge;

/**
 * Turns a speed into the fraction of the gauge's arc to fill. The gauge draws its interval labels
 * evenly along the arc, so the fill is linear inside each interval: with labels 0, 5, 10, 50 a
 * speed of 30 lies halfway through the third interval and fills (2 + 0.5) / 3 of the arc.
 */
public class GaugeAngleCalculator {

    private int[] intervals;

    public GaugeAngleCalculator(int[] intervals) {
        this.intervals = intervals;
    }

    public void resetIntervals(int[] intervals) {
        this.intervals = intervals;
    }

    /** 0 at or below the first label, 1 at or above the last. */
    public double gaugeFillPercentage(double speed) {
        int last = intervals.length - 1;
        if (last < 1 || speed <= intervals[0]) {
            return 0;
        }
        for (int i = 0; i < last; i++) {
            if (speed < intervals[i + 1]) {
                double within = (speed - intervals[i]) / (intervals[i + 1] - intervals[i]);
                return (i + within) / last;
            }
        }
        return 1;
    }
}
