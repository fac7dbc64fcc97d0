package com.obrazo.sdk.workers;

import android.content.Context;

/**
 * Plain stand-in for the crowd measurement SDK core's traceroute upload worker (not served by any
 * registry; its upload endpoint is not in the tree): takes the collected traceroute results off
 * the queue and sends nothing.
 */
public class SentTraceRouteWorker extends BaseMetricsWorker {
    @Override
    public void runMeasurement(Context context) {
        super.runMeasurement(context);
        CollectTraceRouteWorker.COLLECTED.clear();
        measurementFinished = true;
    }
}
