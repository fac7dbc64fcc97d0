package com.obrazo.sdk.utils;

import android.os.PowerManager;

import com.obrazo.sdk.networking.beans.request.BaseMetric;

/**
 * Stand-in for the crowd measurement SDK core's utilities (not served by any registry): copies a
 * measurement's context onto its metric.
 */
public final class Utils {
    private Utils() {
    }

    public static void fillMetric(BaseMetric metric, String measurementSource, String measurementTrigger,
                                  PowerManager powerManager, boolean isForeground, String measurementMode,
                                  int measurementIndex, String appState, String screenState) {
        metric.measurementSource = measurementSource;
        metric.measurementTrigger = measurementTrigger;
        metric.isInteractive = powerManager != null && powerManager.isInteractive();
        metric.isForeground = isForeground;
        metric.measurementMode = measurementMode;
        metric.measurementIndex = measurementIndex;
        metric.appState = appState;
        metric.screenState = screenState;
    }
}
