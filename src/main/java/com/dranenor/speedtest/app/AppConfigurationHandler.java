/*
 * Takes configuration results and republishes them on the thread behind the IHandler: each
 * callback posts a runnable that stores the value, for the kinds that have getters, and notifies
 * the matching listeners. Most callbacks drop a result whose request id differs from the one last
 * given to setRequestIdToHonor; the network-status, video and O2 settings callbacks skip that
 * check. Some kinds keep a set of listeners, others a single slot that each setter overwrites.
 * Getters return the last accepted value or the field's starting value.
 */
package com.dranenor.speedtest.app;

import com.dranenor.framework.EventListener;
import com.dranenor.framework.EventListeners;
import com.dranenor.framework.IHandler;
import com.dranenor.framework.VisibleForInnerAccess;
import com.dranenor.speedtest.sdk.SpeedtestSdkConfig;
import com.dranenor.speedtestengine.CarrierIdentity;
import com.dranenor.speedtestengine.config.AdConfig;
import com.dranenor.speedtestengine.config.BGReportConfigGetter;
import com.dranenor.speedtestengine.config.ConfigurationHandler;
import com.dranenor.speedtestengine.config.CoverageConfig;
import com.dranenor.speedtestengine.config.LoggerConfig;
import com.dranenor.speedtestengine.config.PurchaseConfig;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportSettings;
import com.dranenor.speedtestengine.settings.O2Settings;

import java.util.LinkedList;
import java.util.List;

import kotlin.Pair;

public class AppConfigurationHandler implements ConfigurationHandler {

    /**
     * Only results tagged with this id are accepted. It starts at Integer.MIN_VALUE, so id-checked
     * results are dropped until setRequestIdToHonor runs, unless a result carries that same value.
     */
    @VisibleForInnerAccess
    int mRequestId = Integer.MIN_VALUE;
    /**
     * Every callback body runs inside this handler's post, so stored fields change and listeners
     * run on its thread, in posting order.
     */
    private final IHandler mHandler;
    private AdConfig mAdConfig;
    private PurchaseConfig mPurchaseConfig;
    private BGReportSettings mBGReportConfig;
    private final EventListeners<ConfigurationHandler> mAdConfigListeners = new EventListeners<>();
    private final EventListeners<ConfigurationHandler> mPurchaseConfigListeners = new EventListeners<>();
    private final EventListeners<ConfigurationHandler> mAnalyticsConfigListener = new EventListeners<>();

    private final EventListeners<String> mIspNameListeners = new EventListeners<>();
    private final EventListeners<Pair<String, Integer>> mProviderNameListeners = new EventListeners<>();
    private final EventListeners<BGReportConfigGetter> mBGReportConfigListeners = new EventListeners<>();
    /**
     * Starts empty and is replaced wholesale by the carrier callback; the list reference given
     * there is kept as the new value.
     */
    private List<CarrierIdentity> mUserCarriers = new LinkedList<>();
    /**
     * Null until an accepted coverage result arrives.
     */
    private CoverageConfig mCoverageConfig = null;
    private final EventListeners<ConfigurationHandler> mCoverageConfigListener = new EventListeners<>();
    /**
     * Starts with a created default, so getLoggerConfig does not return null before any logger
     * result arrives.
     */
    private LoggerConfig mLoggerConfig = LoggerConfig.create();
    /**
     * Single-slot listener: it holds at most one listener, a new setter call overwrites it, and
     * while it is null results are stored but no one is told.
     */
    private EventListener<ConfigurationHandler> mLoggerConfigListener = null;
    private boolean mVideoTabAutoplayEnabled;
    private EventListener<ConfigurationHandler> mVideoTabAutoplayConfigListener = null;
    private EventListener<ConfigurationHandler> mEnforceAgConfigListener = null;
    /**
     * Boxed and null until an accepted enforce-ag result, so callers can tell whether one arrived.
     */
    private Boolean mEnforceAgEnabled;
    private Long mEnforceAgMinTouchDurationMillis;
    /**
     * One slot only, even though it is filled by an add method.
     */
    private EventListener<Boolean> mVpnWarningConfigListener = null;
    private final EventListeners<String> mValidateDeviceListeners = new EventListeners<>();
    private final EventListeners<String> mSurveyConfigListeners = new EventListeners<>();
    private final EventListeners<String> mVideoConfigListeners = new EventListeners<>();
    private final EventListeners<String> mNetworkStatusConfigListeners = new EventListeners<>();
    private final EventListeners<O2Settings> mO2SettingsEventListeners = new EventListeners<>();

