package com.obrazo.sdk.networking.beans.request;

/**
 * Stand-in for the crowd measurement SDK core's metric base (not served by any registry): the
 * measurement context every metric carries (filled by Utils.fillMetric) and the device state the
 * worker adds before saving (BaseMetricsWorker.enrichMetric).
 */
public class BaseMetric {
    public String measurementSource;
    public String measurementTrigger;
    public boolean isInteractive;
    public boolean isForeground;
    public String measurementMode;
    public int measurementIndex;
    public String appState;
    public String screenState;
    public long timestamp;
    public String connectionType;
    public int cellInfoCount;
}
