package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

/** Stand-in for Firebase Performance Monitoring (not served): hands out traces that record locally and send nothing. */
public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public Trace newTrace(String traceName) {
        return new Trace(traceName);
    }
}
