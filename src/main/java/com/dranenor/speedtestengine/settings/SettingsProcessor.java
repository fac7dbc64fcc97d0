/*
 * Turns a flat SpeedtestSettings object into a newly built O2Settings by running a fixed series of
 * private apply steps. Most steps fetch one sub-config from the builder (ad, speed test, suite v2
 * and v3, server search, selection, SDK) and overwrite a target only when the raw value is
 * non-null or passes a range check, so unset raw fields leave the sub-config's starting values in
 * place. Client info is also pushed as a side effect into Analytics2, EventLogger and the location
 * manager. The helpers isGreaterThan, isAtLeastInt and splitTrimmed decide which numbers and lists
 * get through.
 */
package com.dranenor.speedtestengine.settings;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.dranenor.speedtest.suite.SuiteConfig;
import com.dranenor.speedtest.sdk.SpeedtestSdkConfig;
import com.dranenor.speedtest.v3suite.SuiteConfigV3;
import com.dranenor.speedtestengine.Analytics2;
import com.dranenor.speedtestengine.CarrierIdentity;
import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.Location2;
import com.dranenor.speedtestengine.PartialFailedConfig;
import com.dranenor.speedtestengine.ServerSearchConfig;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.SpeedTestEngine;
import com.dranenor.speedtestengine.config.AdConfig;
import com.dranenor.speedtestengine.config.ConfigurationData;
import com.dranenor.speedtestengine.config.PurchaseConfig;
import com.dranenor.speedtestengine.config.SpeedTestConfig;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportSettings;
import com.dranenor.tools.logging.EventLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

/**
 * Holds only final references to its collaborators, so createConfig can be called repeatedly and
 * each call builds its own O2Settings.
 */
public class SettingsProcessor {
    private static final String TAG = "SettingsProcessor";

    // Analytics keys
    private static final String PROVIDER_NAME_KEY = "providerName:String";
    /**
     * Written by applyClientInfo only when both deviceId and port are present, so the name and
     * source are stored as a pair.
     */
    private static final String PROVIDER_SOURCE_KEY = "providerSource:Integer";
    /**
     * Both carrier keys are also sent to EventLogger, and only when city and region are both
     * non-null.
     */
    private static final String CARRIER_ID_KEY = "carrierId";
    private static final String CARRIER_NAME_KEY = "carrierName";

    // Runtime dependencies — used to apply settings from a flat settings object to runtime objects
    private final Context context;
    /**
     * Read only through isEnabled() in applySuiteConfig, to decide whether thread counts are
     * logged.
     */
    private final SpeedTestEngine settingsStore;
    /**
     * Receives the client location from applyClientInfo when one is present.
     */
    private final CurrentLocationManager locationHolder;
    /**
     * Consulted only by applyBackgroundReports, as the fallback for background permission.
     */
    private final SettingsDb defaults;
    /**
     * Handed to every new O2Settings that createConfig builds.
     */
    private final Provider configProvider;

    public SettingsProcessor(Context context,
                             SpeedTestEngine settingsStore,
                             CurrentLocationManager locationHolder,
                             SettingsDb defaults,
                             Provider configProvider) {
        this.context = context;
        this.settingsStore = settingsStore;
        this.locationHolder = locationHolder;
        this.defaults = defaults;
        this.configProvider = configProvider;
    }

    public O2Settings createConfig(com.dranenor.speedtestengine.settings.SpeedtestSettings settings) {

        // Each call builds a fresh O2Settings. The apply steps dereference
        // settings.getClientInfo(), getAdConfig(), getExtraConfig(), getTestConfig(),
        // getExtendedConfig(), getEndpointConfig(), getThroughputConfig() and getToggleSettings()
        // without null checks, so all of them must be non-null.
        O2Settings builder = new O2Settings(configProvider);
        applyClientInfo(settings, builder);
        applySuiteSettings(settings, builder);
        applySuiteV3Settings(settings, builder);
        applyPrivacySettings(settings, builder);
        applyTimingSettings(settings, builder);
        applyEngineSettings(settings, builder);
        applyNetworkSettings(settings, builder);

        // The engine config is passed through as-is, while carrier entries are filtered in
        // applyServerList.
        builder.setServers(settings.getEngineConfig());
        applyServerList(settings, builder);
        applyMeasurementOptions(settings, builder);
        applyAdvancedFlag(settings, builder);
        applyRegion(settings, builder);
        applyNameFields(settings, builder);
        applyDeviceInfo(settings, builder);
        applyServerStatus(settings, builder);

        applyUiFlags(settings, builder);
        applySdkSettings(settings, builder);

        return builder;
    }

