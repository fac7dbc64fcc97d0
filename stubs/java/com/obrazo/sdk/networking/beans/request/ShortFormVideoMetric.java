/*
 * A plain data holder for one short-video measurement that adds its own fields to those inherited
 * from BaseMetric. Each setter is named after its field and returns nothing, so calls cannot be
 * chained. Only time to start, rebuffering time, rebuffering count and stalled time have readers.
 * videoLength, measurementSequenceId, serverIp and metricId have no setter and can only be
 * assigned through their public fields.
 */
package com.obrazo.sdk.networking.beans.request;

import com.obrazo.sdk.networking.beans.response.ShortFormVideoSource;

/**
 * Stand-in for the crowd measurement SDK core's short-form video metric (not served by any
 * registry): what CollectShortVideoMetricsWorker records for one played video (times in ms).
 */
public class ShortFormVideoMetric extends BaseMetric {
    public String accessTechStart;
    public String accessTechEnd;
    public int accessTechNumChanges;
    public long bytesSent;
    public long bytesReceived;
    public long videoTimeToStart;
    public long videoRebufferingTime;
    public int videoRebufferingCount;
    public long videoStalledTime;
    public int videoStalledCount;
    public long videoInitialBufferingTime;
    public boolean isVideoFailsToStart;
    public boolean inStreamFailure;
    public long videoQualityTime144p;
    public long videoQualityTime240p;
    public long videoQualityTime360p;
    public long videoQualityTime480p;
    public long videoQualityTime720p;
    public long videoQualityTime1080p;
    public long videoQualityTime1440p;
    public long videoQualityTime2160p;
    public long videoQualityTimeHighRes;
    public long videoQualityTimeDefault;
    public long videoQualityTimeUnknown;
    public int videoLength;
    public String measurementSequenceId;
    public String fileUrl;
    public String serverIp;
    public ShortFormVideoSource videoSource;
    public int metricId;
    public int stateDuringMeasurement;

    public void accessTechStart(String value) { accessTechStart = value; }
    public void accessTechEnd(String value) { accessTechEnd = value; }
    public void accessTechNumChanges(int value) { accessTechNumChanges = value; }
    public void bytesSent(long value) { bytesSent = value; }
    public void bytesReceived(long value) { bytesReceived = value; }
    public long videoTimeToStart() { return videoTimeToStart; }
    public void videoTimeToStart(long value) { videoTimeToStart = value; }
    public long videoRebufferingTime() { return videoRebufferingTime; }
    public void videoRebufferingTime(long value) { videoRebufferingTime = value; }
    public int videoRebufferingCount() { return videoRebufferingCount; }
    public void videoRebufferingCount(int value) { videoRebufferingCount = value; }
    public long videoStalledTime() { return videoStalledTime; }
    public void videoStalledTime(long value) { videoStalledTime = value; }
    public void videoStalledCount(int value) { videoStalledCount = value; }
    public void videoInitialBufferingTime(long value) { videoInitialBufferingTime = value; }
    public void isVideoFailsToStart(boolean value) { isVideoFailsToStart = value; }
    public void inStreamFailure(boolean value) { inStreamFailure = value; }
    public void videoQualityTime144p(long value) { videoQualityTime144p = value; }
    public void videoQualityTime240p(long value) { videoQualityTime240p = value; }
    public void videoQualityTime360p(long value) { videoQualityTime360p = value; }
    public void videoQualityTime480p(long value) { videoQualityTime480p = value; }
    public void videoQualityTime720p(long value) { videoQualityTime720p = value; }
    public void videoQualityTime1080p(long value) { videoQualityTime1080p = value; }
    public void videoQualityTime1440p(long value) { videoQualityTime1440p = value; }
    public void videoQualityTime2160p(long value) { videoQualityTime2160p = value; }
    public void videoQualityTimeHighRes(long value) { videoQualityTimeHighRes = value; }
    public void videoQualityTimeDefault(long value) { videoQualityTimeDefault = value; }
    public void videoQualityTimeUnknown(long value) { videoQualityTimeUnknown = value; }
    public void fileUrl(String value) { fileUrl = value; }
    public void videoSource(ShortFormVideoSource value) { videoSource = value; }
    public void stateDuringMeasurement(int value) { stateDuringMeasurement = value; }
}