    /**
     * These listeners receive the SDK config object itself rather than this handler, and the
     * config is not kept here.
     */
    @VisibleForInnerAccess
    protected EventListeners<SpeedtestSdkConfig> mSdkConfigListeners = new EventListeners<>();

    public AppConfigurationHandler(IHandler handler) {
        mHandler = handler;
    }

    @Override
    public void addAdConfigurationListener(EventListener<ConfigurationHandler> listener) {
        mAdConfigListeners.addListener(listener);
    }

    @Override
    public void addBGReportConfigListener(EventListener<BGReportConfigGetter> listener) {
        mBGReportConfigListeners.addListener(listener);
    }

    @Override
    public void addConfigurationUpdatedListener(EventListener<O2Settings> listener) {
        mO2SettingsEventListeners.addListener(listener);
    }

    @Override
    public void addCoverageConfigurationListener(EventListener<ConfigurationHandler> listener) {
        mCoverageConfigListener.addListener(listener);
    }

    @Override
    public void addIspNameListener(EventListener<String> listener) {
        mIspNameListeners.addListener(listener);
    }

    @Override
    public void addNetworkStatusConfigurationListener(EventListener<String> listener) {
        mNetworkStatusConfigListeners.addListener(listener);
    }

    @Override
    public void addProviderNameListener(EventListener<Pair<String, Integer>> listener) {
        mProviderNameListeners.addListener(listener);
    }

    @Override
    public void addPurchaseConfigListener(EventListener<ConfigurationHandler> listener) {
        mPurchaseConfigListeners.addListener(listener);
    }

    @Override
    public void addSdkConfigurationListener(EventListener<SpeedtestSdkConfig> listener) {
        mSdkConfigListeners.addListener(listener);
    }

    @Override
    public void addSurveyConfigurationListener(EventListener<String> listener) {
        mSurveyConfigListeners.addListener(listener);
    }

    @Override
    public void addValidateDeviceListener(EventListener<String> listener) {
        mValidateDeviceListeners.addListener(listener);
    }

    @Override
    public void addVideoConfigurationListener(EventListener<String> listener) {
        mVideoConfigListeners.addListener(listener);
    }

    @Override
    public void addVpnWarningConfigurationListener(EventListener<Boolean> listener) {
        // Replaces rather than adds, so only the latest VPN warning listener is called.
        mVpnWarningConfigListener = listener;
    }

    @Override
    public Long enforceAgMinTouchDurationMillis() {
        return mEnforceAgMinTouchDurationMillis;
    }

    @Override
    public AdConfig getAdConfig() {
        return mAdConfig;
    }

    @Override
    public BGReportSettings getBGReportConfig() {
        return mBGReportConfig;
    }

    @Override
    public CoverageConfig getCoverageConfig() {
        return mCoverageConfig;
    }

    @Override
    public LoggerConfig getLoggerConfig() {
        return mLoggerConfig;
    }

    @Override
    public PurchaseConfig getPurchaseConfig() {
        return mPurchaseConfig;
    }

    @Override
    public List<CarrierIdentity> getUserCarriers() {
        // Returns the stored list itself, the same reference the carrier callback handed in.
        return mUserCarriers;
    }

    @Override
    public Boolean isEnforceAgEnabled() {
        return mEnforceAgEnabled;
    }

    @Override
    public boolean isVideoTabAutoplayEnabled() {
        return mVideoTabAutoplayEnabled;
    }

