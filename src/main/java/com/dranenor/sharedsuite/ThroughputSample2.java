/*
 * Converts internal throughput samples into elapsed/received values; fromDeque walks the deque by
 * index, converts each item, drops nulls, and returns an empty list for a null deque.
 */
package com.dranenor.sharedsuite;

import com.dranenor.sharedsuite.internal.DequeThroughputSample;
import com.dranenor.sharedsuite.internal.Sample;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wraps a com.dranenor.sharedsuite.internal.Sample
 */
public abstract class ThroughputSample2 {
  public abstract long getElapsed();
  public abstract long getReceived();

  static ThroughputSample2 fromSample(Sample sample) {
    if (sample == null) {
      return null;
    }
    return new ThroughputSample(sample.getElapsed(), sample.getReceived());
  }

  static List<ThroughputSample2> fromDeque(DequeThroughputSample samples) {
    if (samples == null) {
      return Collections.emptyList();
    }

    // The deque size is narrowed to int, which sets both the list capacity and the loop bound.
    final int size = (int)samples.size();
    List<ThroughputSample2> decodedSamples = new ArrayList<>(size);

    for (int i = 0; i < size; i++) {
      final ThroughputSample2 sample = fromSample(samples.getitem(i));
      // Null items are skipped, so the result can be shorter than the deque.
      if (sample != null) {
        decodedSamples.add(sample);
      }
    }

    return decodedSamples;
  }
}
