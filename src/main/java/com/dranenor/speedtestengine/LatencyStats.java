/*
 * Collects latency samples in arrival order, keeps the smallest one seen, and computes jitter as
 * the mean absolute difference between consecutive samples.
 */
package com.dranenor.speedtestengine;

import java.util.ArrayList;
import java.util.List;

public class LatencyStats extends BaseEstimator {
	
	/**
	 * -1 means no sample has been added yet, so the first sample always becomes the minimum.
	 */
	private int minimum = -1;
    private List<Integer> samples = new ArrayList<Integer>();
    
    public LatencyStats(int decimalPlaces) {
        super(decimalPlaces);
    }
	
    public float computeJitter() {
        float retval = 0.0f;
        int jitterDiffSum = 0;
        // There are n gaps between consecutive samples; with zero or one sample n is at most 0,
        // the loop is skipped and jitter is 0. For samples 10, 14, 11: (4 + 3) / 2 = 3.5.
        int n = samples.size() - 1;

        for (int i = 0; i < n; ++i) {
            int next = i + 1;
            jitterDiffSum += Math.abs(samples.get(i) - samples.get(next));
        }

        if (n > 0) {
            retval = (float) jitterDiffSum / (float) n;
        }
        return retval;
    }

    public int getMinimum() {
		return minimum;
	}

	public void addSample(int latency) {
        samples.add(latency);
        if (minimum == -1 || minimum > latency) {
            minimum = latency;
        }
    }
    
    
}
