// Stands in for the native suite's SWIG proxy DequeThroughputSample (std::deque<Sample>); the native
// library is replaced by plain Java in this package.
package com.dranenor.sharedsuite.internal;

import java.util.ArrayList;
import java.util.List;

/** The throughput samples of a stage, in order. */
public class DequeThroughputSample {
    private final List<Sample> samples;

    public DequeThroughputSample() {
        this(new ArrayList<>());
    }

    public DequeThroughputSample(List<Sample> samples) {
        this.samples = new ArrayList<>(samples);
    }

    public long size() {
        return samples.size();
    }

    public Sample getitem(int index) {
        return samples.get(index);
    }

    public void add(Sample sample) {
        samples.add(sample);
    }
}
