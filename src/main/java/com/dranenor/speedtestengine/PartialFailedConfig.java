package com.dranenor.speedtestengine;

/**
 * Settings of the report queue and its uploads (the {@code <pf>} element of the config): where
 * reports go, how many are sent per batch, how many are kept, how often an upload is retried.
 * PartialFailedConfigStorage persists it; ReportQueue and ReportQueueProcessor read it.
 */
public class PartialFailedConfig
{
    // Batch of one and two attempts, as BatchReportProcessor's DEFAULT_BATCH_SIZE and
    // MAX_UPLOAD_ATTEMPTS
    private static final int DEFAULT_BATCH_SIZE = 1;
    private static final int DEFAULT_MAX_UPLOAD_ATTEMPTS = 2;
    private static final int DEFAULT_QUEUE_SIZE = 100;
    private static final long DEFAULT_SENSOR_WATCH_MAX_MILLIS = 10_000L;

    private String url;
    private int queueSize = DEFAULT_QUEUE_SIZE;
    private int batchSize = DEFAULT_BATCH_SIZE;
    private long sensorWatchMaxMillis = DEFAULT_SENSOR_WATCH_MAX_MILLIS;
    private int maxUploadAttempts = DEFAULT_MAX_UPLOAD_ATTEMPTS;
    private boolean sendAllReports;
    private boolean sendExtendedReports;

    public PartialFailedConfig()
    {
    }

    public PartialFailedConfig(PartialFailedConfig other)
    {
        url = other.url;
        queueSize = other.queueSize;
        batchSize = other.batchSize;
        sensorWatchMaxMillis = other.sensorWatchMaxMillis;
        maxUploadAttempts = other.maxUploadAttempts;
        sendAllReports = other.sendAllReports;
        sendExtendedReports = other.sendExtendedReports;
    }

    /**
     * A new object holding the built-in defaults (no url).
     */
    public static PartialFailedConfig getDefaults()
    {
        return new PartialFailedConfig();
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public int getQueueSize()
    {
        return queueSize;
    }

    public void setQueueSize(int queueSize)
    {
        this.queueSize = queueSize;
    }

    public int getBatchSize()
    {
        return batchSize;
    }

    public void setBatchSize(int batchSize)
    {
        this.batchSize = batchSize;
    }

    public long getSensorWatchMaxMillis()
    {
        return sensorWatchMaxMillis;
    }

    public void setSensorWatchMaxMillis(long sensorWatchMaxMillis)
    {
        this.sensorWatchMaxMillis = sensorWatchMaxMillis;
    }

    public int getMaxUploadAttempts()
    {
        return maxUploadAttempts;
    }

    public void setMaxUploadAttempts(int maxUploadAttempts)
    {
        this.maxUploadAttempts = maxUploadAttempts;
    }

    public boolean isSendAllReports()
    {
        return sendAllReports;
    }

    public void setSendAllReports(boolean sendAllReports)
    {
        this.sendAllReports = sendAllReports;
    }

    public boolean isSendExtendedReports()
    {
        return sendExtendedReports;
    }

    public void setSendExtendedReports(boolean sendExtendedReports)
    {
        this.sendExtendedReports = sendExtendedReports;
    }
}
