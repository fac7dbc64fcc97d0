package com.dranenor.sharedsuite;

/**
 * Events of one host's trace route, in order: onBegin once, onTraceHopCreated per hop, then
 * onComplete or onError. Elapsed times are in microseconds.
 */
public interface TraceRouteListener {

    void onBegin(String host, String ip);

    void onComplete(long elapsedMicros);

    void onError(long elapsedMicros, SuiteError2 error);

    void onTraceHopCreated(VideoStageParams hop);
}
