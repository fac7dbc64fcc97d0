package com.dranenor.sharedsuite;

import com.dranenor.sharedsuite.internal.StageType;

/**
 * The settings of one transfer stage of a v3 suite (StageConfigValue holds them): stage type
 * (2 download, 3 upload), how the bandwidth is measured, durations, byte limits, thread count and
 * connection buffers. toStageConfig turns them into the native suite's stage.
 */
public abstract class StageConfig2 {

    /** Which side measures the bandwidth. */
    public enum MeasureMethod {
        Client,
        Server
    }

    static final int STAGE_DOWNLOAD = 2;
    static final int STAGE_UPLOAD = 3;

    public abstract int getStageType();

    public abstract MeasureMethod getMeasureMethod();

    public abstract short getNetworkTimeout();

    public abstract int getMaxDurationSeconds();

    public abstract int getMinDurationSeconds();

    public abstract long getMaxBytesPerConnection();

    public abstract long getMaxBytes();

    public abstract long getPacketSize();

    public abstract short getThreadCount();

    public abstract long getPacketLossDelayMicros();

    public abstract boolean isEnableThroughputStats();

    public abstract long getThroughputMinUpdateFrequency();

    public abstract int getConnectionSendBufferSize();

    public abstract int getConnectionReceiveBufferSize();

    public abstract StageConfigBuilder newBuilder();

    public static StageConfigBuilder builder() {
        return new StageConfigValue.StageConfigValueBuilder();
    }

    /** A download stage with every value set to its default; callers change what they need. */
    public static StageConfigBuilder downloadBuilder() {
        return withDefaults(STAGE_DOWNLOAD);
    }

    public static StageConfigBuilder uploadBuilder() {
        return withDefaults(STAGE_UPLOAD);
    }

    public static StageConfigBuilder defaultDownloadBuilder() {
        return downloadBuilder();
    }

    public static StageConfigBuilder defaultUploadBuilder() {
        return uploadBuilder();
    }

    private static StageConfigBuilder withDefaults(int stageType) {
        return builder()
                .setStageType(stageType)
                .setMeasureMethod(MeasureMethod.Client)
                .setNetworkTimeout((short) 10)
                .setMaxDurationSeconds(15)
                .setMinDurationSeconds(5)
                .setMaxBytesPerConnection(0)
                .setMaxBytes(0)
                .setPacketSize(1 << 20)
                .setThreadCount((short) (stageType == STAGE_DOWNLOAD ? 4 : 2))
                .setPacketLossDelayMicros(0)
                .setEnableThroughputStats(false)
                .setThroughputMinUpdateFrequency(0)
                .setConnectionSendBufferSize(0)
                .setConnectionReceiveBufferSize(0);
    }

    /** The native suite's stage: its type, connections and duration. */
    com.dranenor.sharedsuite.internal.StageConfig toStageConfig() {
        com.dranenor.sharedsuite.internal.StageConfig stage = new com.dranenor.sharedsuite.internal.StageConfig(
                getStageType() == STAGE_UPLOAD ? StageType.StageTypeUpload : StageType.StageTypeDownload);
        stage.setConnections(getThreadCount());
        stage.setDurationMicros(getMaxDurationSeconds() * 1_000_000L);
        return stage;
    }
}