    /**
     * Maps ad settings onto the builder's AdConfig. The raw field names do not match their
     * targets, so the pairings below are the mapping. String flags go through
     * Boolean.parseBoolean, which is true only for "true" in any letter case. For example,
     * adUnitId "true" enables ads, "yes" disables them, and an empty string leaves the default.
     */
    private void applyNetworkSettings(
            com.dranenor.speedtestengine.settings.SpeedtestSettings settings,
            O2Settings builder) {
        final com.dranenor.speedtestengine.settings.SpeedtestSettings.AdSettings adSettings = settings.getAdConfig();

        final AdConfig adConfig = builder.getAdConfig();
        if (!TextUtils.isEmpty(adSettings.adUnitId)) {
            adConfig.setDisabled(!Boolean.parseBoolean(adSettings.adUnitId));
        }

        if (!TextUtils.isEmpty(adSettings.adNetwork)) {
            adConfig.setAdOverride(Boolean.parseBoolean(adSettings.adNetwork));
        }

        if (!TextUtils.isEmpty(adSettings.adSize)) {
            // Each piece is trimmed and lowercased, so " A, b " becomes ["a", "b"]. Android's
            // TextUtils.split keeps empty pieces, so "a,,b" yields an empty entry. splitTrimmed
            // would drop it.
            final String[] nets = TextUtils.split(adSettings.adSize, ",");
            final List<String> networks = new ArrayList<>(nets.length);
            for (String net : nets) {
                networks.add(net.trim().toLowerCase());
            }
            adConfig.setNetworks(networks);
        }

        // A non-numeric value is swallowed and leaves the existing per-session maximum untouched.
        if (!TextUtils.isEmpty(adSettings.adTitle)) {
            try {
                final int max = Integer.parseInt(adSettings.adTitle);
                adConfig.setMaxAdsPerSession(max);
            } catch (NumberFormatException ex) {
                // Ignored
            }
        }

        if (!TextUtils.isEmpty(adSettings.adUrl)) {
            adConfig.setDfpNativeBannerAdUnit(adSettings.adUrl);
        }

        if (!TextUtils.isEmpty(adSettings.adText)) {
            adConfig.setDfpNativeAdUnit(adSettings.adText);
        }

        // Assigned even when extras is null, so a missing value replaces whatever targeting params
        // were there.
        adConfig.setTargetingParams(adSettings.extras);

        // These numbers are copied straight into the millisecond fields with no unit conversion.
        // For example, width 30000 becomes a 30000 ms refresh.
        if (adSettings.width != null) {
            adConfig.setBannerRefreshMillis((long) adSettings.width);
        }

        if (adSettings.imageUrl != null) {
            // Bidder lists go through splitTrimmed, which drops empty pieces, unlike the network
            // list above.
            adConfig.setBannerBidders(splitTrimmed(adSettings.imageUrl, ","));
        }

        if (adSettings.height != null) {
            adConfig.setBannerBidTimeoutMillis((long) adSettings.height);
        }

        if (adSettings.refreshSeconds != null) {
            adConfig.setEotRefreshMillis((long) adSettings.refreshSeconds);
        }

        if (adSettings.clickUrl != null) {
            adConfig.setEotBidders(splitTrimmed(adSettings.clickUrl, ","));
        }

        if (adSettings.priority != null) {
            adConfig.setEotBidTimeoutMillis((long) adSettings.priority);
        }
    }

