/*
 * Defines the setters that StageConfigValue.StageConfigValueBuilder implements;
 * StageConfig2.builder() and its download and upload presets return that implementation. The four
 * engine-named setters only delegate to the abstract ones, so whichever name is called last for a
 * value wins.
 */
package com.dranenor.sharedsuite;

/**
 * Builds a StageConfig2. Besides the setters named after the values, it answers to the names the
 * engine's suite code uses for some of them (setSndBufferSize, setRcvBufferSize,
 * setBandwidthMeasureMethod, setMaxDuration for the network timeout).
 */
public abstract class StageConfigBuilder {
    public abstract StageConfigBuilder setStageType(int stageType);

    public abstract StageConfigBuilder setMeasureMethod(StageConfig2.MeasureMethod measureMethod);

    public abstract StageConfigBuilder setNetworkTimeout(short networkTimeout);

    public abstract StageConfigBuilder setMaxDurationSeconds(int maxDurationSeconds);

    public abstract StageConfigBuilder setMinDurationSeconds(int minDurationSeconds);

    public abstract StageConfigBuilder setMaxBytesPerConnection(long maxBytesPerConnection);

    public abstract StageConfigBuilder setMaxBytes(long maxBytes);

    public abstract StageConfigBuilder setPacketSize(long packetSize);

    /**
     * A short; the StageConfig2 presets use 4 for download and 2 for upload, and toStageConfig
     * passes this on as the connection count.
     */
    public abstract StageConfigBuilder setThreadCount(short threadCount);

    public abstract StageConfigBuilder setPacketLossDelayMicros(long packetLossDelayMicros);

    public abstract StageConfigBuilder setEnableThroughputStats(boolean enableThroughputStats);

    public abstract StageConfigBuilder setThroughputMinUpdateFrequency(long throughputMinUpdateFrequency);

    public abstract StageConfigBuilder setConnectionSendBufferSize(int connectionSendBufferSize);

    public abstract StageConfigBuilder setConnectionReceiveBufferSize(int connectionReceiveBufferSize);

    public abstract StageConfig2 build();

    public StageConfigBuilder setSndBufferSize(int size) {
        return setConnectionSendBufferSize(size);
    }

    public StageConfigBuilder setRcvBufferSize(int size) {
        return setConnectionReceiveBufferSize(size);
    }

    public StageConfigBuilder setBandwidthMeasureMethod(StageConfig2.MeasureMethod measureMethod) {
        return setMeasureMethod(measureMethod);
    }

    /**
     * Despite its name, this sets the network timeout, not the stage length; setMaxDurationSeconds
     * sets that, which toStageConfig turns into microseconds.
     */
    public StageConfigBuilder setMaxDuration(short networkTimeout) {
        return setNetworkTimeout(networkTimeout);
    }
}
