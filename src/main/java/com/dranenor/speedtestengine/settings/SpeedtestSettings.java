/*
 * Holds a mutable set of speedtest settings: nested classes with public fields group related
 * values, and the outer object keeps one instance of each group plus a few scalar fields. The
 * group getters create an empty group on first access and then keep returning that same instance,
 * so callers change settings by writing fields on the returned object. Scalar getters return
 * whatever was set, including null, and getServerEntries stays null until addServerEntry first
 * runs. The constructor and several setters are package-private, so only code in this settings
 * package can create and fill an instance.
 */
package com.dranenor.speedtestengine.settings;

import android.location.Location;

import com.dranenor.speedtestengine.CarrierIdentity;
import com.dranenor.speedtestengine.KeyedList;
import com.dranenor.speedtestengine.Location2;
import com.dranenor.speedtestengine.config.LoggerConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeedtestSettings {

    /**
     * Fields stay null until assigned except wifi, a primitive boolean that starts false, so a
     * false wifi cannot be told apart from an unset one.
     */
    public static class ClientInfo {
        public String address;
        public String isp;
        public String country;
        public String region;
        public String city;
        public String postalCode;
        public String timezone;
        public String ip;
        public Integer port;
        public String asn;
        public String carrier;
        public String providerName;
        public Location2 serverInfo;
        public boolean wifi;
        public String networkType;
        public Location location;
        public String deviceId;
        public String appVersion;
    }

    /**
     * Every field is a boxed type or String, so null marks a value that was never set.
     */
    public static class TestConfig {
        public Integer pingCount;
        public Integer uploadThreads;
        public Integer downloadThreads;
        public Integer uploadDuration;
        public Integer downloadDuration;
        public Integer maxConnections;
        public String label;
        public Integer sampleCount;
        public Integer pingTimeout;
        public Integer retryCount;
        public Integer lossThreshold;
        public Boolean useCompression;
        public Boolean useSsl;
        public Boolean allowCellular;
        public Integer bufferSize;
        public String userAgent;
        public Integer warmupDuration;
        public Integer cooldownDuration;
    }

    /**
     * Inherits every TestConfig field; the settings object keeps its own ExtendedTestConfig apart
     * from its TestConfig, so a field written on one is not seen through the other.
     */
    public static class ExtendedTestConfig extends TestConfig {
        public Boolean useLoopback;
        public Boolean usePassiveMode;
        public Integer pingRetries;
        public Integer uploadRetries;
        public Integer downloadRetries;
        public String protocol;
        public Integer maxSamples;
        public Boolean useDeltaTiming;
        public Boolean useHttp2;
        public Integer lossWindow;
        public Integer lossLimit;
        public Boolean useStrict;
        public Integer minWindow;
        public Integer maxWindow;
        public Integer bucketSize;
        public Integer bucketCount;
        public Boolean useExtended1;
        public Boolean useExtended2;
        public Boolean useExtended3;
        public Boolean useExtended4;
        public Integer extendedCount;
        public Boolean useExtended5;
        public Boolean useExtended6;
        public Boolean useExtended7;
        public Integer pingCountV3;
        public Integer downloadThreadCountV3;
        public Integer uploadThreadCountV3;
        public Integer downloadDurationV3;
        public Integer uploadDurationV3;
        public Integer minDownloadDuration;
        public Integer minUploadDuration;
        public Integer downloadMaxBytesPerConnectionV3;
        public Integer uploadMaxBytesPerConnectionV3;
        public Integer packetLossCount;
        public Integer packetLossDelay;
        public Integer pingClosestCount;
        public Integer pingClosestSampleCountV3;
        public String pingAlgoV3;
        public Boolean monotonicClock;
        public Boolean useSession;
        public String engineValue;
    }

    public static class EndpointSettings {
        public Integer port;
        public List<String> hosts;
        public Integer timeoutMs;
        public Boolean useTls;
    }

    public static class ToggleSettings {
        public Boolean enabled;
        public String mode;

        /**
         * Two ToggleSettings are equal when enabled and mode are each equal or both null; getClass
         * rather than instanceof means a subclass instance is never equal to a plain one.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ToggleSettings that = (ToggleSettings) o;

            if (enabled != null ? !enabled.equals(that.enabled) : that.enabled != null) return false;
            return mode != null ? mode.equals(that.mode) : that.mode == null;

        }

        /**
         * Hashes the same two fields equals compares, so equal objects hash alike; with both null
         * the result is 0, and with only mode set it is mode's hash since 31 * 0 adds nothing.
         */
        @Override
        public int hashCode() {
            int result = enabled != null ? enabled.hashCode() : 0;
            result = 31 * result + (mode != null ? mode.hashCode() : 0);
            return result;
        }
    }

    public static class ThroughputSettings {
        public Integer minSpeed;
        public Integer maxSpeed;
        public Boolean isStable;
        public Integer windowSize;
        public Integer sampleTotal;

        /**
         * Same null-safe field-by-field pattern as ToggleSettings over all five fields in
         * declaration order; the first mismatch returns false.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ThroughputSettings that = (ThroughputSettings) o;

            if (minSpeed != null ? !minSpeed.equals(that.minSpeed) : that.minSpeed != null)
                return false;
            if (maxSpeed != null ? !maxSpeed.equals(that.maxSpeed) : that.maxSpeed != null)
                return false;
            if (isStable != null ? !isStable.equals(that.isStable) : that.isStable != null)
                return false;
            if (windowSize != null ? !windowSize.equals(that.windowSize) : that.windowSize != null)
                return false;
            return sampleTotal != null ? sampleTotal.equals(that.sampleTotal) : that.sampleTotal == null;

        }

        /**
         * Folds the five fields as 31 * result + hash. Example with only isStable = true (hash
         * 1231): 0, 0, 1231, 38161, then 1182991.
         */
        @Override
        public int hashCode() {
            int result = minSpeed != null ? minSpeed.hashCode() : 0;
            result = 31 * result + (maxSpeed != null ? maxSpeed.hashCode() : 0);
            result = 31 * result + (isStable != null ? isStable.hashCode() : 0);
            result = 31 * result + (windowSize != null ? windowSize.hashCode() : 0);
            result = 31 * result + (sampleTotal != null ? sampleTotal.hashCode() : 0);
            return result;
        }
    }

    /**
     * Unlike ToggleSettings and ThroughputSettings it has no equals, so two instances compare by
     * identity; its useCompression is separate from the one in TestConfig.
     */
    public static class ExtraConfig {
        public Integer tickCount;
        public Boolean useAdaptive;
        public Integer windowStart;
        public Integer windowEnd;
        public Boolean useBackground;
        public Integer priority;
        public String tag;
        public Boolean useFallback;
        public String fallbackTag;
        public Integer retryLimit;
        public Integer backoffMs;
        public Integer jitterMs;
        public Boolean useJitter;
        public Boolean useCache;
        public Integer cacheSize;
        public Boolean useCompression;
        public Integer compressionLevel;
        public String codec;
        public Boolean useEncryption;
        public Integer keySize;
        public Integer ivSize;
        public Boolean useHashing;
        public Integer hashSize;
        public String hashName;
        public Integer minBytes;
        public Integer maxBytes;
        public Float ratio;
        public Integer slotX;
        public Integer slotY;
        public Integer slotZ;

    }

    /**
     * extras starts as an empty HashMap, so a fresh AdSettings never has a null extras map; the
     * other fields start null.
     */
    public static class AdSettings {
        public String adUnitId;
        public String adTitle;
        public String adText;
        public String adUrl;
        public String imageUrl;
        public String clickUrl;
        public String adNetwork;
        public String adSize;
        public Integer priority;
        public Integer width;
        public Integer height;
        public Integer refreshSeconds;
        public Map<String, String> extras = new HashMap<>();
    }

    /**
     * Group fields other than speedtestConfig are assigned only by their lazy getters below.
     */
    private TestConfig testConfig;

    private ExtendedTestConfig extendedConfig;

    private KeyedList engineConfig;

    private ExtraConfig extraConfig;

    private AdSettings adConfig;

    private ToggleSettings toggleSettings;

    private LoggerConfig speedtestConfig;

    private ThroughputSettings throughputConfig;

    private ClientInfo clientInfo;

    private EndpointSettings endpointConfig;

    private Long timestamp;

    private Boolean enabledFlag;

    private Boolean reportingEnabled;

    /**
     * Null until the first non-null addServerEntry call, and getServerEntries hands out this same
     * list rather than a copy.
     */
    private List<CarrierIdentity> serverEntries;

    private String ipAddress;

    private String countryCode;

    private String ispName;

    /**
     * Package-private, so instances are created only from this package; every field starts null.
     */
    SpeedtestSettings() {
    }

    /**
     * A null entry is ignored and does not create the list; duplicates are kept, in the order they
     * are added.
     */
    void addServerEntry(CarrierIdentity carrierIdentity) {
        if (null == carrierIdentity) {
            return;
        }

        if (null == serverEntries) {
            serverEntries = new ArrayList<>();
        }

        serverEntries.add(carrierIdentity);
    }

    void setReportingEnabled(Boolean b) {
        this.reportingEnabled = b;
    }

    void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * The only setter for a group; a non-null value set here is returned by getSpeedtestConfig
     * instead of a default, while setting null lets the getter create a default again.
     */
    void setSpeedtestConfig(LoggerConfig speedtestConfig) {
        this.speedtestConfig = speedtestConfig;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setIspName(String isp) {
        this.ispName = isp;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    /**
     * Stored as a Boolean so null can mean unset; isEnabled reads null as false.
     */
    void setEnabled(Boolean b) {
        this.enabledFlag = b;
    }

    public Long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Returns null until an entry has been added, unlike the group getters, so callers must check
     * for null.
     */
    public List<CarrierIdentity> getServerEntries() {
        return this.serverEntries;
    }

    public ClientInfo getClientInfo() {
        // this function will always return something.
        // internally it must have points to objects for the the grouping data even if we are just using defaults.
        if (null == clientInfo) {
            clientInfo = new ClientInfo();
        }
        return this.clientInfo;
    }

    /**
     * Lazily creates an empty ExtraConfig once; later calls return the same object, so changes
     * made through it persist.
     */
    public ExtraConfig getExtraConfig() {
        if (null == extraConfig) {
            extraConfig = new ExtraConfig();
        }
        return this.extraConfig;
    }

    /**
     * Same lazy pattern: the ThroughputSettings instance is created on first call and then reused.
     */
    public ThroughputSettings getThroughputConfig() {
        if (null == throughputConfig) {
            throughputConfig = new ThroughputSettings();
        }
        return this.throughputConfig;
    }

    public LoggerConfig getSpeedtestConfig() {
        // this function will always return something.
        // internally it must have points to objects for the the grouping data even if we are just using defaults.
        if (speedtestConfig == null) {
            // The default comes from LoggerConfig.createDefault rather than a bare constructor,
            // unlike the other groups.
            speedtestConfig = LoggerConfig.createDefault();
        }
        return this.speedtestConfig;
    }

    /**
     * Lazily creates an AdSettings, whose extras map is already initialized.
     */
    public AdSettings getAdConfig() {
        if (null == adConfig) {
            adConfig = new AdSettings();
        }
        return adConfig;
    }

    public EndpointSettings getEndpointConfig() {
        // this function will always return something.
        // internally it must have points to objects for the the grouping data even if we are just using defaults.
        if (endpointConfig == null) {
            endpointConfig = new EndpointSettings();
        }
        return this.endpointConfig;
    }

    public TestConfig getTestConfig() {
        // this function will always return something.
        // internally it must have points to objects for the the grouping data even if we are just using defaults.
        if (testConfig == null) {
            testConfig = new TestConfig();
        }
        return this.testConfig;
    }

    public ExtendedTestConfig getExtendedConfig() {
        // this function will always return something.
        // internally it must have points to objects for the the grouping data even if we are just using defaults.

        if (extendedConfig == null) {
            extendedConfig = new ExtendedTestConfig();
        }
        return this.extendedConfig;
    }

    public String getIspName() {
        return this.ispName;
    }

    public String getIpAddress() {
        return this.ipAddress;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public KeyedList getEngineConfig() {
        // this function will always return something.
        // internally it must have points to objects for the the grouping data even if we are just using defaults.
        if (engineConfig == null) {
            engineConfig = new KeyedList();
        }
        return this.engineConfig;
    }

    public ToggleSettings getToggleSettings() {
        // this function will always return something.
        // internally it must have points to objects for the the grouping data even if we are just using defaults.
        if (toggleSettings == null) {
            toggleSettings = new ToggleSettings();
        }
        return this.toggleSettings;
    }

    /**
     * Unlike isEnabled this returns the raw Boolean, so an unset value comes back as null.
     */
    public Boolean getReportingEnabled() {
        return this.reportingEnabled;
    }

    /**
     * Treats an unset flag as disabled: null gives false, otherwise the stored value is returned.
     */
    public boolean isEnabled() {
        if (enabledFlag != null) {
            return enabledFlag;
        }

        return false;
    }

}
