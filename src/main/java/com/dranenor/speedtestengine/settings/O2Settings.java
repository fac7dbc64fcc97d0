/*
 * Gathers the processed config into one object: a few config holders created at construction,
 * whose instances are never replaced, and plain fields that stay null (or false) until their
 * setters run. Only the engine config comes from outside, read once from the provider; the
 * server-search config is reached through it, and the coverage config is asked of
 * configurationData on each call. Getters and setters pass references straight through, with no
 * copying or validation.
 */
package com.dranenor.speedtestengine.settings;

import com.dranenor.speedtest.sdk.SpeedtestSdkConfig;
import com.dranenor.speedtestengine.CarrierIdentity;
import com.dranenor.speedtestengine.KeyedList;
import com.dranenor.speedtestengine.ServerSearchConfig;
import com.dranenor.speedtestengine.config.AdConfig;
import com.dranenor.speedtestengine.config.ConfigurationData;
import com.dranenor.speedtestengine.config.CoverageConfig;
import com.dranenor.speedtestengine.config.LoggerConfig;
import com.dranenor.speedtestengine.config.PurchaseConfig;
import com.dranenor.speedtestengine.config.SpeedTestConfig;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportSettings;

import java.util.List;

import javax.inject.Provider;

/**
 * The processed config (the output of the settings processor), handed as one value to the
 * configuration-updated listeners of ConfigurationHandler. One field per setting; SettingsProcessor
 * writes them, RetrieveServerListTask hands them to the ConfigurationHandler. The comments name the
 * config document's attribute or element each one comes from.
 */
public class O2Settings {

    /** Starts from the default engine config the provider gives; the config's sections write into it. */
    private final SpeedTestConfig speedTestConfig;
    /**
     * Final with no setter: this one AdConfig lives as long as the settings and is reached only
     * through getAdConfig.
     */
    private final AdConfig adConfig = new AdConfig();
    /** coverage: deviceCompatible, mapStyleId */
    private final ConfigurationData configurationData = new ConfigurationData();
    /** proId */
    private final PurchaseConfig serverPriorityConfig = new PurchaseConfig();
    /** speedtestSdk: speedtestSdkEnabled, speedtestSdkAPIKey */
    private final SpeedtestSdkConfig sdkConfig = new SpeedtestSdkConfig(null, null);

    /**
     * Null until setBackgroundReports is called; no default is built here.
     */
    private BGReportSettings backgroundReports;
    /** carriers */
    private List<CarrierIdentity> carrierSettings;
    /** servers */
    private KeyedList servers;

    /** client isp (the ISP name) */
    private String asn;
    /** client providerName, providerSource */
    private String deviceId;
    /**
     * Boxed so an unset port stays null instead of reading as 0.
     */
    private Integer port;
    /** client latestver */
    private String ip;
    /** message msg, msgdate */
    private String postalCode;
    /**
     * Kept as the raw string; nothing here parses or checks the zone.
     */
    private String timezone;
    /** client validate */
    private String address;
    /** client cityId, regionId, countryId */
    private String cityId;
    private String regionId;
    private String countryId;

    /** enforce-ag: enabled, mtdMs */
    private Boolean reportingEnabled;
    /**
     * Null until setTimestamp; this class fixes no unit or range for it.
     */
    private Long timestamp;

    /** networkStatusEnabled, maxSortedIes, maxUnsortedIes */
    private Boolean networkStatusEnabled;
    /**
     * Both window bounds are stored as given, each may be null on its own, and nothing here checks
     * their order.
     */
    private Integer windowStart;
    private Integer windowEnd;

    /** surveys, video and networkStatus element text */
    private String ispName;
    private String ipAddress;
    private String countryCode;

    /** logger */
    private LoggerConfig speedtestConfig;
    /** video-tab-autoplay enabled */
    private boolean enabled;

    /**
     * Reads the provider once; with the raw Provider type the cast is checked only at run time, so
     * a provider yielding another type throws ClassCastException here.
     */
    public O2Settings(Provider configProvider) {
        this.speedTestConfig = (SpeedTestConfig) configProvider.get();
    }

    public SpeedTestConfig getSpeedTestConfig() {
        return speedTestConfig;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public ConfigurationData getConfigurationData() {
        return configurationData;
    }

    /** Null while the config carried no complete coverage section. */
    public CoverageConfig getCoverageConfig() {
        // Not stored: configurationData is asked on every call, so there is no separate coverage
        // field to keep in step.
        return configurationData.toCoverageConfig();
    }

    public PurchaseConfig getServerPriorityConfig() {
        return serverPriorityConfig;
    }

    public SpeedtestSdkConfig getSdkConfig() {
        return sdkConfig;
    }

    /** The traceroute settings (tr), held by the engine config. */
    public ServerSearchConfig getServerSearchConfig() {
        // No field of its own: the answer comes from the engine config's getPingConfig on each
        // call.
        return speedTestConfig.getPingConfig();
    }

    public BGReportSettings getBackgroundReports() {
        return backgroundReports;
    }

    public void setBackgroundReports(BGReportSettings backgroundReports) {
        this.backgroundReports = backgroundReports;
    }

    public List<CarrierIdentity> getCarrierSettings() {
        return carrierSettings;
    }

    /**
     * Keeps the caller's list reference; later changes to that list show through
     * getCarrierSettings.
     */
    public void setCarrierSettings(List<CarrierIdentity> carrierSettings) {
        this.carrierSettings = carrierSettings;
    }

    public KeyedList getServers() {
        return servers;
    }

    /**
     * Stored as given; null is accepted and later returned by getServers.
     */
    public void setServers(KeyedList servers) {
        this.servers = servers;
    }

    public String getAsn() {
        return asn;
    }

    /**
     * Stored without trimming or checks, so an empty string is kept as is.
     */
    public void setAsn(String asn) {
        this.asn = asn;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    /**
     * Boxed and possibly null, unlike isNetworkStatusEnabled; a caller that unboxes it must check
     * for null first.
     */
    public Boolean getReportingEnabled() {
        return reportingEnabled;
    }

    public void setReportingEnabled(Boolean reportingEnabled) {
        this.reportingEnabled = reportingEnabled;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    /** False when the config does not say. */
    public boolean isNetworkStatusEnabled() {
        // The null check comes first because unboxing a null Boolean would throw
        // NullPointerException.
        return networkStatusEnabled != null && networkStatusEnabled;
    }

    /**
     * Null is accepted and later reads as false through isNetworkStatusEnabled.
     */
    public void setNetworkStatusEnabled(Boolean networkStatusEnabled) {
        this.networkStatusEnabled = networkStatusEnabled;
    }

    public Integer getWindowStart() {
        return windowStart;
    }

    public void setWindowStart(Integer windowStart) {
        this.windowStart = windowStart;
    }

    public Integer getWindowEnd() {
        return windowEnd;
    }

    public void setWindowEnd(Integer windowEnd) {
        this.windowEnd = windowEnd;
    }

    public String getIspName() {
        return ispName;
    }

    public void setIspName(String ispName) {
        this.ispName = ispName;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public LoggerConfig getSpeedtestConfig() {
        return speedtestConfig;
    }

    /**
     * Replaces the whole LoggerConfig; null leaves the settings with no logger config.
     */
    public void setSpeedtestConfig(LoggerConfig speedtestConfig) {
        this.speedtestConfig = speedtestConfig;
    }

    /**
     * A primitive, so it starts false and cannot tell an unset value from an explicit false.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