    /**
     * Starts from BGReportSettings.createDefault() on every call and overrides only the fields
     * that are non-null. Units differ per field. compressionLevel and keySize are minutes (15
     * gives 900000 ms). minBytes, maxBytes, slotX, slotZ and tickCount are seconds (30 gives 30000
     * ms). ivSize and hashSize are passed through unconverted.
     */
    private void applyBackgroundReports(SpeedtestSettings.ExtraConfig extraConfig,
                                        O2Settings builder) {
        final BGReportSettings reportSettings = BGReportSettings.createDefault();

        if (extraConfig.useEncryption != null) {
            reportSettings.setBackgroundAllowed(extraConfig.useEncryption);
        } else {
            // With no explicit value, background reports are allowed only if the defaults store
            // says so, and false is used when that key is absent.
            final boolean enabledByDefault = defaults.getBoolean(
                    "backgroundReportsEnabledByDefault:Boolean", false);
            reportSettings.setBackgroundAllowed(enabledByDefault);
        }

        if (extraConfig.useCompression != null) {
            // The flag is inverted: useCompression true turns reports off, and false turns them
            // on.
            reportSettings.setEnabled(!extraConfig.useCompression);
        }

        if (extraConfig.compressionLevel != null) {
            reportSettings.setIntervalMillis(TimeUnit.MINUTES.toMillis(
                    (long) extraConfig.compressionLevel));
        }

        if (extraConfig.keySize != null) {
            reportSettings.setMaxAgeMillis(TimeUnit.MINUTES.toMillis(extraConfig.keySize));
        }

        if (extraConfig.ivSize != null) {
            reportSettings.setMinIntervalMillis(extraConfig.ivSize);
        }

        if (extraConfig.useHashing != null) {
            reportSettings.setRequiresUnmetered(extraConfig.useHashing);
        }

        if (extraConfig.hashSize != null) {
            reportSettings.setTimeoutMillis(extraConfig.hashSize);
        }

        if (extraConfig.minBytes != null) {
            reportSettings.setRetryDelayMillis(TimeUnit.SECONDS.toMillis((long) extraConfig.minBytes));
        }

        if (extraConfig.maxBytes != null) {
            reportSettings.setQuietMillis(TimeUnit.SECONDS.toMillis((long) extraConfig.maxBytes));
        }

        if (extraConfig.ratio != null) {
            reportSettings.setAccuracyMeters(extraConfig.ratio);
        }

        if (extraConfig.slotX != null) {
            reportSettings.setTimeoutLongMillis(TimeUnit.SECONDS.toMillis((long) extraConfig.slotX));
        }

        if (extraConfig.slotY != null) {
            reportSettings.setRetryCount(extraConfig.slotY);
        }

        if (extraConfig.slotZ != null) {
            reportSettings.setLockMillis(TimeUnit.SECONDS.toMillis((long) extraConfig.slotZ));
        }

        if (extraConfig.tickCount != null) {
            reportSettings.setMaxDurationMillis(TimeUnit.SECONDS.toMillis((long) extraConfig.tickCount));
        }

        // A non-null hashName replaces all triggers. An empty string leaves none, and "a,b" sets
        // two. Pieces are not trimmed, so "a, b" registers " b" with its space.
        if (extraConfig.hashName != null) {
            reportSettings.clearTriggers();
            if (!extraConfig.hashName.isEmpty()) {
                for (String trigger : extraConfig.hashName.split(",")) {
                    reportSettings.setTrigger(trigger, true);
                }
            }
        }

        // Set unconditionally, so a null codec clears the label. The same codec also becomes the
        // server host in applyPrivacySettings.
        reportSettings.setLabel(extraConfig.codec);
        builder.setBackgroundReports(reportSettings);
    }

    private void applyServerList(
            com.dranenor.speedtestengine.settings.SpeedtestSettings settings,
            O2Settings builder) {

        // A null or empty source list still yields an empty list, so carrier settings are never
        // left null by this step.
        if (settings.getServerEntries() == null || settings.getServerEntries().isEmpty()) {
            builder.setCarrierSettings(Collections.<CarrierIdentity>emptyList());
            return;
        }

        final List<CarrierIdentity> servers = new ArrayList<>(settings.getServerEntries().size());
        for (CarrierIdentity server : settings.getServerEntries()) {
            // An entry missing any of mcc, name, id or mnc is dropped silently. Each kept entry
            // is added as a new CarrierIdentity built from it.
            if (server.getMcc() == null || server.getName() == null || server.getId() == null ||
                    server.getMnc() == null) {
                continue;
            }
            servers.add(new CarrierIdentity(server));
        }
        builder.setCarrierSettings(servers);
    }

