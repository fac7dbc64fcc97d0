/*
 * Three groups of members: on… calls deliver a parsed config section tagged with its request id,
 * add/remove/set methods register listeners per section, and getters expose the values kept.
 * setRequestIdToHonor has to be called with the fetching request's id before that request's
 * sections arrive, or they will not count. Listeners of some sections get the section's value;
 * others get the handler and read it back through a getter.
 */
package com.dranenor.speedtestengine.config;

import com.dranenor.framework.EventListener;
import com.dranenor.speedtest.sdk.SpeedtestSdkConfig;
import com.dranenor.speedtestengine.CarrierIdentity;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportSettings;
import com.dranenor.speedtestengine.settings.O2Settings;

import java.util.List;

import kotlin.Pair;

/**
 * Receives the sections of the client config as they are parsed (each tagged with the id of the
 * request that fetched it; only the request set by setRequestIdToHonor counts), keeps the current
 * values and tells the listeners of each section.
 */
public interface ConfigurationHandler extends BGReportConfigGetter {

    /**
     * Ad, coverage and purchase listeners receive the handler itself, not the section, and read
     * the new value through getAdConfig, getCoverageConfig or getPurchaseConfig.
     */
    void addAdConfigurationListener(EventListener<ConfigurationHandler> listener);

    void addBGReportConfigListener(EventListener<BGReportConfigGetter> listener);

    /**
     * Typed the same as onConfigurationUpdated's argument, which is the only section call without
     * a request id.
     */
    void addConfigurationUpdatedListener(EventListener<O2Settings> listener);

    void addCoverageConfigurationListener(EventListener<ConfigurationHandler> listener);

    void addIspNameListener(EventListener<String> listener);

    /**
     * The network status, survey, validation and video sections arrive and are passed on as raw
     * strings.
     */
    void addNetworkStatusConfigurationListener(EventListener<String> listener);

    void addProviderNameListener(EventListener<Pair<String, Integer>> listener);

    void addPurchaseConfigListener(EventListener<ConfigurationHandler> listener);

    void addSdkConfigurationListener(EventListener<SpeedtestSdkConfig> listener);

    void addSurveyConfigurationListener(EventListener<String> listener);

    void addValidateDeviceListener(EventListener<String> listener);

    void addVideoConfigurationListener(EventListener<String> listener);

    void addVpnWarningConfigurationListener(EventListener<Boolean> listener);

    /**
     * Both enforce-ag values arrive together through onEnforceAgConfiguration; they are boxed,
     * unlike isVideoTabAutoplayEnabled.
     */
    Long enforceAgMinTouchDurationMillis();

    AdConfig getAdConfig();

    /**
     * Repeats the method inherited from BGReportConfigGetter.
     */
    BGReportSettings getBGReportConfig();

    CoverageConfig getCoverageConfig();

    LoggerConfig getLoggerConfig();

    PurchaseConfig getPurchaseConfig();

    List<CarrierIdentity> getUserCarriers();

    Boolean isEnforceAgEnabled();

    boolean isVideoTabAutoplayEnabled();

    void onConfiguration(AdConfig config, int requestId);

    void onConfiguration(BGReportSettings config, int requestId);

    void onConfigurationUpdated(O2Settings configData);

    void onConfiguration(CoverageConfig config, int requestId);

    void onConfiguration(LoggerConfig config, int requestId);

    void onConfiguration(PurchaseConfig config, int requestId);

    void onConfiguration(List<CarrierIdentity> config, int requestId);

    void onEnforceAgConfiguration(Boolean enforceAgEnabled, Long enforceAgMinTouchDurationMillis, int requestId);

    void onISPNameConfiguration(String configuredIspName, int requestId);

    void onNetworkStatusConfiguration(String networkStatusConfigString, int requestId);

    void onProviderNameConfiguration(Pair<String, Integer> configuredProvider, int requestId);

    void onSdkConfiguration(SpeedtestSdkConfig configData, int requestId);

    void onSurveyConfiguration(String survey, int requestId);

    void onValidateDevice(String validationId, int requestId);

    void onVideoConfiguration(String videoConfigString, int requestId);

    /**
     * Takes a primitive boolean, unlike the vpn warning's Boolean, so this section always carries
     * a value.
     */
    void onVideoTabAutoplayConfiguration(boolean enabled, int requestId);

    void onVpnWarningConfiguration(Boolean enabled, int requestId);

    void removeAdConfigurationListener(EventListener<ConfigurationHandler> listener);

    void removeCoverageConfigurationListener(EventListener<ConfigurationHandler> listener);

    void removeIspNameListener(EventListener<String> listener);

    void removeProviderNameListener(EventListener<Pair<String, Integer>> listener);

    void removePurchaseConfigListener(EventListener<ConfigurationHandler> listener);

    void removeSurveyConfigurationListener(EventListener<String> listener);

    void removeValidateDeviceListener(EventListener<String> listener);

    /**
     * Enforce-ag, logger and video-autoplay listeners are set rather than added, and have no
     * remove counterpart here.
     */
    void setEnforceAgConfigurationListener(EventListener<ConfigurationHandler> listener);

    void setLoggerConfigurationListener(EventListener<ConfigurationHandler> listener);

    /**
     * Sections whose request id differs from the one given here do not count.
     */
    void setRequestIdToHonor(int requestId);

    void setVideoTabAutoplayConfigurationListener(EventListener<ConfigurationHandler> listener);
}
