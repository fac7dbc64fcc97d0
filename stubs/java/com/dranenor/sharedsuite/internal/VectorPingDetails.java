// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

import java.util.ArrayList;
import java.util.List;

/** std::vector<PingDetails>. */
public class VectorPingDetails {
    private final List<PingDetails> details = new ArrayList<>();

    public void add(PingDetails detail) {
        details.add(detail);
    }

    public int size() {
        return details.size();
    }

    public PingDetails get(int index) {
        return details.get(index);
    }
}