    /**
     * Pushes client details into Analytics2 and the location manager, then copies fields onto the
     * builder. The builder setters at the end run unconditionally, so null raw values overwrite
     * whatever the builder held.
     */
    private void applyClientInfo(
            com.dranenor.speedtestengine.settings.SpeedtestSettings suiteSettings,
            O2Settings builder) {

        com.dranenor.speedtestengine.settings.SpeedtestSettings.ClientInfo clientInfo = suiteSettings.getClientInfo();

        Location myLocation = clientInfo.location;
        Location2 myIp = clientInfo.serverInfo;
        if (myIp != null) {
            Analytics2.putLocation(context, "myCurrentIpLocation", myIp);
        }

        if (myLocation != null) {
            locationHolder.setIpLocation(myLocation);
        }

        // These two writes happen even when the values are null, unlike the paired writes below.
        Analytics2.putBoolean(context, "UseMiles", clientInfo.wifi);
        Analytics2.putString(context, "MyIp", clientInfo.providerName);

        // Stored only as a pair, so analytics never holds an ISP id without its name.
        if (clientInfo.isp != null && clientInfo.asn != null) {
            Analytics2.putString(context, "ISPId", clientInfo.isp);
            Analytics2.putString(context, "ISPName", clientInfo.asn);
        }

        if (clientInfo.deviceId != null && clientInfo.port != null) {
            Analytics2.putString(context, PROVIDER_NAME_KEY, clientInfo.deviceId);
            Analytics2.putInt(context, PROVIDER_SOURCE_KEY, clientInfo.port);
        }

        if (clientInfo.city != null && clientInfo.region != null) {
            Analytics2.putString(context, CARRIER_ID_KEY, clientInfo.city);
            EventLogger.log(CARRIER_ID_KEY, clientInfo.city);

            Analytics2.putString(context, CARRIER_NAME_KEY, clientInfo.region);
            EventLogger.log(CARRIER_NAME_KEY, clientInfo.region);
        }

        builder.setAsn(clientInfo.asn);
        builder.setDeviceId(clientInfo.deviceId);
        builder.setPort(clientInfo.port);
        builder.setIp(clientInfo.ip);
        builder.setPostalCode(clientInfo.postalCode);
        builder.setTimezone(clientInfo.timezone);
        builder.setAddress(clientInfo.address);
        builder.setCityId(clientInfo.carrier);
        builder.setRegionId(clientInfo.networkType);
        builder.setCountryId(clientInfo.appVersion);
    }

