/*
 * Gathers the current test's measurements in one mutable holder that RSEngine carries and
 * duplicates whenever RSApp is duplicated. duplicate makes a copy that can be changed and
 * published while the older state keeps its values. Sub-objects are duplicated or copied, while
 * boxed numbers and primitives are assigned as they are. The download and upload results have no
 * setter, so callers change them in place through their getters, which is why those two must be
 * duplicated rather than shared.
 */
package com.dranenor.mobile4.screens.main;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranenor.lang.Duplicable;

/**
 * The results of the current test as the main screen shows them: download and upload transfers,
 * ping, jitter, packet loss, the result id once the server assigned one, the provider and VPN the
 * test ran with and the contextual indicators computed from it. Null values are not measured yet.
 */
public class RSTestResult implements Duplicable<RSTestResult> {
    /**
     * Starts as an empty result rather than null, so the getters have an object to hand out before
     * any transfer is measured.
     */
    @NonNull
    private RSTransferTestResult mDownloadResult = new RSTransferTestResult();
    @NonNull
    private RSTransferTestResult mUploadResult = new RSTransferTestResult();
    @Nullable
    private Long mPingValue;
    @Nullable
    private Long mMinPingValue;
    @Nullable
    private Long mJitterValue;
    @Nullable
    private Integer mPacketLossSent;
    @Nullable
    private Integer mPacketLossReceived;
    @Nullable
    private Long mResultId;
    @Nullable
    private RSProvider mProvider;
    /**
     * A fresh RSVpn by default; setVpn expects a non-null value, though the annotation is not
     * checked at run time.
     */
    @NonNull
    private RSVpn mVpn = new RSVpn();
    /**
     * The server the test runs against; null until one is selected.
     */
    @Nullable
    private RSServer mHost;
    /**
     * Starts as a fresh indicator, so a result without scores still has one for duplicate to copy.
     */
    @NonNull
    private RSContextualIndicator mContextualIndicator = new RSContextualIndicator();
    /** Stage durations that RenderableTestStateUpdater records. */
    private float mPingDuration;
    /**
     * These durations are set here and carried through duplicate; the ping duration is a float,
     * while the transfer durations are long.
     */
    private long mDownloadDuration;
    private long mUploadDuration;

    @Override
    public RSTestResult duplicate() {
        RSTestResult copy = new RSTestResult();
        // Each transfer result gets its own duplicate, so filling in the copy's download or upload
        // result does not change this one.
        copy.mDownloadResult = mDownloadResult.duplicate();
        copy.mUploadResult = mUploadResult.duplicate();
        // Long and Integer are immutable, so sharing these references is enough.
        copy.mPingValue = mPingValue;
        copy.mMinPingValue = mMinPingValue;
        copy.mJitterValue = mJitterValue;
        copy.mPacketLossSent = mPacketLossSent;
        copy.mPacketLossReceived = mPacketLossReceived;
        copy.mResultId = mResultId;
        // Nullable sub-objects are copied only when present; null stays null.
        copy.mProvider = mProvider == null ? null : mProvider.copy();
        copy.mVpn = mVpn.duplicate();
        copy.mHost = mHost == null ? null : mHost.copy();
        copy.mContextualIndicator = mContextualIndicator.duplicate();
        copy.mPingDuration = mPingDuration;
        copy.mDownloadDuration = mDownloadDuration;
        copy.mUploadDuration = mUploadDuration;
        return copy;
    }

    @NonNull
    public RSTransferTestResult getDownloadResult() {
        return mDownloadResult;
    }

    @NonNull
    public RSTransferTestResult getUploadResult() {
        return mUploadResult;
    }

    @Nullable
    public Long getPingValue() {
        return mPingValue;
    }

    public void setPingValue(@Nullable Long pingValue) {
        mPingValue = pingValue;
    }

    @Nullable
    public Long getMinPingValue() {
        return mMinPingValue;
    }

    public void setMinPingValue(@Nullable Long minPingValue) {
        mMinPingValue = minPingValue;
    }

    @Nullable
    public Long getJitterValue() {
        return mJitterValue;
    }

    public void setJitterValue(@Nullable Long jitterValue) {
        mJitterValue = jitterValue;
    }

    @Nullable
    public Integer getPacketLossSent() {
        return mPacketLossSent;
    }

    public void setPacketLossSent(@Nullable Integer packetLossSent) {
        mPacketLossSent = packetLossSent;
    }

    @Nullable
    public Integer getPacketLossReceived() {
        return mPacketLossReceived;
    }

    public void setPacketLossReceived(@Nullable Integer packetLossReceived) {
        mPacketLossReceived = packetLossReceived;
    }

    @Nullable
    public Long getResultId() {
        return mResultId;
    }

    public void setResultId(@Nullable Long resultId) {
        mResultId = resultId;
    }

    @Nullable
    public RSProvider getProvider() {
        return mProvider;
    }

    public void setProvider(@Nullable RSProvider provider) {
        mProvider = provider;
    }

    @NonNull
    public RSVpn getVpn() {
        return mVpn;
    }

    public void setVpn(@NonNull RSVpn vpn) {
        mVpn = vpn;
    }

    @NonNull
    public RSContextualIndicator getContextualIndicator() {
        return mContextualIndicator;
    }

    /**
     * Replaces the indicator object outright; the earlier instance is not changed.
     */
    public void setContextualIndicator(@NonNull RSContextualIndicator contextualIndicator) {
        mContextualIndicator = contextualIndicator;
    }

    /**
     * Read side of setHost; returns null until a server is set.
     */
    @Nullable
    public RSServer host() {
        return mHost;
    }

    public void setHost(@Nullable RSServer host) {
        mHost = host;
    }

    public void setPingDuration(float pingDuration) {
        mPingDuration = pingDuration;
    }

    public void setDownloadDuration(long downloadDuration) {
        mDownloadDuration = downloadDuration;
    }

    public void setUploadDuration(long uploadDuration) {
        mUploadDuration = uploadDuration;
    }
}
