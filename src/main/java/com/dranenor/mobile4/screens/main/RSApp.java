package com.dranenor.mobile4.screens.main;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranenor.lang.Duplicable;

/**
 * The app-wide renderable state the main screen draws (the RenderableLayer&lt;RSApp&gt; of
 * AppUiModule): the engine's stage and results, the provider, the selected server, the VPN, the
 * connection mode, unit and scale, the end-of-test survey, the network status, lab mode, whether
 * ads show and whether the device is a tablet. The RL adapters change a duplicate and publish it.
 */
public class RSApp implements Duplicable<RSApp> {
    @NonNull
    private RSEngine mEngine = new RSEngine();
    @NonNull
    private RSVpn mVpn = new RSVpn();
    @NonNull
    private RSConnections mConnections = RSConnections.defaults();
    @Nullable
    private RSUnitAndScale mUnitAndScale = RSUnitAndScale.Companion.getDEFAULT();
    @Nullable
    private RSSurvey mTestResultSurvey;
    @Nullable
    private RSNetworkStatus mNetworkStatus;
    @Nullable
    private RSProvider mProvider;
    @Nullable
    private RSServer mServer;
    private boolean mIsTablet;
    private boolean mLabMode;
    private boolean mAdsEnabled;

    /**
     * A deep copy: changing the copy's engine, results, VPN or provider leaves this one as it is.
     */
    @Override
    public RSApp duplicate() {
        RSApp copy = new RSApp();
        copy.mEngine = mEngine.duplicate();
        copy.mVpn = mVpn.duplicate();
        copy.mConnections = mConnections.copy();
        copy.mUnitAndScale = mUnitAndScale == null ? null : mUnitAndScale.copy();
        copy.mTestResultSurvey = mTestResultSurvey == null ? null : mTestResultSurvey.duplicate();
        copy.mNetworkStatus = mNetworkStatus == null ? null : mNetworkStatus.copy();
        copy.mProvider = mProvider == null ? null : mProvider.copy();
        copy.mServer = mServer == null ? null : mServer.copy();
        copy.mIsTablet = mIsTablet;
        copy.mLabMode = mLabMode;
        copy.mAdsEnabled = mAdsEnabled;
        return copy;
    }

    @NonNull
    public RSEngine getEngine() {
        return mEngine;
    }

    @NonNull
    public RSVpn getVpn() {
        return mVpn;
    }

    public void setVpn(@NonNull RSVpn vpn) {
        mVpn = vpn;
    }

    @NonNull
    public RSConnections getConnections() {
        return mConnections;
    }

    public void setConnections(@NonNull RSConnections connections) {
        mConnections = connections;
    }

    @Nullable
    public RSUnitAndScale getUnitAndScale() {
        return mUnitAndScale;
    }

    public void setUnitAndScale(@Nullable RSUnitAndScale unitAndScale) {
        mUnitAndScale = unitAndScale;
    }

    @Nullable
    public RSSurvey getTestResultSurvey() {
        return mTestResultSurvey;
    }

    public void setTestResultSurvey(@Nullable RSSurvey testResultSurvey) {
        mTestResultSurvey = testResultSurvey;
    }

    @Nullable
    public RSNetworkStatus getNetworkStatus() {
        return mNetworkStatus;
    }

    public void setNetworkStatus(@Nullable RSNetworkStatus networkStatus) {
        mNetworkStatus = networkStatus;
    }

    /**
     * The current network provider; null while disconnected.
     */
    @Nullable
    public RSProvider getProvider() {
        return mProvider;
    }

    public void setProvider(@Nullable RSProvider provider) {
        mProvider = provider;
    }

    /**
     * The server the next test runs against; null while none is selected.
     */
    @Nullable
    public RSServer getServer() {
        return mServer;
    }

    public void setServer(@Nullable RSServer server) {
        mServer = server;
    }

    public boolean isTablet() {
        return mIsTablet;
    }

    public void setIsTablet(boolean isTablet) {
        mIsTablet = isTablet;
    }

    public boolean isLabMode() {
        return mLabMode;
    }

    public void setLabMode(boolean labMode) {
        mLabMode = labMode;
    }

    public boolean isAdsEnabled() {
        return mAdsEnabled;
    }

    public void setAdsEnabled(boolean adsEnabled) {
        mAdsEnabled = adsEnabled;
    }
}