    /**
     * Shared by the v2 and v3 paths, since SuiteConfigV3 is passed as a SuiteConfig. Counts and
     * durations must be above 0, while byte limits accept 0. Raw names differ from targets. For
     * example, pingTimeout 4 sets four download threads and logs on v2 when enabled, while 0 or
     * null keeps the default.
     */
    private void applySuiteConfig(SpeedtestSettings.TestConfig rawConfig, SuiteConfig config) {
        if (isGreaterThan(0, rawConfig.pingCount)) {
            config.setLatencySampleCount(rawConfig.pingCount);
        }

        if (isGreaterThan(0, rawConfig.pingTimeout)) {
            config.setDownloadThreadCount(rawConfig.pingTimeout);
            // Logs only for more than one thread when settingsStore is enabled, and only on the
            // v2 SuiteConfig path. The v3 call never logs.
            if (rawConfig.pingTimeout > 1 && settingsStore.isEnabled() &&
                    !(config instanceof SuiteConfigV3)) {
                Log.v(TAG, String.format("%d download threads configured",
                        rawConfig.pingTimeout));
            }
        }

        if (isGreaterThan(0, rawConfig.downloadThreads)) {
            config.setUploadThreadCount(rawConfig.downloadThreads);
            if (rawConfig.downloadThreads > 1 && settingsStore.isEnabled() &&
                    !(config instanceof SuiteConfigV3)) {
                Log.v(TAG, String.format("%d upload threads configured",
                        rawConfig.downloadThreads));
            }
        }

        if (isGreaterThan(0, rawConfig.uploadThreads)) {
            config.setDownloadMaxDurationSeconds(rawConfig.uploadThreads);
        }

        if (isGreaterThan(0, rawConfig.uploadDuration)) {
            config.setUploadMaxDurationSeconds(rawConfig.uploadDuration);
        }

        if (isGreaterThan(0, rawConfig.downloadDuration)) {
            config.setDownloadMinDurationSeconds(rawConfig.downloadDuration);
        }

        if (isGreaterThan(0, rawConfig.maxConnections)) {
            config.setUploadMinDurationSeconds(rawConfig.maxConnections);
        }

        // Zero passes here, unlike the counts above, so a 0 byte limit is forwarded.
        if (isAtLeastInt(0, rawConfig.bufferSize)) {
            config.setDownloadMaxBytesPerConnection(rawConfig.bufferSize);
        }

        if (isAtLeastInt(0, rawConfig.sampleCount)) {
            config.setUploadMaxBytesPerConnection(rawConfig.sampleCount);
        }

        if (isGreaterThan(0, rawConfig.lossThreshold)) {
            config.setSelectServerLatencySampleCount(rawConfig.lossThreshold);
        }

        // Boolean overrides apply only when present, so null keeps the config's current choice.
        if (rawConfig.useCompression != null) {
            config.setUseMonotonicClock(rawConfig.useCompression);
        }

        if (rawConfig.allowCellular != null) {
            config.setUseSessionId(rawConfig.allowCellular);
        }
    }

    private void applyMeasurementOptions(SpeedtestSettings speedtestSettings,
                                         O2Settings builder) {
        com.dranenor.speedtestengine.settings.SpeedtestSettings.ThroughputSettings throughputSettings =
                speedtestSettings.getThroughputConfig();
        ConfigurationData configData = builder.getConfigurationData();

        // Both measurement options are optional and leave ConfigurationData unchanged when null.
        if (throughputSettings.isStable != null) {
            configData.setStable(throughputSettings.isStable);
        }

        if (throughputSettings.sampleTotal != null) {
            configData.setSampleTotal(throughputSettings.sampleTotal);
        }
    }

    private void applyNameFields(SpeedtestSettings speedtestSettings,
                                 O2Settings builder) {
        // Copied as-is, so the builder mirrors the raw values, nulls included.
        builder.setReportingEnabled(speedtestSettings.getReportingEnabled());
        builder.setTimestamp(speedtestSettings.getTimestamp());
    }

    private void applyPrivacySettings(com.dranenor.speedtestengine.settings.SpeedtestSettings rawSettings,
                                      O2Settings builder) {
        com.dranenor.speedtestengine.settings.SpeedtestSettings.ExtraConfig rawConfig = rawSettings.getExtraConfig();
        SpeedTestConfig speedTestConfig = builder.getSpeedTestConfig();
        PurchaseConfig serverPriorityConfig = builder.getServerPriorityConfig();

        // The speed test enable flag and mobile API URL change only when supplied.
        if (rawConfig.useBackground != null) {
            speedTestConfig.setEnabled(rawConfig.useBackground);
        }

        if (rawConfig.tag != null) {
            speedTestConfig.setMobileApiUrl(rawConfig.tag);
        }

        // The bound of -1 lets a priority of 0 through. Null and negative values keep the existing
        // priority.
        if (isGreaterThan(-1, rawConfig.priority)) {
            serverPriorityConfig.setPriority(rawConfig.priority);
        }

        if (rawConfig.useAdaptive != null) {
            builder.setNetworkStatusEnabled(rawConfig.useAdaptive);
        }

        // The window bounds are copied unconditionally, so a missing bound overwrites the
        // builder's value.
        builder.setWindowStart(rawConfig.windowStart);
        builder.setWindowEnd(rawConfig.windowEnd);

        speedTestConfig.setServerHost(rawConfig.codec);
    }

