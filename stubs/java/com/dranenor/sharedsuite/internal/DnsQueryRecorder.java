// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Keeps the host names the suite looked up, in order. */
public class DnsQueryRecorder {
    private final List<String> queries = Collections.synchronizedList(new ArrayList<>());

    public DnsQueryRecorder(ThreadFactory threadFactory) {
    }

    public void record(String host) {
        queries.add(host);
    }

    public List<String> getQueries() {
        return new ArrayList<>(queries);
    }
}
