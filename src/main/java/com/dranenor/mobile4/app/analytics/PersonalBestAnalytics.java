package com.dranenor.mobile4.app.analytics;

import com.dranenor.commoncardsframework.adapters.NetworkType;
import com.dranenor.speedtestengine.SpeedTestResult;

/**
 * Personal-best analytics as the graph hands them out (AppModule.providesPersonalBestAnalytics,
 * PersonalBestAnalyticsImpl): the share events of the three screens that share a result, and the
 * impression of a personal-best badge. PersonalBestAnalyticsImpl implements it (trackImpression =
 * sendPersonalBestImpression, hasPersonalBest = isPersonalBest, trackSpeedtest /
 * trackSpeedResultDetails / trackPersonalBestModal = sendEot / sendDetail /
 * sendPersonalBestScreenShareResult, the same event names and values).
 */
public interface PersonalBestAnalytics {

    void sendEotScreenShareResult(SpeedTestResult result);

    void sendDetailScreenShareResult(SpeedTestResult result);

    void sendPersonalBestScreenShareResult(SpeedTestResult result);

    void sendPersonalBestImpression(boolean isDownloadPB, boolean isUploadPB, NetworkType networkType);
}
