package com.obrazo.sdk.workers;

import android.content.Context;

import com.obrazo.sdk.networking.beans.request.BaseMetric;
import com.obrazo.sdk.utils.TimberUtils;
import com.obrazo.sdk.utils.TrackingHelper;

import java.util.List;

/**
 * Stand-in for the crowd measurement SDK core's measurement worker base (not served by any
 * registry; the SDK's scheduler is not in the tree): execute runs the worker's measurement on the
 * calling thread; enrichMetric stamps a metric with the time and the connection type (and, with
 * cell info, the number of cells seen) and then calls back. The context flags are set by whoever
 * starts the worker.
 */
public abstract class BaseMetricsWorker {
    public static volatile boolean background;
    public static volatile String measurementSource;

    public volatile boolean measurementFinished;
    public boolean isForeground;
    public String measurementTrigger;
    public String measurementMode;
    public int measurementIndex;
    public String appState;
    public String screenState;

    /** The worker is being stopped (runInForeground: the app is in the foreground). */
    public void onDeactivated(boolean runInForeground) {
    }

    public void runMeasurement(Context context) {
        measurementFinished = false;
    }

    public final void execute(Context context) {
        try {
            runMeasurement(context);
        } catch (RuntimeException e) {
            TimberUtils.logThrowable(e);
        }
    }

    public void enrichMetric(Context context, BaseMetric metric, Runnable onEnriched) {
        metric.timestamp = System.currentTimeMillis();
        metric.connectionType = TrackingHelper.getInstance().getConnectionType(context).toString();
        onEnriched.run();
    }

    public void enrichMetricWithCellInfo(Context context, BaseMetric metric, List<?> cellInfo, Runnable onEnriched) {
        metric.cellInfoCount = cellInfo.size();
        enrichMetric(context, metric, onEnriched);
    }
}
