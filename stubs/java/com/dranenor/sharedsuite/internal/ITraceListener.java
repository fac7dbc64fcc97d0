// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

/** Told of one trace route's progress (the SWIG director the runner overrides); does nothing by default. */
public class ITraceListener {
    public void onBegin(String host, String ip) {
    }

    public void onComplete(long elapsedMicros) {
    }

    public void onError(long elapsedMicros, Error error) {
    }

    public void onTraceHopCreated(TraceHop hop) {
    }
}