    @Override
    public void onConfiguration(final AdConfig config, final int requestId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The id is compared when the runnable runs, not when the result arrives; e.g. a
                // result for request 3 is posted, setRequestIdToHonor(4) runs first, and the
                // result is dropped.
                if (mRequestId != requestId) {
                    // Wrong request
                    return;
                }
                mAdConfig = config;
                // Listeners get this handler, not the config, and can read the new value back
                // through getAdConfig.
                mAdConfigListeners.notifyOnEvent(AppConfigurationHandler.this);
            }
        });
    }

    @Override
    public void onConfiguration(final BGReportSettings config, final int requestId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mRequestId != requestId) {
                    // Wrong request
                    return;
                }
                mBGReportConfig = config;
                // Listeners receive this handler typed as a BGReportConfigGetter, not the settings
                // object.
                mBGReportConfigListeners.notifyOnEvent(AppConfigurationHandler.this);
            }
        });
    }

    @Override
    public void onConfigurationUpdated(O2Settings configData) {
        // No request id check and nothing stored: every O2 settings update reaches the current
        // listeners.
        mHandler.post(() -> {
            mO2SettingsEventListeners.notifyOnEvent(configData);
        });
    }

    @Override
    public void onConfiguration(final CoverageConfig config, final int requestId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mRequestId != requestId) {
                    // Wrong request
                    return;
                }
                mCoverageConfig = config;
                mCoverageConfigListener.notifyOnEvent(AppConfigurationHandler.this);
            }
        });
    }

    @Override
    public void onConfiguration(final LoggerConfig config, final int requestId) {
        mHandler.post(() -> {
            if (mRequestId != requestId) {
                // Wrong request
                return;
            }

            mLoggerConfig = config;
            // With no listener set, the config is still stored and can be read later through
            // getLoggerConfig.
            if (mLoggerConfigListener != null) {
                mLoggerConfigListener.onEvent(AppConfigurationHandler.this);
            }
        });
    }

    @Override
    public void onConfiguration(final PurchaseConfig config, final int requestId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mRequestId != requestId) {
                    // Wrong request
                    return;
                }

                mPurchaseConfig = config;
                mPurchaseConfigListeners.notifyOnEvent(AppConfigurationHandler.this);
            }
        });
    }

    @Override
    public void onConfiguration(final List<CarrierIdentity> config, final int requestId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mRequestId != requestId) {
                    // Wrong request
                    return;
                }

                // Stored only; no listener is notified, so readers have to call getUserCarriers.
                mUserCarriers = config;
            }
        });
    }

    @Override
    public void onEnforceAgConfiguration(Boolean enforceAgEnabled, Long enforceAgMinTouchDurationMillis, final int requestId) {
        mHandler.post(() -> {
            if (mRequestId != requestId) {
                // Wrong request
                return;
            }

            // Both values are replaced together, even with nulls, before the listener runs, so it
            // sees a consistent pair.
            mEnforceAgEnabled = enforceAgEnabled;
            mEnforceAgMinTouchDurationMillis = enforceAgMinTouchDurationMillis;
            if (mEnforceAgConfigListener != null) {
                mEnforceAgConfigListener.onEvent(AppConfigurationHandler.this);
            }
        });
    }

    @Override
    public void onISPNameConfiguration(final String configuredIspName, final int requestId) {

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mRequestId != requestId) {
                    // Wrong request
                    return;
                }
                // The ISP name goes straight to the listeners and is not kept, so a listener added
                // later never sees it.
                mIspNameListeners.notifyOnEvent(configuredIspName);

            }
        });
    }

    @Override
    public void onNetworkStatusConfiguration(String networkStatusConfigString, int requestId) {
        // No request id check: results from any request reach the listeners.
        mHandler.post(() -> mNetworkStatusConfigListeners.notifyOnEvent(networkStatusConfigString));
    }

    @Override
    public void onProviderNameConfiguration(final Pair<String, Integer> configuredProvider,
                                            final int requestId) {

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mRequestId != requestId) {
                    // Wrong request
                    return;
                }
                // The pair is forwarded and not kept; later listeners miss it.
                mProviderNameListeners.notifyOnEvent(configuredProvider);
            }
        });
    }

    @Override
    public void onSdkConfiguration(SpeedtestSdkConfig configData, int requestId) {

        mHandler.post(() -> {
            if (mRequestId != requestId) {
                // Wrong request
                return;
            }

            // Passed on and not stored; there is no getter for the SDK config.
            mSdkConfigListeners.notifyOnEvent(configData);
        });
    }

    @Override
    public void onSurveyConfiguration(String survey, int requestId) {
        mHandler.post(() -> {
            if (mRequestId != requestId) {
                // Wrong request
                return;
            }
            // The survey string is forwarded as-is and not kept.
            mSurveyConfigListeners.notifyOnEvent(survey);
        });
    }

    @Override
    public void onValidateDevice(final String validationId, final int requestId) {
        // Checked before posting, so a null validation id never reaches the handler or the
        // listeners; no other callback here filters null input.
        if (validationId == null) {
            return;
        }

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mRequestId != requestId) {
                    // Wrong request
                    return;
                }

                mValidateDeviceListeners.notifyOnEvent(validationId);
            }
        });
    }

    @Override
    public void onVideoConfiguration(String videoConfigString, int requestId) {
        // No request id check, like the network-status callback, and the string is not kept.
        mHandler.post(() -> mVideoConfigListeners.notifyOnEvent(videoConfigString));
    }

    @Override
    public void onVideoTabAutoplayConfiguration(boolean enabled, final int requestId) {
        mHandler.post(() -> {
            if (mRequestId != requestId) {
                // Wrong request
                return;
            }

            // Primitive field, false until an accepted result sets it.
            mVideoTabAutoplayEnabled = enabled;
            if (mVideoTabAutoplayConfigListener != null) {
                mVideoTabAutoplayConfigListener.onEvent(AppConfigurationHandler.this);
            }
        });
    }

    @Override
    public void onVpnWarningConfiguration(Boolean enabled, int requestId) {
        mHandler.post(() -> {
            if (mRequestId != requestId) {
                // Wrong request
                return;
            }
            // The listener gets the Boolean itself, which may be null, rather than this handler.
            if (mVpnWarningConfigListener != null) {
                mVpnWarningConfigListener.onEvent(enabled);
            }
        });
    }

    @Override
    public void removeAdConfigurationListener(EventListener<ConfigurationHandler> listener) {
        // Removing a listener that was never added is passed to EventListeners as is; this class
        // adds no check.
        mAdConfigListeners.removeListener(listener);
    }

    @Override
    public void removeCoverageConfigurationListener(EventListener<ConfigurationHandler> listener) {
        mCoverageConfigListener.removeListener(listener);
    }

    @Override
    public void removeIspNameListener(EventListener<String> listener) {
        mIspNameListeners.removeListener(listener);
    }

    @Override
    public void removeProviderNameListener(EventListener<Pair<String, Integer>> listener) {
        mProviderNameListeners.removeListener(listener);
    }

    @Override
    public void removePurchaseConfigListener(EventListener<ConfigurationHandler> listener) {
        mPurchaseConfigListeners.removeListener(listener);
    }

    @Override
    public void removeSurveyConfigurationListener(EventListener<String> listener) {
        mSurveyConfigListeners.removeListener(listener);
    }

    @Override
    public void removeValidateDeviceListener(EventListener<String> listener) {
        mValidateDeviceListeners.removeListener(listener);
    }

    @Override
    public void setEnforceAgConfigurationListener(EventListener<ConfigurationHandler> listener) {
        mEnforceAgConfigListener = listener;
    }

    @Override
    public void setLoggerConfigurationListener(EventListener<ConfigurationHandler> listener) {
        mLoggerConfigListener = listener;
    }

    @Override
    public void setRequestIdToHonor(int requestId) {
        // Id-checked results carrying any other id are dropped from now on, including ones already
        // posted but not yet run.
        mRequestId = requestId;
    }

    @Override
    public void setVideoTabAutoplayConfigurationListener(EventListener<ConfigurationHandler> listener) {
        mVideoTabAutoplayConfigListener = listener;
    }
}