    /**
     * Matching is exact and case-sensitive: "mean" gives 1, "trimmedmean" 2, "median" 3, and
     * anything else, such as "Mean", gives 0.
     */
    private int parseAlgorithm(String algo) {
        if ("mean".equals(algo)) {
            return 1;
        } else if ("median".equals(algo)) {
            return 3;
        } else if ("trimmedmean".equals(algo)) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Fills the selection config nested in the speed test config. Batch and queue sizes accept 0
     * (bound -1), upload attempts need at least 1, and cacheSize accepts 0 or more. The last step
     * builds the background report settings, so they are produced as part of this step.
     */
    private void applyEngineSettings(com.dranenor.speedtestengine.settings.SpeedtestSettings rawSettings,
                                     O2Settings builder) {
        SpeedtestSettings.ExtraConfig rawConfig = rawSettings.getExtraConfig();
        PartialFailedConfig engineConfig = builder.getSpeedTestConfig().getSelectionConfig();

        if (rawConfig.fallbackTag != null) {
            engineConfig.setUrl(rawConfig.fallbackTag);
        }

        if (isGreaterThan(-1, rawConfig.retryLimit)) {
            engineConfig.setBatchSize(rawConfig.retryLimit);
        }

        if (isGreaterThan(-1, rawConfig.backoffMs)) {
            engineConfig.setQueueSize(rawConfig.backoffMs);
        }

        if (isGreaterThan(0, rawConfig.jitterMs)) {
            engineConfig.setMaxUploadAttempts(rawConfig.jitterMs);
        }

        if (rawConfig.useJitter != null) {
            engineConfig.setSendAllReports(rawConfig.useJitter);
        }

        if (rawConfig.useCache != null) {
            engineConfig.setSendExtendedReports(rawConfig.useCache);
        }

        if (rawConfig.cacheSize != null && rawConfig.cacheSize >= 0) {
            engineConfig.setSensorWatchMaxMillis(rawConfig.cacheSize);
        }

        applyBackgroundReports(rawConfig, builder);
    }

    private void applySdkSettings(
            com.dranenor.speedtestengine.settings.SpeedtestSettings rawSettings,
            O2Settings builder) {
        // The SDK enable flag and API key are replaced only when supplied.
        SpeedtestSettings.ToggleSettings toggleSettings = rawSettings.getToggleSettings();
        SpeedtestSdkConfig sdkConfig = builder.getSdkConfig();
        if (toggleSettings.enabled != null) {
            sdkConfig.setEnabled(toggleSettings.enabled);
        }

        if (toggleSettings.mode != null) {
            sdkConfig.setAPIKey(toggleSettings.mode);
        }
    }

    private void applyDeviceInfo(
            com.dranenor.speedtestengine.settings.SpeedtestSettings speedtestSettings,
            O2Settings builder) {
        builder.setIpAddress(speedtestSettings.getIpAddress());
    }

    /**
     * Configures server search. port is used as the timeout in milliseconds and timeoutMs as the
     * concurrency limit, and both must be above 0. For example, port 5000 gives a 5000 ms timeout.
     */
    private void applyTimingSettings(
            com.dranenor.speedtestengine.settings.SpeedtestSettings rawSettings,
            O2Settings builder) {

        SpeedtestSettings.EndpointSettings rawConfig = rawSettings.getEndpointConfig();
        ServerSearchConfig searchConfig = builder.getServerSearchConfig();

        if (rawConfig.useTls != null) {
            searchConfig.setEnabled(rawConfig.useTls);
        }

        if (isGreaterThan(0, rawConfig.port)) {
            searchConfig.setTimeoutMillis(rawConfig.port);
        }

        if (isGreaterThan(0, rawConfig.timeoutMs)) {
            searchConfig.setMaxConcurrent(rawConfig.timeoutMs.intValue());
        }

        // Any non-null list replaces the hosts, including an empty one.
        if (rawConfig.hosts != null) {
            searchConfig.setHosts(rawConfig.hosts);
        }
    }

    /**
     * Applies the shared suite fields to the v2 suite config. useSsl is set only on this path.
     */
    private void applySuiteSettings(
            com.dranenor.speedtestengine.settings.SpeedtestSettings rawSettings,
            O2Settings builder) {
        SpeedtestSettings.TestConfig rawConfig = rawSettings.getTestConfig();
        SuiteConfig config = builder.getSpeedTestConfig().getSuiteConfig();

        applySuiteConfig(rawConfig, config);

        if (rawConfig.useSsl != null) {
            config.setUseSsl(rawConfig.useSsl);
        }
    }

    /**
     * Applies the shared suite fields to the v3 config, then the v3-only options. The connection
     * count goes onto the parent SpeedTestConfig, not the v3 config. Algorithm labels are decoded
     * by parseAlgorithm, so an unknown label becomes 0.
     */
    private void applySuiteV3Settings(
            com.dranenor.speedtestengine.settings.SpeedtestSettings rawSettings,
            O2Settings builder) {

        com.dranenor.speedtestengine.settings.SpeedtestSettings.ExtendedTestConfig rawConfig = rawSettings.getExtendedConfig();
        SpeedTestConfig speedTestConfig = builder.getSpeedTestConfig();
        SuiteConfigV3 config = speedTestConfig.getV3Config();

        applySuiteConfig(rawConfig, config);

        if (isGreaterThan(0, rawConfig.packetLossCount)) {
            config.setPacketLossCount(rawConfig.packetLossCount);
        }

        if (isGreaterThan(0, rawConfig.packetLossDelay)) {
            config.setPacketLossDelayMillis(rawConfig.packetLossDelay);
        }

        if (isGreaterThan(0, rawConfig.cooldownDuration)) {
            speedTestConfig.setConnectionCount(rawConfig.cooldownDuration);
        }

        if (isGreaterThan(0, rawConfig.lossThreshold)) {
            config.setSelectServerLatencySampleCount(rawConfig.lossThreshold);
        }

        if (rawConfig.label != null) {
            config.setLatencyAlgorithm(parseAlgorithm(rawConfig.label));
        }

        // These two flags act only when explicitly false. useExtended1 false picks endpoint mode
        // 1, useExtended2 false disables IPv6, and true or null leaves both unchanged.
        if (rawConfig.useExtended1 != null && !rawConfig.useExtended1) {
            config.setSelectEndpointMode(1);
        }

        if (rawConfig.useExtended2 != null && !rawConfig.useExtended2) {
            config.setDisableIpv6(true);
        }

        if (rawConfig.useExtended3 != null) {
            config.setUsePo3x(rawConfig.useExtended3);
        }

        if (rawConfig.useExtended5 != null) {
            config.setParallelPingEnabled(rawConfig.useExtended5);
        }

        if (rawConfig.useExtended6 != null) {
            config.setSharedSuiteServerSelectionEnabled(rawConfig.useExtended6);
        }

        if (rawConfig.useExtended4 != null) {
            config.setEnableThroughputStats(rawConfig.useExtended4);
        }

        // The bound of -1 lets a minimum update frequency of 0 through.
        if (isGreaterThan(-1, rawConfig.extendedCount)) {
            config.setThroughputMinUpdateFrequency(rawConfig.extendedCount);
        }

        if (rawConfig.useDeltaTiming != null) {
            config.setDynamicEndStopEnabled(rawConfig.useDeltaTiming);
        }

        if (rawConfig.useLoopback != null) {
            config.setDynamicEndReportEnabled(rawConfig.useLoopback);
        }

        if (rawConfig.usePassiveMode != null) {
            config.setDynamicLoggingEnabled(rawConfig.usePassiveMode);
        }

        if (rawConfig.useExtended7 != null) {
            config.setServerSideUploadEnabled(rawConfig.useExtended7);
        }

        if (rawConfig.protocol != null) {
            config.setServerSelectionPingAlgorithm(parseAlgorithm(rawConfig.protocol));
        }

        if (isGreaterThan(0, rawConfig.pingRetries)) {
            config.setDynamicFemaPeriod(rawConfig.pingRetries);
        }

        if (isGreaterThan(0, rawConfig.uploadRetries)) {
            config.setDynamicSemaPeriod(rawConfig.uploadRetries);
        }

        if (isGreaterThan(0, rawConfig.downloadRetries)) {
            config.setDynamicStopCount(rawConfig.downloadRetries);
        }

        if (isGreaterThan(0, rawConfig.maxSamples)) {
            config.setDynamicStopDelta(rawConfig.maxSamples);
        }

        if (rawConfig.useHttp2 != null) {
            config.setUploadConnectionScalingEnabled(rawConfig.useHttp2);
        }

        // Scaling windows, connection caps and buffer sizes all accept 0. Null or negative keeps
        // the current value.
        if (isAtLeastInt(0, rawConfig.lossWindow)) {
            config.setUploadConnectionScalingEstimatedWindowSize(rawConfig.lossWindow.intValue());
        }

        if (isAtLeastInt(0, rawConfig.lossLimit)) {
            config.setUploadConnectionScalingMaxConnections(rawConfig.lossLimit.intValue());
        }

        if (rawConfig.useStrict != null) {
            config.setDownloadConnectionScalingEnabled(rawConfig.useStrict);
        }

        if (isAtLeastInt(0, rawConfig.minWindow)) {
            config.setDownloadConnectionScalingEstimatedWindowSize(rawConfig.minWindow.intValue());
        }

        if (isAtLeastInt(0, rawConfig.maxWindow)) {
            config.setDownloadConnectionScalingMaxConnections(rawConfig.maxWindow.intValue());
        }

        if (isAtLeastInt(0, rawConfig.bucketSize)) {
            config.setConnectionSndBufferSize(rawConfig.bucketSize.intValue());
        }

        if (isAtLeastInt(0, rawConfig.bucketCount)) {
            config.setConnectionRcvBufferSize(rawConfig.bucketCount.intValue());
        }

        if (rawConfig.userAgent != null) {
            config.setEngineConfig(rawConfig.userAgent);
        }

    }

    private void applyServerStatus(
            com.dranenor.speedtestengine.settings.SpeedtestSettings rawSettings,
            O2Settings builder) {
        // Country code, speedtest config, ISP name and the enabled flag are each copied through
        // unchanged by these one-line steps.
        builder.setCountryCode(rawSettings.getCountryCode());
    }

    private void applyAdvancedFlag(
            com.dranenor.speedtestengine.settings.SpeedtestSettings rawSettings,
            O2Settings builder) {
        builder.setSpeedtestConfig(rawSettings.getSpeedtestConfig());
    }

    private void applyUiFlags(com.dranenor.speedtestengine.settings.SpeedtestSettings rawSettings,
                              O2Settings builder) {
        builder.setIspName(rawSettings.getIspName());
    }

    private void applyRegion(
            com.dranenor.speedtestengine.settings.SpeedtestSettings rawSettings,
            O2Settings builder) {
        builder.setEnabled(rawSettings.isEnabled());
    }

    /**
     * Null counts as failing, so isAtLeast(0, 0.0) is true and isAtLeast(0, null) is false.
     */
    private boolean isAtLeast(int min, Double d) {
        return d != null && d >= min;
    }

    /**
     * Null counts as unset. isAtLeastInt(0, 0) is true, so zero passes.
     */
    private boolean isAtLeastInt(int min, Integer integer) {
        return integer != null && integer >= min;
    }

    /**
     * Strictly greater: isGreaterThan(0, 0) is false, while isGreaterThan(-1, 0) is true. Null is
     * always false.
     */
    private boolean isGreaterThan(int min, Integer integer) {
        return integer != null && integer > min;
    }

    /**
     * Returns null for null input. The separator is a regex for String.split, and empty pieces are
     * skipped before trimming. So "a,,b" gives ["a", "b"], but "a, ,b" gives ["a", "", "b"]
     * because " " is kept and then trimmed.
     */
    private List<String> splitTrimmed(String in, String separator) {
        if (in == null) {
            return null;
        }

        final String[] parts = in.split(separator);
        final List<String> out = new ArrayList<>();
        for (String part : parts) {
            if (TextUtils.isEmpty(part)) {
                continue;
            }
            out.add(part.trim());
        }
        return out;
    }
}
